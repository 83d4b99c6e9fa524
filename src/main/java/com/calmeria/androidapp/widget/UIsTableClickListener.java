package com.calmeria.androidapp.widget;

import android.view.View;

/**
 * Forwards a row click to the UIsTableView's clickListener, if set, with the row's Integer tag,
 * which bindTextItem sets to the row index.
 */
class UIsTableClickListener implements View.OnClickListener {
    final UIsTableView table;

    UIsTableClickListener(UIsTableView tableView) {
        this.table = tableView;
    }

    @Override
    public void onClick(View v) {
        if (table.clickListener != null) {
            table.clickListener.onItemClick((Integer) v.getTag());
        }
    }

}
