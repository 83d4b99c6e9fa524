/*
 * Row click handler for the message list. It passes only the clicked position to the activity's
 * onItemClick, and the parent, the view and the row id are dropped.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final Person_MessageActivity$$ViewBinder binder;
    final Person_MessageActivity activity;

    MessageItemClickListener(Person_MessageActivity$$ViewBinder target, Person_MessageActivity body) {
        binder = target;
        activity = body;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(position);
    }
}
