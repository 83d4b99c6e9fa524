/*
 * Wires the web screen's four view fields to views found by id in the given source, and clears
 * them again on unbind. findRequiredView fails at bind time if the layout lacks any of these ids,
 * naming the field in its message. castView then gives each view the field's type.
 */
package com.calmeria.androidapp.fragment.score;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Score_WebViewActivity$$ViewBinder<T extends com.calmeria.androidapp.fragment.score.Score_WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_alpha, "field 'imgAlpha'");
    target.imgAlpha = finder.castView(view, R.id.webview_alpha, "field 'imgAlpha'");
    view = finder.findRequiredView(source, R.id.webview_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.webview_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  /**
   * Sets every bound field back to null, so code that runs later, such as hideLoading, has to
   * allow for null fields.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.imgAlpha = null;
    target.loadingView = null;
    target.mProgressbar = null;
  }
}
