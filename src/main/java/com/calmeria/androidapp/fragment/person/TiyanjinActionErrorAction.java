/*
 * Error callback for a Tiyanjin action: it prints the stack trace and leaves the list fragment and
 * its rows as they were.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class TiyanjinActionErrorAction implements Action1 {

    private final TiyanjinListFragment fragment;

    TiyanjinActionErrorAction(TiyanjinListFragment fragment) {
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
