/*
 * Closes the sign calendar screen by finishing its activity when the bound view is clicked.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final HomePageSignCalendarActivity activity;

  CloseClickListener(HomePageSignCalendarActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
