/*
 * Shows a web page inside the product detail screen. newInstance stores the URL in the arguments,
 * onAttach reads it back, and initViews then loads it into a JavaScript-enabled WebView. Page
 * script can call onHeightChanged through the App bridge, and the height it reports is moved to
 * the main thread and given to ProductDWebViewHeightAction. ProgressChromeClient drives the number
 * progress bar while the page loads.
 */
package com.calmeria.androidapp.fragment.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.widget.NumberProgressBar;
import com.broil.support.utils.LogUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ProductDWebViewFragment extends BaseFragment {
    public static final String ARG_URL = "web_url";

    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Stays null if the fragment was created without an arguments bundle.
     */
    String url;

    @Bind(R.id.webview_loading)
    ImageView loadingView;

    @Bind(R.id.progressbar)
    NumberProgressBar mProgressbar;

    public ProductDWebViewFragment() {
    }

    public static ProductDWebViewFragment newInstance(String url) {
        ProductDWebViewFragment fragment = new ProductDWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(ARG_URL);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_webview_activity_layout;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        mWebView.setWebViewClient(new ProductDWebViewClient(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment's @JavascriptInterface methods to page script under the name App,
        // so a script can call App.onHeightChanged(h).
        mWebView.addJavascriptInterface(this, "App");

        loadUrl(url);
    }

    /**
     * The WebView calls this on a background thread rather than the UI thread. Observable.just and
     * observeOn therefore move the value to the main thread before any view is touched.
     */
    @JavascriptInterface
    public void onHeightChanged(float height) {
        LogUtils.d("height="+height);
        Observable.just(height)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductDWebViewHeightAction(this));

    }

    void loadUrl(String url){
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.loadUrl(url);
    }

    /**
     * Does nothing when the view is not bound, for example after unbind has cleared the field.
     */
    protected void hideLoadingView(){
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mProgressbar != null) {
                mProgressbar.setProgress(newProgress);
                // At 100 the bar is hidden. Any lower value, such as 30 when a new page starts,
                // makes it visible again.
                if (newProgress == 100) {
                    mProgressbar.setVisibility(View.GONE);
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
