/*
 * Shows the bundled score-rule HTML page from the app's assets in a WebView with a progress bar, a
 * loading image and a JavaScript bridge. onCreate configures the WebView, registers the bridge and
 * loads the asset page through loadPage, which installs the page client and the progress client
 * first. The page client and the back key both call updateJavascriptInterface before navigating,
 * so the bridge is kept only for asset URLs. The back key walks the WebView history before
 * finishing the activity.
 */
package com.calmeria.androidapp.fragment.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.WebJSInterface;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.widget.NumberProgressBar;

public class Score_RuleActivity	extends															BaseToolbarActivity {

	@Override
	public int getLayoutId() {
		return R.layout.comm_webview_activity_layout;
	}

	private static final String webViewClassName = Score_WebViewActivity.class.getName();

	/**
	 * Name under which the bridge is visible to page scripts; used both to add it and to remove
	 * it.
	 */
	private static final String JS_INTERFACE_NAME = "anjd";
	/**
	 * Prefix that marks pages shipped in the app's assets; only URLs starting with it get the
	 * bridge.
	 */
	private static final String ASSET_URL_PREFIX = "file:///android_asset/";

	/**
	 * Created once in onCreate and reused each time updateJavascriptInterface adds the bridge
	 * back.
	 */
	private WebJSInterface jsInterface;

	@Bind(R.id.webView)
	WebView mWebView;
	@Bind(R.id.webview_alpha)
	ImageView imgAlpha;
	@Bind(R.id.webview_loading)
	ImageView loadingView;
	@Bind(R.id.progressbar)
	NumberProgressBar mProgressbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle("积分规则");
		applyHighlightTheme();
		mWebView.getSettings().setSupportZoom(true); // 支持缩放
		mWebView.getSettings().setBuiltInZoomControls(true); // 启用内置缩放
		// 支持Javascript
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true); // 启用DOM存储API
		// Overrides the true set a few lines up, so the built-in zoom controls end up off.
		mWebView.getSettings().setBuiltInZoomControls(false);
		String cacheDirPath = getApplicationContext().getCacheDir()
					.getAbsolutePath(); // 设置缓存路径
		mWebView.getSettings().setAppCachePath(cacheDirPath);
		mWebView.getSettings().setAllowFileAccess(true); // 允许访问文件
		mWebView.getSettings().setAppCacheEnabled(true); // 开启应用程序缓存的API
		jsInterface = new WebJSInterface(this);
		mWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME); // 添加js接口
		// The start page is an asset URL, so the bridge registered just above matches the rule in
		// updateJavascriptInterface.
		loadPage("file:///android_asset/score_rule.html");
	}

	public static void start(BaseActivity context) {
		Intent intent = new Intent(context, Score_RuleActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	void loadPage(String url) {
		// Clients are set before loadUrl so the first page's progress and errors are already
		// handled.
		mWebView.setWebViewClient(new RuleWebViewClient());
		mWebView.setWebChromeClient(new ProgressWebChromeClient());
		// 加载页面
		mWebView.loadUrl(url);
	}

	protected void hideLoading() {
		// Checked for null because the bound view is cleared when the binder unbinds.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}

	}

	// js接口只提供给应用自带的页面
	private void updateJavascriptInterface(WebView view, String url) {
		// Example: the bundled score_rule.html keeps the bridge; an http page or an asset path
		// holding .. has it removed.
		if (url != null && url.startsWith(ASSET_URL_PREFIX) && !url.contains("..")) {
			view.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
		} else {
			view.removeJavascriptInterface(JS_INTERFACE_NAME);
		}
	}

	// 页面加载监听
	class RuleWebViewClient	extends
							WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
									String failingUrl) {
			// 请求失败处理
			hideLoading();
			// Hides the loading image so that a failed load does not leave it over the page.
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			if (url.indexOf("app://") != -1) {
				view.loadDataWithBaseURL("x-data://base", url, "text/html", "UTF-8", null);
				return true;
			} else {
				// The bridge state is set for the target URL before loading, so the new page sees
				// the right interface.
				updateJavascriptInterface(view, url);
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		}
	}

	// 监听进度
	public class ProgressWebChromeClient	extends
											WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			mProgressbar.setProgress(newProgress);
			// At 100 the bar hides; any lower value shows it again, so a later navigation brings
			// it back.
			if (newProgress == 100) {
				mProgressbar.setVisibility(View.GONE);
			} else {
				mProgressbar.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event counts; repeats from holding the key fall through to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (mWebView.canGoBack()) {
				// The entry one before the current one is the page goBack will show, so its URL
				// decides whether the bridge stays.
				WebBackForwardList history = mWebView.copyBackForwardList();
				updateJavascriptInterface(mWebView,
						history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
				mWebView.goBack(); // 覆盖默认的后退功能
				return true;
			} else {
				// With no history left, back closes the screen and the event is reported as
				// consumed.
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
