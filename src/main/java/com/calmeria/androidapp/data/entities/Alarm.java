/*
 * Stores an alarm row for a product through LiteOrm, using the column names given in the
 * annotations. setAlarmTime parses a timestamp string through getDateByString and stores a trigger
 * time five minutes earlier in alarmtime.
 */
package com.calmeria.androidapp.data.entities;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Alarm implements Serializable
{
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    public int id;

    @Column("no")
    public String productNo;

    @Column("msg")
    public String message;

    @Column("time")
    public long alarmtime; //毫秒时间

    @Column("enable")
    public boolean enabled = true;

    /**
     * dateStr must match yyyy-MM-dd HH:mm:ss or be null. Example: 14:30:00 gives 14:25:00,
     * 00:03:00 rolls back to 23:58:00 on the previous day, and a null dateStr uses the current
     * time.
     */
    public void setAlarmTime(String dateStr)
    {
        Calendar c = Calendar.getInstance();
        c.setTime(getDateByString(dateStr));
        c.add(Calendar.MINUTE, -5);
        alarmtime = c.getTimeInMillis();
    }

    public Date getDateByString(String dateStr) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads; it parses in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            //注意转换的日期格式要与传入的字符串格式一直否则会报ParseException
            date = (dateStr == null) ? new Date() : sdf.parse(dateStr);
        } catch (ParseException e) {
            // When parsing fails, the trace is printed and the method returns null.
            e.printStackTrace();
        }
        return date;
    }

}
