/*
 * Handler that saves the activity's pending URL as the welcome link when a message with the
 * image-saved code arrives; other messages are ignored.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.os.Handler;
import android.os.Message;

import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.util.AccountInfo;

class LinkMessageHandler extends Handler {
  final HomePageFragmentActivity activity;

  LinkMessageHandler(HomePageFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Because the link is stored only after the image is saved, WelcomeLinkMapper keeps seeing a
    // differing link and reloads until then.
    if (msg.what == AppConstants.ActivityRequestCode.imageSaved)
      AccountInfo.setWelcomeLink(activity.self, activity.pendingUrl);
  }
}
