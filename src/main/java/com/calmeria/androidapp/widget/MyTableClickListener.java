package com.calmeria.androidapp.widget;

import android.view.View;

/**
 * Forwards a click to the MyTableView's clickListener, if set, passing the clicked view's Integer
 * tag as the position.
 */
class MyTableClickListener implements View.OnClickListener {

    final MyTableView table;

    MyTableClickListener(MyTableView tableView) {
        this.table = tableView;
    }

    @Override
    public void onClick(View v) {
        if (table.clickListener != null) {
            table.clickListener.onItemClick((Integer) v.getTag());
        }
    }
}
