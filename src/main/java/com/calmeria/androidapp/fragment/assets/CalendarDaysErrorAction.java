/*
 * Error handler for the calendar days request. It only prints the stack trace, so the fragment's
 * loaded flag and the calendar keep their state.
 */
package com.calmeria.androidapp.fragment.assets;

import rx.functions.Action1;

class CalendarDaysErrorAction implements Action1<Throwable> {
    final Assets_ProfitCalendarFragment fragment;

    CalendarDaysErrorAction(Assets_ProfitCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onDaysError(throwable);
    }

    public void onDaysError(Throwable e) {
        e.printStackTrace();
    }
}
