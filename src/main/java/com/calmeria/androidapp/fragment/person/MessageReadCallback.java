/*
 * Success handler for marking one message read. It hides the progress dialog, flags the activity
 * to refresh when it finishes, and sets the message's readStatus to 1. It then redraws the adapter
 * from the activity's messages and opens the message content in a web view with a fixed title.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;

import rx.functions.Action1;

class MessageReadCallback implements Action1<ActionData> {

    final Message message;
    final Person_MessageActivity activity;

    MessageReadCallback(Person_MessageActivity target, Message message) {
        this.activity = target;
        this.message = message;
    }

    @Override
    public void call(ActionData actionData) {
        handleMessageRead(actionData);
    }

    public void handleMessageRead(ActionData actionData) {
        activity.hideProgressDialog();
        activity.refreshOnFinish = true;
        message.readStatus = 1;
        activity.messageAdapter.replaceAll(activity.messages);
        CommAnjdWebView.start(activity.self, "消息内容", message.content);
    }
}
