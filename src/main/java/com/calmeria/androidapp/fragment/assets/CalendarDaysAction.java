/*
 * Receives the days that carry income for the calendar. It marks the fragment as loaded and passes
 * the income days to the calendar only when the payload is present. It refreshes the calendar in
 * either case.
 */
package com.calmeria.androidapp.fragment.assets;

import com.calmeria.androidapp.data.DaysData;

import rx.functions.Action1;

class CalendarDaysAction implements Action1<DaysData>
{
    final Assets_ProfitCalendarFragment fragment;

    CalendarDaysAction(Assets_ProfitCalendarFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void call(DaysData daysData)
    {
        onDaysLoaded(daysData);
    }

    public void onDaysLoaded(DaysData data)
    {
        fragment.dataLoaded = true;
        if (data.data != null)
        {
            fragment.profitCalendar.setCheckedDates(data.data.incomeDay);
        }

        fragment.profitCalendar.refresh();
    }
}
