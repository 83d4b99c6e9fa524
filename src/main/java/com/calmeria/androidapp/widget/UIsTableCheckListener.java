/*
 * Forwards a switch change to the UIsTableView's checkListener, if set, with the button's tag as
 * the position; bindTextItem stores the row index there.
 */
package com.calmeria.androidapp.widget;

import android.widget.CompoundButton;

class UIsTableCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UIsTableView table;

    UIsTableCheckListener(UIsTableView tableView) {
        this.table = tableView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (table.checkListener != null) table.checkListener.onCheckChanged((Integer) buttonView.getTag(), isChecked);
    }

}
