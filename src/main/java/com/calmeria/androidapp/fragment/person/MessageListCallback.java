/*
 * Handler for a refreshed message list. It stops the pull-to-refresh spinner first, then passes
 * the page's list and its total page count to the activity's showMessages.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.MessageData;

import rx.functions.Action1;

class MessageListCallback implements Action1<MessageData> {

    final Person_MessageActivity activity;

    MessageListCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void call(MessageData messageData) {
        handleMessageList(messageData);
    }

    public void handleMessageList(MessageData messageData) {
        activity.mSwipeRefreshLayout.setRefreshing(false);
        activity.showMessages(messageData.data.list, messageData.data.totalPage);
    }
}
