/*
 * Error callback that casts the failure to Throwable and prints its stack trace, without changing
 * the list fragment, its page or its rows.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class TiyanjinActionErrorLogAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinActionErrorLogAction(TiyanjinListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable e) {
        e.printStackTrace();
    }
}
