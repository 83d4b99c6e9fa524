/*
 * Shows the about screen. The base toolbar activity uses the layout from getLayoutId, and onCreate
 * sets the toolbar title once super.onCreate has run.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;

public class AboutusActivity extends BaseToolbarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.about_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.setting_about_us);
    }

    /**
     * Static launcher: starts the screen from owner with no extras.
     */
    public static void start(Activity owner) {
        Intent intent = new Intent(owner, AboutusActivity.class);
        owner.startActivity(intent);
    }
}
