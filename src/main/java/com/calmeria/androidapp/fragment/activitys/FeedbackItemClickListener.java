/*
 * Table-view click listener that opens the feedback screen from the service activity, whatever row
 * index it is given.
 */
package com.calmeria.androidapp.fragment.activitys;

import com.calmeria.androidapp.fragment.comm.FeedbackActivity;
import com.calmeria.androidapp.widget.UIsTableView;

class FeedbackItemClickListener implements UIsTableView.ClickListener {
    final ServiceActivity activity;

    FeedbackItemClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index) {
        // 跳转到意见反馈页面
        FeedbackActivity.start(activity.self);
    }
}
