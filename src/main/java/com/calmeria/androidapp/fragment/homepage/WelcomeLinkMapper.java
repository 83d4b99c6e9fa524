/*
 * Maps welcome link data to the next account request. When the server's welcome link differs from
 * the stored one, it records the link as pending and starts loading the background; a changed code
 * link is stored at once. It then returns the account detail observable for a logged-in user, or
 * an empty observable so that nothing follows.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.data.AccountData;
import com.calmeria.androidapp.data.WelcomeLinkData;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.StringUtils;

import rx.Observable;
import rx.functions.Func1;

class WelcomeLinkMapper implements Func1 {
  final HomePageFragmentActivity activity;

  WelcomeLinkMapper(HomePageFragmentActivity activity) {
    this.activity = activity;
  }

  @Override public Object call(Object o) {
    return mapWelcomeLink((WelcomeLinkData)o);
  }
  public Observable<AccountData> mapWelcomeLink(WelcomeLinkData linkData) {
    String welcomeLink = AccountInfo.getWelcomeLink(activity.self);
    String codeLink = AccountInfo.getCodeLink(activity.self);

    // With no data, both stored links stay as they are, but the account request is still returned.
    if (linkData.data != null) {
      if (StringUtils.isEmpty(welcomeLink) || !welcomeLink.equals(linkData.data.link)) {
        // Only the pending URL is set here; LinkMessageHandler saves it as the welcome link once
        // the image is saved.
        activity.pendingUrl = linkData.data.link;
        activity.loadWelcomeBackground(activity.pendingUrl);
      }

      if (StringUtils.isEmpty(codeLink) || !codeLink.equals(linkData.data.codeLink))
        AccountInfo.setCodeLink(activity.self, linkData.data.codeLink);
    }

    return activity.getCurrentUser() != null ?
        BaseActivity.dataSource.getMyAccountDetail() : Observable.empty();
  }
}
