/*
 * Timer consumer for the welcome screen: it ignores the emitted tick value, and each emission
 * counts as one trigger through tryGoNext.
 */
package com.calmeria.androidapp.fragment.activitys;

import rx.functions.Action1;

class WelcomeTimerAction implements Action1 {
    final WelcomeActivity activity;

    WelcomeTimerAction(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object value) {
        onTimerTick((Long) value);
    }

    public void onTimerTick(Long seq) {
        activity.tryGoNext();
    }
}
