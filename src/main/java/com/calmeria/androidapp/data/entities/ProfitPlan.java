/*
 * Holds one month of planned income and outgoings parsed from JSON, and reformats its stayMonth
 * label.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ProfitPlan {
    @Expose
    public double amountOut;    //支出金额
    @Expose
    public String stayMonth;//2016年11月
    @Expose
    public double amountIn; //收入金额
    @Expose
    public int profitType;  //收益或回款

    /**
     * Parses stayMonth with the yyyy年MM月 pattern and writes it back as yyyy-MM. A null or
     * unparsable stayMonth is caught, its stack trace is printed and null is returned, so callers
     * must handle null.
     */
    public String getStringByFormat() {
        String str = null;
        try {
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy年MM月");
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM");
            Calendar cal = new GregorianCalendar();
            Date date = df1.parse(stayMonth);
            cal.setTime(date);
            str = df2.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
