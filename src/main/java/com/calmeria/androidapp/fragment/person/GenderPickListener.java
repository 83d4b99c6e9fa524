/*
 * Applies a tap in the gender list dialog to the borrowing activity, then closes the dialog.
 */
package com.calmeria.androidapp.fragment.person;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

class GenderPickListener implements OnOperItemClickL {

    private final Person_BorrowingActivity activity;
    private final NormalListDialog dialog;

    GenderPickListener(Person_BorrowingActivity activity, NormalListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes genderOptions directly, so tapping the second row shows
        // genderOptions[1] and stores 1 in genderIndex.
        activity.genderTextView.setText(activity.genderOptions[position]);
        activity.genderIndex = position;
        dialog.dismiss();
    }
}
