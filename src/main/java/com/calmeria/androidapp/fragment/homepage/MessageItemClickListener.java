/*
 * Opens the clicked notice's content as a URL in the web view under a fixed message title.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.View;

import com.calmeria.androidapp.fragment.activitys.CommAnjdWebView;
import com.calmeria.androidapp.listener.ItemClickListener;

class MessageItemClickListener implements ItemClickListener {
  final HomePageMainFragment fragment;

  MessageItemClickListener(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(View view, int position) {
    // Positions beyond the current notice list are ignored, and null content opens an empty URL.
    if (position < fragment.notices.size()) {
      String url = fragment.notices.get(position).content;
      String urlstr = url == null ? "" : url;
      CommAnjdWebView.start(fragment.activity, "消息内容",urlstr );
    }
  }
}
