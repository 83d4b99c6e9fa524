/*
 * Watches the feedback input text and, for each new value, enables the submit button only when the
 * text is non-empty and shows how many of 200 characters remain.
 */
package com.calmeria.androidapp.fragment.comm;

import com.broil.support.utils.LogUtils;

import rx.Observer;

class FeedbackInputObserver implements Observer<CharSequence> {
    final FeedbackActivity activity;

    @Override
    public void onNext(CharSequence charSequence) {
        updateCount(charSequence);
    }

    @Override
    public void onCompleted() {
        LogUtils.d("onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("onError");
    }

    FeedbackInputObserver(FeedbackActivity act) {
        this.activity = act;
    }

    public void updateCount(CharSequence charSequence) {
        int len = charSequence.length();
        activity.feedbackBtn.setEnabled(len > 0);
        // For example, 30 characters shows 170 before the suffix, and 205 characters shows -5,
        // because the count is not clamped.
        activity.countTextView.setText((200 - len) + "字");
    }
}
