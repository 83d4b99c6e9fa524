/*
 * Error handler for marking a message read. It still opens the message content in a web view so
 * the user can read it, but leaves readStatus and the list unchanged, and then hides the progress
 * dialog.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;

import rx.functions.Action1;

class MessageReadErrorCallback implements Action1<Throwable> {

    final Message message;
    final Person_MessageActivity activity;

    MessageReadErrorCallback(Person_MessageActivity target, Message message) {
        this.activity = target;
        this.message = message;
    }

    @Override
    public void call(Throwable throwable) {
        handleMessageReadError(throwable);
    }

    public void handleMessageReadError(Throwable throwable) {
        CommAnjdWebView.start(activity.self, "消息内容", message.content);
        activity.hideProgressDialog();
    }
}
