package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.data.MessageData;

import rx.functions.Action1;

/**
 * Handles a further message page; a null data field ends load more, like an empty page.
 */
class MessageLoadMoreCallback implements Action1<MessageData> {

    final Person_MessageActivity activity;

    MessageLoadMoreCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void call(MessageData messageData) {
        handleMoreMessages(messageData);
    }

    public void handleMoreMessages(MessageData messageData) {
        activity.mSwipeRefreshLayout.setLoadingMore(false);
        // Total page count lets the activity decide whether more pages remain.
        if (messageData.data == null) {
            activity.appendMessages(null, 0);
        } else {
            activity.appendMessages(messageData.data.list, messageData.data.totalPage);
        }
    }
}
