package com.calmeria.androidapp.widget.calendarcard;

import java.util.Calendar;

/**
 * One cell of a month grid. Padding days of the neighbouring months carry no date.
 */
public class CalendarDayItem {
    private Integer day;
    private boolean enabled;
    /**
     * Stays null for padding days; renderers test it to tell them apart.
     */
    private Calendar date;

    public CalendarDayItem(Integer day) {
        this.day = day;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public CalendarDayItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Integer getDay() {
        return day;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}
