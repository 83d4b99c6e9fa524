/*
 * Shows a page in a WebView under a toolbar that switches between a rule mode and a goods-detail
 * mode, chosen from each finished page's URL. The URL, title and image URL come from the launching
 * Intent, or from saved state after recreation. updateJavascriptInterface attaches the JS bridge
 * only when the target URL starts with an allowed prefix and removes it otherwise. It runs on
 * first load, on link clicks and before going back. Back presses walk the WebView history first
 * and set goingBack, so the page reached is loaded once more after it finishes.
 */
package com.calmeria.androidapp.fragment.score;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.broil.support.utils.LogUtils;

@SuppressLint("JavascriptInterface")
public class Score_WebViewActivity extends BaseToolbarActivity {
    /**
     * Prefix for saved-state keys, namespacing them by this class's full name.
     */
    private static final String classNamePrefix = Score_WebViewActivity.class.getName();
    // the score site and its goods pages
    private static final String[] APP_URL_PREFIXES = {"https://m.lending.example/", "https://m.points.example/"};
    /**
     * Built once in onCreate and registered as "anjd" only while the target URL matches
     * APP_URL_PREFIXES.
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
    /**
     * title is shown in rule mode and url is the first page loaded. imgUrl is only carried through
     * the Intent and saved state in this class.
     */
    String title, url, imgUrl;
    /**
     * Set when a back navigation starts; the next onPageFinished loads the finished URL again and
     * clears it.
     */
    boolean goingBack;

    @Override
    public int getLayoutId() {
        return R.layout.comm_webview_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when it holds a URL; a bundle without one falls back to the
        // Intent extras.
        if (savedInstanceState != null && savedInstanceState.getString(classNamePrefix + "Url") != null) {
            title = savedInstanceState.getString(classNamePrefix + "Title");
            url = savedInstanceState.getString(classNamePrefix + "Url");
            imgUrl = savedInstanceState.getString(classNamePrefix + "ImgUrl");
        } else {
            url = getIntent().getStringExtra("Url");
            imgUrl = getIntent().getStringExtra("ImgUrl");
            title = getIntent().getStringExtra("Title");
        }
        // Starts in rule mode; PageClient switches modes after each page finishes.
        setToolbarTitle(title);
        setupRuleToolbar();
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        // The bridge must exist before updateJavascriptInterface, which runs before loadUrl so the
        // first page already has the right bridge state.
        jsInterface = new WebJSInterface(this);
        updateJavascriptInterface(mWebView, url);
        loadUrl(url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // url is only assigned in onCreate, so the saved URL is the starting page, not the page
        // currently shown.
        outState.putString(classNamePrefix + "Url",url);
        outState.putString(classNamePrefix + "Title",title);
        outState.putString(classNamePrefix + "ImgUrl",imgUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onToolbarItemClick() {
        Score_RuleActivity.start(self);
    }

    // js接口只提供给应用自己网站的页面
    private void updateJavascriptInterface(WebView view, String url) {
        // Example: a URL starting with either prefix adds the bridge and returns. A null or
        // non-matching URL ends the loop and removes it, even if it was never added.
        for (String prefix : APP_URL_PREFIXES) {
            if (url != null && url.startsWith(prefix)) {
                view.addJavascriptInterface(jsInterface, "anjd");
                return;
            }
        }
        view.removeJavascriptInterface("anjd");
    }

    void loadUrl(String url) {
        // The client pair is set again on every call, so page events go to this activity's
        // PageClient and ProgressChromeClient.
        mWebView.setWebViewClient(new PageClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.loadUrl(url);
    }
    

    /**
     * Picks the toolbar mode per finished page and hides the loading image on error. It also
     * routes link clicks so the bridge is decided before each navigation.
     */
    class PageClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.d("url=" + url);
            // A URL containing "toPointsGoodsDetail.app" gets the goods toolbar; any other URL
            // restores the rule toolbar and title.
            if (url.contains("toPointsGoodsDetail.app"))
                setupGoodsToolbar();
            else setupRuleToolbar();
            // After a back step, the page the history returned to is loaded again by URL. The flag
            // is cleared at once, so that reload's own finish takes the normal branch.
            if(goingBack) {
                mWebView.loadUrl(url);
                goingBack = false;
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the loading image is hidden; the progress bar stays under ProgressChromeClient.
            hideLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.indexOf("app://") != -1) {
                view.loadDataWithBaseURL("x-data://base", url, "text/html", "UTF-8", null);
                return true;
            } else {
                // Other URLs get the bridge decision for their own address first and are then
                // loaded explicitly; super's value is returned afterwards.
                updateJavascriptInterface(view, url);
                view.loadUrl(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Rule mode uses the rule text on the right, the page title, the score status color and the
     * white theme.
     */
    private void setupRuleToolbar() {
        setRightTextRes(R.string.rule);
        setToolbarTitle(title);
        setToolbarColor(R.color.score_status_bg);
        applyWhiteTheme();
    }

    /**
     * Goods mode clears the right text, sets a fixed title and back icon, and uses the toolbar
     * color with a grey800 title.
     */
    private void setupGoodsToolbar() {
        setRightText("");
        setToolbarTitle("商品详情");
        setLeftIcon(R.mipmap.abc_ic_title_back);
        setToolbarColor(R.color.colorToolbar);
        setToolbarTitleColor(R.color.grey800);
    }

    protected void hideLoading() {
        // The guard skips the call once unbind has cleared the field.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only Url and Title are passed, so imgUrl is null in onCreate for screens started this way.
     */
    public static void start(BaseActivity self,String title, String url) {
        Bundle args = new Bundle();
        args.putString("Url", url);
        args.putString("Title", title);
        Intent webIntent = new Intent(self, Score_WebViewActivity.class);
        webIntent.putExtras(args);
        self.startActivity(webIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back key event is handled here; repeats from a held key go
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {// 表示按返回键
            // The bridge is decided for the URL that WebJSInterface.previousUrl reports before
            // goBack, so the page returned to gets that bridge state. Both branches return true,
            // so the key is not passed on.
            if (mWebView.canGoBack()) {
                updateJavascriptInterface(mWebView, WebJSInterface.previousUrl(mWebView));
                mWebView.goBack();// 后退
                goingBack = true;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: progress 40 shows the bar at 40; 100 hides it until a later value below 100 shows
     * it again.
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressbar.setProgress(newProgress);
            if (newProgress == 100) {
                mProgressbar.setVisibility(View.GONE);
            } else {
                mProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same history walk as the back key, except goingBack is set before goBack; with no history
     * the screen finishes.
     */
    @Override
    protected void onToolbarBack() {
        if (mWebView.canGoBack()) {
            goingBack = true;
            updateJavascriptInterface(mWebView, WebJSInterface.previousUrl(mWebView));
            mWebView.goBack();// 后退
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
