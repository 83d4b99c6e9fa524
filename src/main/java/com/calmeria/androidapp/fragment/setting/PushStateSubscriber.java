/*
 * Turns the JPush service on or off to match a Boolean it receives as an RxJava action. The
 * fragment is used only for its activity, which serves as the JPush context.
 */
package com.calmeria.androidapp.fragment.setting;

import cn.jpush.android.api.JPushInterface;

import rx.functions.Action1;

class PushStateSubscriber implements Action1 {
    final SettingPushMessageActivity.PushMessageFragment fragment;

    PushStateSubscriber(SettingPushMessageActivity.PushMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        applyPushState((Boolean) o);
    }

    public void applyPushState(Boolean isChecked) {
        // Each branch checks isPushStopped first, so resume or stop is called only when the state
        // actually has to change.
        if (isChecked) {
            if (JPushInterface.isPushStopped(fragment.activity)) {
                JPushInterface.resumePush(fragment.activity);
            }
        } else {
            if (!JPushInterface.isPushStopped(fragment.activity)) {
                JPushInterface.stopPush(fragment.activity);
            }
        }
    }
}
