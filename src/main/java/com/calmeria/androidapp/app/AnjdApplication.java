/*
 * Application subclass that, at startup, publishes itself through static fields, starts JPush in
 * debug mode, restores the signed-in user from preferences and then opens the local database keyed
 * by that user's phone. The user field is shared mutable state: loadUserFromPrefs swaps in a new
 * object, while updateUser overwrites fields in place.
 */
package com.calmeria.androidapp.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.util.DbHelper;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;

public class AnjdApplication extends Application {

    private static final String DB_NAME = "ajd.db";

    private static AnjdApplication instance;
    public static Context context;

    /**
     * Stays null until preferences hold a non-empty private code or updateUser runs.
     */
    public User user = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before loadUserFromPrefs, which builds UserPrefs from this static context.
        context = this;
        instance = this;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        loadUserFromPrefs();
        // uses the phone of the user loaded above
        DbHelper.init(context, user != null ? user.phone : "");
    }

    /**
     * 更新用户信息
     */
    public void updateUser(User newUser) {

        // Reuses the existing object when there is one, so references held elsewhere see the new
        // values; only these eight fields are copied.
        if (user == null)
            user = new User();

        user.userName = newUser.userName;
        user.idCard = newUser.idCard;
        user.idName = newUser.idName;
        user.phone = newUser.phone;
        user.privateToken = newUser.privateToken;
        user.attStatus = newUser.attStatus;
        user.inviteCode = newUser.inviteCode;
        user.hasChangeName = newUser.hasChangeName;
    }

    /**
     * 从本地缓存加载用户信息
     *
     * @return user info, or null when no token is stored
     */
    public User loadUserFromPrefs() {
        UserPrefs up = new UserPrefs(context);
        // When the stored private code is empty, the method returns null and leaves the current
        // user field as it was rather than clearing it.
        if (!StringUtils.isEmpty(up.getPrivateCode())) {
            user = new User();
            user.userName = up.getNickName();
            user.idCard = up.getIdCard();
            user.idName = up.getName();
            user.phone = up.getMobile();
            user.privateToken = up.getPrivateCode();
            user.attStatus = up.getAccountStatus();
            user.inviteCode = up.getInviteCode();
            user.hasChangeName = up.getNickNameChanged();
            return user;
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static synchronized AnjdApplication getInstance() {
        if (instance == null) {
            instance = new AnjdApplication();
        }
        return instance;
    }
}
