/*
 * Opens a clicked banner in the shared web view with sharing, passing its title, path and link.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import com.calmeria.androidapp.data.entities.Banner;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.Kanner;

class BannerClickListener implements Kanner.OnBannerClickListener {
  final HomePageMainFragment fragment;

  BannerClickListener(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onBannerClick(View view, Banner banner) {
    // Banners with an empty link are ignored, so clicks on them do nothing.
    if (!StringUtils.isEmpty(banner.advertLink))
      CommonWebView.startWithShare(fragment.activity, banner.advertTitle, banner.advertPath, banner.advertLink);
  }
}
