/*
 * Binds the four views of the score-rule web page screen. For each id it finds the required view
 * in source and casts it into the matching field of the target. unbind nulls the same four fields,
 * so the activity holds no view references afterwards. ButterKnife's findRequiredView fails with
 * the given field description when an id is missing from the layout, and castView reports a type
 * mismatch the same way.
 */
package com.calmeria.androidapp.fragment.score;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

public class Score_RuleActivity$$ViewBinder<T extends Score_RuleActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

	@Override
	public void unbind(T target) {
		target.mWebView = null;
		target.imgAlpha = null;
		target.loadingView = null;
		target.mProgressbar = null;
	}
}
