/*
 * Shows account settings: the user's nickname, masked phone and opened-account state, plus three
 * tables for security, push and about, and version. onCreate fills and renders the tables once.
 * onResume refreshes the user section each time the screen comes back, and onActivityReady
 * attaches the table listeners. Logout opens a confirmation dialog; requestLogout sends the logout
 * call, and onLogoutSuccess clears local state and opens the login screen.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.MyTableView;
import com.broil.support.widget.BorderLinearLayout;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;

import rx.schedulers.Schedulers;

/**
 * "设置"页面
 */
public class Person_ProfileSettingActivity extends BaseToolbarActivity {

    @Bind(R.id.person_nickname_text) TextView personNicknameText;
    @Bind(R.id.person_mobile_text) TextView personMobileText;
    @Bind(R.id.person_profile_layout) BorderLinearLayout personPrifleLayout;
    @Bind(R.id.account_opened_layout) RelativeLayout accountOpenedLayout;
    @Bind(R.id.open_account_btn) Button openButton;
    @Bind(R.id.setting_safe_table) MyTableView safeTable;
    @Bind(R.id.setting_permission_table) MyTableView permissionTable;
    @Bind(R.id.setting_version_table) MyTableView versionTable;
    @Bind(R.id.main_loginout_layout) BorderLinearLayout loginOutLayout;


    @BindString(R.string.setting_login_password) String loginPassword;
    @BindString(R.string.setting_push_message) String pushMessage;
    @BindString(R.string.setting_about_us) String aboutus;
    @BindString(R.string.setting_modify_password) String modify;

    @Override
    public int getLayoutId() {
        return R.layout.person_setting_activity_layout;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.setting);
        setRightIcon(R.mipmap.person_bank_card_icon);


        String currentVersion = ActivityUtils.getVersionName(self);
        String latestVersion = AccountInfo.getLatestVersion(self);

        safeTable.addItem(loginPassword, modify);
        permissionTable.addItem(pushMessage);
        permissionTable.addItem(aboutus);

        // An empty latest version, or one equal to the installed version name, counts as up to
        // date. That row is added with false as its third argument; any other latest version adds
        // the update row instead.
        if (StringUtils.isEmpty(latestVersion) || latestVersion.equals(currentVersion)) {
            versionTable.addItem(getString(R.string.setting_current_version, currentVersion), "已是最新版", false);
        } else {
            versionTable.addItem(getString(R.string.setting_current_version, currentVersion), "更新版本");
        }

        // Each table renders only after all of its rows have been added.
        safeTable.render();
        permissionTable.render();
        versionTable.render();
    }

    private User user;

    /**
     * Refreshing here rather than in onCreate picks up profile or nickname changes made on other
     * screens once the user returns.
     */
    @Override protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        user = getCurrentUser();
        if (user != null) {
            personNicknameText.setText(user.userName);
            personMobileText.setText("绑定手机：" + StringUtils.maskPhone(user.phone));
            loginOutLayout.setVisibility(View.VISIBLE);
            // attStatus 1 is the same state Person_ProfileActivity treats as a recorded name and
            // ID card. It shows the opened badge and hides the open button.
            if (user.attStatus == 1) {
                accountOpenedLayout.setVisibility(View.VISIBLE);
                openButton.setVisibility(View.GONE);
            } else {
                accountOpenedLayout.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
            }

        } else {
            personNicknameText.setText("");
            personMobileText.setText("");
            loginOutLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onActivityReady() {
        safeTable.setClickListener(new ModifyPwdItemListener(this));
        permissionTable.setClickListener(new PushMessageAboutListener(this));
        versionTable.setClickListener(new UpdateItemListener(this));

    }


    /**
     * The right toolbar icon set in onCreate opens the bank cards screen.
     */
    @Override protected void onToolbarItemClick() {
        Person_BankCardsActivity.start(self);
    }

    @OnClick(R.id.person_profile_layout) void onProfileClick() {
        Person_ProfileActivity.start(self, false);
    }

    @OnClick(R.id.open_account_btn) void onOpenAccountClick() {
        // Passes false, so closing the profile screen simply returns here.
        Person_ProfileActivity.start(self, false);
    }

    NormalDialog logoutDialog;
    @OnClick(R.id.loginout_btn) void onLoginoutClick() {
        logoutDialog = new NormalDialog(self);
        logoutDialog.content("确认要退出账户吗？").style(1).titleTextSize(23)
                .showAnim(new BounceTopEnter())
                .show();
        // The two listeners are given in button order: DismissDialogListener first, then
        // LogoutDialogListener.
        logoutDialog.setOnBtnClickL(new DismissDialogListener(this), new LogoutDialogListener(this));
    }

    final void requestLogout() {
        showLoading();
        // observeOn moves delivery to an IO thread, so LogoutCallback and LogoutErrorCallback run
        // off the main thread.
        addSubscription(dataSource.logout().observeOn(Schedulers.io())
                .subscribe(new LogoutCallback(this), new LogoutErrorCallback(this)));
    }

    /**
     * Clears local credentials and cookies, stored Alarm rows and push notifications before
     * opening the login screen at INDEX_HOME and finishing.
     */
    final void onLogoutSuccess() {
        // 清空本地用户信息
        clearLocalData();

        // 清空消息盒子
        DbHelper.deleteAll(Alarm.class);

        // 清空推送通知
        JPushInterface.clearAllNotifications(self);

        // 登录界面
        LoginActivity.startWithIndex(self, LoginActivity.INDEX_HOME);
        finish();
    }

    /**
     * Clears UserPrefs, the stored token and secret, and all WebView cookies.
     * CookieSyncManager.createInstance runs first because older Android versions need it before
     * CookieManager is used.
     */
    private void clearLocalData() {
        UserPrefs prefs = new UserPrefs(self);
        prefs.clear();

        // 清空本地存储
        AccountInfo.setToken(self, null);
        AccountInfo.setSecret(self, null);
        CookieSyncManager.createInstance(self);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    public static void start(Activity ctx) {
        ctx.startActivity(new Intent(ctx, Person_ProfileSettingActivity.class));
    }
}
