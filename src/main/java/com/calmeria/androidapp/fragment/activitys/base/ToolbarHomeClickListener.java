/*
 * Holds the toolbar activity it was built with and, on any click, delegates to it without checking
 * which view was clicked.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.view.View;

/**
 * Toolbar home button calls the back hook onToolbarBack.
 */
class ToolbarHomeClickListener implements View.OnClickListener {

    final BaseToolbarActivity activity;
    ToolbarHomeClickListener(BaseToolbarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onToolbarBack();
    }
}
