/*
 * Swipe menu click handler that deletes the message at the swiped row, whichever menu item index
 * was tapped, and always returns false to SwipeMenuListView.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.widget.swipelistview.SwipeMenu;
import com.calmeria.androidapp.widget.swipelistview.SwipeMenuListView;

class MessageSwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

    final Person_MessageActivity activity;

    MessageSwipeMenuItemListener(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.deleteMessageAt(position);
        return false;
    }
}
