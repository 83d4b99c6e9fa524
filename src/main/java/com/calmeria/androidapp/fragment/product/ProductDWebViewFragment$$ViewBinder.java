/*
 * Connects the web view fragment's fields to its layout. bind looks up the web view, the loading
 * image and the progress bar by id, throws if any of them is missing, and casts each one into its
 * field. unbind sets all three back to null, so the fragment no longer holds the views after
 * teardown.
 */
package com.calmeria.androidapp.fragment.product;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class ProductDWebViewFragment$$ViewBinder<T extends ProductDWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.webview_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.loadingView = null;
    target.mProgressbar = null;
  }
}
