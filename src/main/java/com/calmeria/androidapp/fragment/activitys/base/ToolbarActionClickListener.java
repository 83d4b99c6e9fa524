package com.calmeria.androidapp.fragment.activitys.base;

import android.view.View;

/**
 * Action button click also calls onToolbarItemClick, same as the menu button.
 */
class ToolbarActionClickListener implements View.OnClickListener {
  final BaseToolbarActivity activity;
    ToolbarActionClickListener(BaseToolbarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onToolbarItemClick();
    }

}
