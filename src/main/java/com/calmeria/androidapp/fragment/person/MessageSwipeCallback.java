/*
 * Swipe menu creator for the message list. Whenever the list asks for a menu, it passes the
 * SwipeMenu to the activity's populateMenu to be filled.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.widget.swipelistview.SwipeMenu;
import com.calmeria.androidapp.widget.swipelistview.SwipeMenuCallback;

class MessageSwipeCallback implements SwipeMenuCallback {

    final Person_MessageActivity activity;

    MessageSwipeCallback(Person_MessageActivity target) {
        activity = target;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        activity.populateMenu(menu);
    }
}
