/*
 * Serves as the error callback of an RxJava subscription: each item it receives is cast to a
 * Throwable and its stack trace is printed.
 */
package com.calmeria.androidapp.fragment.setting;

import rx.functions.Action1;

class ErrorLogSubscriber implements Action1 {
    final SettingPushMessageActivity.PushMessageFragment fragment;

    ErrorLogSubscriber(SettingPushMessageActivity.PushMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        logError((Throwable) o);
    }

    public void logError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
