package com.calmeria.androidapp.fragment.score;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.widget.NumberProgressBar;

public class Score_WebViewActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.score.Score_WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_alpha, "field 'imgAlpha'");
    target.imgAlpha = (ImageView) finder.castView(view, R.id.webview_alpha, "field 'imgAlpha'");
    view = finder.findRequiredView(source, R.id.webview_loading, "field 'loadingView'");
    target.loadingView = (ImageView) finder.castView(view, R.id.webview_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = (NumberProgressBar) finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.imgAlpha = null;
    target.loadingView = null;
    target.mProgressbar = null;
  }
}
