/*
 * Removes stored Alarm records whose reminder time has passed, through DbHelper.
 */
package com.calmeria.androidapp.model;

import android.content.Context;

import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.util.DbHelper;

/**
 * 提醒触发后整理本地记录
 */
public class AlarmReminder {

    /**
     * 删除提醒时间已过的记录
     */
    public static void updateReminder(Context context) {
        // An alarm whose time equals the current epoch milliseconds also counts as passed, since
        // the test is <=.
        DbHelper.delete(Alarm.class, "time<=?", new String[]{String.valueOf(System.currentTimeMillis())});
    }
}
