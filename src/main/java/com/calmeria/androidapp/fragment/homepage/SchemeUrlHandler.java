/*
 * Routes an incoming URL string. URLs containing "register" open the register screen with an
 * invite code taken from the URL; other non-null URLs open in the web view with an empty title;
 * null is ignored.
 */
package com.calmeria.androidapp.fragment.homepage;

import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.comm.RegisterVerifyActivity;
import com.broil.support.utils.hash.ByteTransformer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rx.functions.Action1;

class SchemeUrlHandler implements Action1 {
  final HomePageMainFragment fragment;

  SchemeUrlHandler(HomePageMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(Object o) {
    handleUrl((String)o);
  }
  public void handleUrl(String url) {
    if (url != null && url.contains("register")) {
      // The code is the text after the last '=', so "x?a=1&c=abc" gives "abc"; with no '='
      // present, lastIndexOf returns -1 and the whole URL is taken.
      String inviteCode = url.substring(url.lastIndexOf("=") + 1, url.length());
      try {
        // the code after the last '=' is URL-encoded and then transformed
        inviteCode = new String(ByteTransformer.decode(URLDecoder.decode(inviteCode, "UTF-8")));
      } catch (UnsupportedEncodingException e) {
        // If decoding throws, the undecoded text after the '=' is passed on as the code.
        e.printStackTrace();
      }
      RegisterVerifyActivity.startWithInviteCode(fragment.activity, inviteCode);
    } else if (url != null) {
      CommonWebView.start(fragment.activity, "", url);
    }
  }
}
