/*
 * Exposes app actions to page JavaScript through methods marked @JavascriptInterface, registered
 * on a WebView under the name "anjd". An instance built from a fragment keeps both the fragment
 * and its activity, while one built from an activity keeps only the activity. The bridge methods
 * use that activity to show dialogs, start screens or return to the account view. The static
 * helpers decide, per page host, whether a WebView has the bridge at all, and keep that rule when
 * navigating back.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.calmeria.androidapp.app.ActivityStack;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseFragment;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.score.Score_ConsumeRecordActivity;
import com.calmeria.androidapp.fragment.score.Score_ExchangeRecordActivity;
import com.calmeria.androidapp.fragment.score.Score_RewardRecordsActivity;
import com.broil.support.utils.ToastUtils;

public class WebJSInterface
{
    private BaseFragment mFragment;
    private BaseActivity mContext;

    public WebJSInterface(BaseFragment aFragment)
    {
        mFragment = aFragment;
        mContext = mFragment.getBaseActivity();
    }

    public WebJSInterface(BaseActivity aContext)
    {
        mContext = aContext;
    }

    /** The bridge is given only to pages on the host of the screen's first page; other sites' pages don't get it. */
    public static void attachFor(WebView aView, BaseActivity aContext, String aHome, String aUrl)
    {
        // Hosts are compared with TextUtils.equals, so two URLs without a host also count as the
        // same host.
        if (TextUtils.equals(Uri.parse(aHome).getHost(), Uri.parse(aUrl).getHost()))
            aView.addJavascriptInterface(new WebJSInterface(aContext), "anjd");
        else
            aView.removeJavascriptInterface("anjd");
    }

    /** Goes back a page, with the bridge set for the page gone back to. */
    public static void goBack(WebView aView, BaseActivity aContext, String aHome)
    {
        // The bridge is set for the page gone back to before goBack runs, so that page never runs
        // with the rule for the page being left.
        attachFor(aView, aContext, aHome, previousUrl(aView));
        aView.goBack();
    }

    /** The URL of the page that going back returns to. */
    public static String previousUrl(WebView aView)
    {
        WebBackForwardList history = aView.copyBackForwardList();
        // Reads the entry just before the current one, so it needs a current index of at least 1;
        // CommonWebView calls goBack only after canGoBack returns true.
        return history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
    }

    @JavascriptInterface
    public void openThirdApp(String aPackageName, String aClassName)
    {
        // Only instances built from a fragment open the other app; an instance built from an
        // activity does nothing here.
        if (mFragment != null)
        {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(aPackageName, aClassName);
            intent.setComponent(componentName);
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void showProgressBar(String aMsg)
    {
        mContext.showProgressDialog(aMsg);
    }

    @JavascriptInterface
    public void hideProgressBar()
    {
        mContext.hideProgressDialog();
    }

    @JavascriptInterface
    public void offLinetoLogin()
    {
        User user= AnjdApplication.getInstance().loadUserFromPrefs();
        // The toast shows only when both the activity and the saved user exist, but the login
        // screen is opened in every case.
        if (mContext!=null&&user!=null)
         ToastUtils.show(mContext,user.phone+"已在其他设备上登录，请重新登录");
        LoginActivity.startWithIndex(mContext,LoginActivity.INDEX_HOME);

    }

    @JavascriptInterface
    public void scoreDetailClick(){
        Score_ConsumeRecordActivity.start(mContext);

    }
    @JavascriptInterface
    public void scoreExchargeClick(){
        Score_ExchangeRecordActivity.start(mContext);
    }
    @JavascriptInterface
    public void scoreRewardsClick(){
        Score_RewardRecordsActivity.start(mContext);
    }
    @JavascriptInterface
    public void openMobilePhone(){
        // ACTION_CALL dials at once, without showing the dialer first, and requires the CALL_PHONE
        // permission.
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConstants.servicePhone));
        mContext.startActivity(intent);
    }
    @JavascriptInterface
    public void backMyAccount(int value){
        Intent intent = new Intent(mContext, HomePageFragmentActivity.class);
        // The task is cleared and the home screen opened with "toMyAccount". Every other activity
        // in ActivityStack is then finished, and the value argument is not read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("toMyAccount", true);
        mContext.startActivity(intent);
        ActivityStack.getInstance().finishAllExcept(HomePageFragmentActivity.class);
    }
}
