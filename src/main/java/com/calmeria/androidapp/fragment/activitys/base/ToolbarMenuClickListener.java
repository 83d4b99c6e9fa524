package com.calmeria.androidapp.fragment.activitys.base;

import android.view.View;

/**
 * Menu button click calls onToolbarItemClick on the toolbar activity.
 */
class ToolbarMenuClickListener implements View.OnClickListener{

    final BaseToolbarActivity activity;
    ToolbarMenuClickListener(BaseToolbarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onToolbarItemClick();
    }
}
