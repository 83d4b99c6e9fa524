/*
 * Forwards a checked-state change to the MyTableView's checkListener, if one is set, using the
 * button's tag as the row position; that tag must hold an Integer.
 */
package com.calmeria.androidapp.widget;

import android.widget.CompoundButton;

class MyTableCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyTableView table;

    MyTableCheckListener(MyTableView tableView) {
        this.table = tableView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (table.checkListener != null)
            table.checkListener.onItemCheckChanged((Integer) buttonView.getTag(), isChecked);

    }
}
