/*
 * Finds the web view and progress bar by id in source and stores them in the target's fields,
 * failing with the given field description if either is missing. unbind clears both fields so the
 * target no longer holds the views.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class CommAnjdWebView$$ViewBinder<T extends CommAnjdWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    // castView checks the found view against the field's type before it is assigned.
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgressbar = null;
  }
}
