/*
 * Error handler for the person main fragment's requests. It only prints the stack trace, so the
 * fragment shows no message and keeps its state.
 */
package com.calmeria.androidapp.fragment.person;

import rx.functions.Action1;

class MainFragmentErrorCallback implements Action1<Throwable> {

    final Person_MainFragment fragment;

    MainFragmentErrorCallback(Person_MainFragment target) {
        fragment = target;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
