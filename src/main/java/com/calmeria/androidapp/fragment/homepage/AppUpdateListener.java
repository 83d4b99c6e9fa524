/*
 * Receives the update-check result and treats a null response as an empty version. Status 0
 * records the version and shows the update dialog, status 1 only records the version, and any
 * other status does nothing.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.util.AccountInfo;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateListener implements UmengUpdateListener {
  final HomePageFragmentActivity activity;

  AppUpdateListener(HomePageFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public void onUpdateReturned(int status, UpdateResponse updateResponse) {
    String version = "";
    if (updateResponse == null)
      version = "";
    else
      version = updateResponse.version;

    switch (status) {
      case 0:
        AccountInfo.setLatestVersion(activity.self, version);
        UmengUpdateAgent.showUpdateDialog(activity.self, updateResponse);
        break;

      case 1:
        AccountInfo.setLatestVersion(activity.self, version);
        break;
    }
  }
}
