/*
 * Shows either a message body or a web page in a WebView, chosen by pageTitle: the title "消息内容"
 * marks pageContent as an HTML fragment, and any other title marks it as a URL. start passes both
 * values as intent extras. onCreate takes them from the saved state when that holds content, and
 * otherwise from the intent, then sets up the WebView and loads the content. Link clicks pass
 * through UrlWebViewClient and WebJSInterface.attachFor. The back key and the toolbar arrow use
 * WebJSInterface.goBack with home() as the first page, and finish the screen when there is no
 * history.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.widget.NumberProgressBar;

@SuppressLint("JavascriptInterface")
public class CommAnjdWebView extends BaseToolbarActivity {
    /**
     * Prefix that keeps the saved-state keys apart from other keys in the same Bundle.
     */
    static final private String classPrefix = CommAnjdWebView.class.getName();

    /**
     * loadContent and home() both call equals on pageTitle, so it must be non-null once onCreate
     * has run.
     */
    String pageTitle;//页面标题
    String pageContent;//页面的content

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.progressbar)
    NumberProgressBar mProgressbar;

    @Override
    public int getLayoutId() {
        return R.layout.comm_anjd_webview_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(classPrefix + "Content") != null) {
            this.pageTitle = savedInstanceState.getString(classPrefix + "Title");
            this.pageContent = savedInstanceState.getString(classPrefix + "Content");
        } else {
            this.pageContent = this.getIntent().getStringExtra("Content");
            this.pageTitle = this.getIntent().getStringExtra("Title");
        }

        this.setToolbarTitle(pageTitle);

        mWebView.getSettings().setSupportZoom(true);//支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);//支持缩放

        mWebView.getSettings().setJavaScriptEnabled(true);//开启javascript
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setBuiltInZoomControls(false);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        // Registered before loadContent so page scripts see the object under the name anjd from
        // the first load on.
        mWebView.addJavascriptInterface(new WebJSInterface(this), "anjd");
        this.loadContent(pageContent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones onCreate reads back.
        outState.putString(classPrefix + "Content", this.pageContent);
        outState.putString(classPrefix + "Title", this.pageTitle);
        super.onSaveInstanceState(outState);
    }

    /**
     * The clients are set before loading so the first load already reports progress and routes
     * clicks. A message fragment is wrapped in a bare HTML page, the opening tag of an
     * img-place-holder div is stripped, and the page is loaded as UTF-8 data under the same base
     * URL that home() returns.
     */
    void loadContent(String value) {
        mWebView.setWebViewClient(new UrlWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());

        if (this.pageTitle.equals("消息内容")) {
            //value 包含系统消息内容
            String content = "<html><head></head><body>" + value + "</body></html>";
            content = content.replace("<div class=\"img-place-holder\">", "");
            mWebView.loadDataWithBaseURL("x-data://base", content, "text/html", "UTF-8", null);
        } else {
            //value 就是url地址
            mWebView.loadUrl(value);
        }
    }

    /** The screen's first page: the message's data page, or the URL the screen was opened with. */
    String home() {
        return this.pageTitle.equals("消息内容") ? "x-data://base" : this.pageContent;
    }

    class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.indexOf("app://") != -1) {
                view.loadDataWithBaseURL("x-data://base", url, "text/html", "UTF-8", null);
                return true;
            } else {
                WebJSInterface.attachFor(view, self, home(), url);
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Pass "消息内容" with an HTML fragment, or any other non-null title with a URL.
     */
    public static void start(BaseActivity activity, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("Content", content);
        bundle.putString("Title", title);
        Intent intent = new Intent(activity, CommAnjdWebView.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Non-static, so it writes to this activity's progress bar: shown while loading, hidden once
     * progress reaches 100.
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
     * Acts only on the first back press and ignores auto-repeats, consuming the event. With
     * WebView history it steps back through WebJSInterface.goBack; otherwise it closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mWebView.canGoBack()) {
                WebJSInterface.goBack(mWebView, self, home());
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same as the back key, so the toolbar arrow and the hardware key behave alike.
     */
    @Override
    protected void onToolbarBack() {
        if (mWebView.canGoBack()) {
            WebJSInterface.goBack(mWebView, self, home());
        } else {
            this.finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
