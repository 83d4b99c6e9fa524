/*
 * Shows one web page or HTML fragment in a WebView under a toolbar, with optional toolbar color
 * and a share action. The static start methods put the page settings into the intent, and onCreate
 * reads them back from saved state or the intent. onCreate then configures the WebView and
 * registers the JavaScript bridge before loadContent picks how the page is loaded from the title.
 * PageViewClient keeps navigation inside the WebView and watches finished URLs for callback pages.
 * Once such a page is seen, returnToAccount sends the back key, toolbar back and finish to the
 * home screen's account view instead of the web history.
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
import android.widget.ImageView;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.model.ShareHelper;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.NumberProgressBar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("JavascriptInterface")
public class CommonWebView extends BaseToolbarActivity {
    /**
     * Prefixing saved-state keys with the class name keeps them apart from keys that the base
     * classes may write into the same Bundle.
     */
    private static final String keyPrefix = CommonWebView.class.getName();
    // 防止回调页面被重复处理
    protected static final Object LOCK = new Object();
    @Bind(R.id.webView)
    WebView mWebView;
    String title;
    String url;
    String imgUrl;
    boolean canShare;
    @Bind(R.id.webview_alpha)
    ImageView imgAlpha;
    @Bind(R.id.webview_loading)
    ImageView loadingView;
    /**
     * Set once, by onPageFinished, when a payment, withdrawal or registration callback page loads.
     * It is never cleared, so from then on every back action ends the screen.
     */
    boolean returnToAccount;
    @Bind(R.id.progressbar)
    NumberProgressBar mProgressbar;
    /**
     * 0 is the default; only values above 0 are applied to the toolbar.
     */
    int titleColor;

    @Override
    public int getLayoutId() {
        return R.layout.comm_webview_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is used only when it holds a URL; otherwise every setting comes from the
        // launching intent, so a restored screen shows the same page.
        if (null != savedInstanceState && null != savedInstanceState.getString(keyPrefix + "Url")) {
            title = savedInstanceState.getString(keyPrefix + "Title");
            url = savedInstanceState.getString(keyPrefix + "Url");
            imgUrl = savedInstanceState.getString(keyPrefix + "ImgUrl");
            canShare = savedInstanceState.getBoolean(keyPrefix + "CanShare");
            titleColor = savedInstanceState.getInt(keyPrefix + "Color", 0);
        } else {
            url = getIntent().getStringExtra("Url");
            imgUrl = getIntent().getStringExtra("ImgUrl");
            title = getIntent().getStringExtra("Title");
            canShare = getIntent().getBooleanExtra("CanShare", false);
            titleColor = getIntent().getIntExtra("Color", 0);
        }
        // loadContent compares the title with fixed strings, so a missing title becomes "" to keep
        // those equals calls safe.
        title = title == null ? "" : title;
        setToolbarTitle(title);
        if (titleColor > 0)
            setToolbarColor(titleColor);
        if (canShare) setRightIcon(R.mipmap.ic_action_share_normal);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // The application cache directory holds the WebView's app cache; the path must be set
        // before the cache is enabled on the next lines.
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // The first page always gets the "anjd" bridge. Later pages get it or lose it through
        // WebJSInterface.attachFor, which compares their host with this url.
        mWebView.addJavascriptInterface(new WebJSInterface(this), "anjd");

        loadContent(url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the same five values that onCreate restores, under the same prefixed keys.
        outState.putString(keyPrefix + "Url", url);
        outState.putString(keyPrefix + "Title", title);
        outState.putString(keyPrefix + "ImgUrl", imgUrl);
        outState.putBoolean(keyPrefix + "CanShare", canShare);
        outState.putInt(keyPrefix + "Color", titleColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onToolbarItemClick() {
        // The share action uses the title, image URL and page URL taken from the intent or saved
        // state.
        ShareHelper.getInstance(self).share(title, imgUrl, url, toolbarView);
    }

    void loadContent(String aUrl) {
        // The clients are set before any load starts, so the first page's progress and callbacks
        // go through them.
        mWebView.setWebViewClient(new PageViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());

        // 易宝：在后台线程获取页面内容，再在主线程加载到webview
        if (title.equals("易宝")) {
            com.broil.support.utils.LogUtils.d("url=" + aUrl);
            // Observable.just emits on the calling thread, then observeOn moves the two map steps
            // onto the io scheduler. The second observeOn hands the result to WebDataAction on the
            // main thread, where the WebView may be touched. Errors go to ErrorPrintAction.
            Observable.just(aUrl).observeOn(Schedulers.io()).map(new AssetStreamFunc(this, aUrl))
                    .map(new InputStreamToStringFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WebDataAction(this), new ErrorPrintAction(this));
        }
        // 消息内容：包装成html后加载到webview
        else if (title.equals("消息内容")) {
            // For this title the url argument is HTML body content, not an address. For example,
            // "<p>Hi</p>" is loaded as "<html><head></head><body><p>Hi</p></body></html>".
            String result = "<html><head></head><body>" + aUrl + "</body></html>";
            // Only the opening tag of the placeholder div is removed; its content and closing tag
            // stay in the page.
            result = result.replace("<div class=\"img-place-holder\">", "");
            mWebView.loadDataWithBaseURL("x-data://base", result, "text/html", "UTF-8", null);
        } else {
            // Any other title is loaded as an ordinary URL.
            mWebView.loadUrl(aUrl);
        }
    }

    protected void hideLoading() {
        if (null != loadingView)
            loadingView.setVisibility(View.GONE);
    }

    /**
     * The three start methods differ only in their extras: this one sets URL and title;
     * startWithColor adds Color, and startWithShare adds ImgUrl and turns CanShare on.
     */
    static public void start(BaseActivity owner, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", title);
        Intent intent = new Intent(owner, CommonWebView.class);
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }

    static public void startWithColor(BaseActivity owner, String title, String url, int color) {
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", title);
        bundle.putInt("Color", color);
        Intent intent = new Intent(owner, CommonWebView.class);
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }

    static public void startWithShare(BaseActivity owner, String title, String imgUrl, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", title);
        bundle.putString("ImgUrl", imgUrl);
        bundle.putBoolean("CanShare", true);
        Intent intent = new Intent(owner, CommonWebView.class);
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held key acts, so holding back
        // doesn't step through several pages. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // canGoBack guards WebJSInterface.goBack, which reads the history entry before the
            // current one.
            if (mWebView.canGoBack() && !returnToAccount)
                WebJSInterface.goBack(mWebView, self, url);// 返回前一个页面
            else finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onToolbarBack() {
        // Toolbar back follows the same rule as the back key.
        if (mWebView.canGoBack() && !returnToAccount)
            WebJSInterface.goBack(mWebView, self, url);
        else finish();
    }

    @Override
    public void finish() {
        // Once a callback page has been seen, the task is cleared and the home screen starts with
        // "toMyAccount" set. finishAffinity then ends this activity and the ones below it in the
        // task.
        if (returnToAccount) {
            Intent intent = new Intent(self, HomePageFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("toMyAccount", true);
            startActivity(intent);
            finishAffinity();
        } else
            super.finish();
    }

    /**
     * Keeps every link inside this WebView and resets the bridge for each new page's host.
     */
    class PageViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) //重写，不让页面跳至浏览器
        {
            if (url.indexOf("app://") != -1) {
                view.loadDataWithBaseURL("x-data://base", url, "text/html", "UTF-8", null);
                return true;
            }
            // The bridge is set or removed for the new URL's host before that URL loads, comparing
            // it with the screen's first URL.
            WebJSInterface.attachFor(view, self, CommonWebView.this.url, url);
            view.loadUrl(url);
            // Returning true after loading it here stops the system from handing the link to an
            // external browser.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On a load error the loading image is hidden so it doesn't cover the error page.
            hideLoading();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        //页面加载完成后响应事件
        public void onPageFinished(WebView view, String url) {
            // contains, not endsWith, so "…/paySuccess.app?id=1" still sets the success title.
            if (url.contains("paySuccess.app")) {
                setToolbarTitle("支付成功");
            }
            // Recharge and withdrawal callbacks must end the URL exactly, while paySuccess may
            // have a query. A URL such as "…/backRecharge.app?x=1" therefore does not match.
            if (!returnToAccount &&
                    (url.endsWith("backRecharge.app") || url.endsWith("synWithdrawCallBack.app") || url.contains("paySuccess.app"))) {
                // LOCK is static and shared by all instances. The check is repeated inside the
                // block, so the refresh event is posted once per screen even if two finished-page
                // calls arrive together.
                synchronized (LOCK) {
                    if (!returnToAccount) {
                        returnToAccount = true;
                        RxBus.getInstance().post("person_refresh_data");
                    }
                }
            } else if (!returnToAccount && url.endsWith("backRegister.app")) {
                synchronized (LOCK) {
                    if (!returnToAccount) {
                        returnToAccount = true;
                        // Registration callback: the account status 1 is written both to
                        // preferences and to the user object loaded from preferences.
                        new UserPrefs(self).setAccountStatus(1);
                        AnjdApplication.getInstance().loadUserFromPrefs().attStatus = 1;
                    }
                }
            }
            super.onPageFinished(view, url);
        }
    }

    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs 0–100; the bar stays visible until 100 and then hides.
            mProgressbar.setProgress(newProgress);

            if (newProgress == 100) {
                mProgressbar.setVisibility(View.GONE);
            } else {
                mProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }
}
