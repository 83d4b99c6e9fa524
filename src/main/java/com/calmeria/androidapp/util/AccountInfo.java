/*
 * Holds two kinds of account state. Lasting values such as the version, region, sign-in flags,
 * welcome and share links and the push registration id are read and written through static methods
 * on a private SharedPreferences file. The session cookie lives only in the singleton's memory and
 * is gone when the process ends. Several methods are aliases for the same key or field, so a value
 * written under one name can be read under the other.
 */
package com.calmeria.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用与设备的状态（static，存在自己的文件里）和当前会话的 cookie（单例，只在内存中）
 */
public class AccountInfo {
    private static final String PREFS_NAME = "account_info";

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still share one
     * object.
     */
    private static AccountInfo instance;

    /**
     * Written by setSessionCookie and setCookie and read by getCookie and getToken, all of which
     * use this one field.
     */
    private String sessionCookie;

    public static synchronized AccountInfo getInstance() {
        if (instance == null) {
            instance = new AccountInfo();
        }
        return instance;
    }

    private AccountInfo() {
    }

    public void setSessionCookie(String cookie) {
        sessionCookie = cookie;
    }

    public void setCookie(String cookie) {
        sessionCookie = cookie;
    }

    public String getCookie() {
        return sessionCookie;
    }

    /**
     * The session cookie, handed on as the token cookie.
     */
    public String getToken() {
        return sessionCookie;
    }

    private static SharedPreferences prefs(Context context) {
        // Resolved through the application context, so every caller reaches the same file
        // whichever Context it passes.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // A key that was never written reads back as an empty string, not null.
        return prefs(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getLatestVersion(Context context) {
        return getString(context, "latestVersion");
    }

    public static void setLatestVersion(Context context, String version) {
        putString(context, "latestVersion", version);
    }

    public static void setToken(Context context, String token) {
        putString(context, "token", token);
    }

    public static void setSecret(Context context, String secret) {
        putString(context, "secret", secret);
    }

    public static String getProvince(Context context) {
        return getString(context, "province");
    }

    public static void setProvince(Context context, String province) {
        putString(context, "province", province);
    }

    public static String getCity(Context context) {
        return getString(context, "city");
    }

    public static void setCity(Context context, String city) {
        putString(context, "city", city);
    }

    public static String getSignDate(Context context) {
        return getString(context, "signDate");
    }

    public static void setSignDate(Context context, String date) {
        putString(context, "signDate", date);
    }

    /**
     * Records the result of the automatic sign-in: a reward the home page still has to show.
     */
    public static void setSignedToday(Context context, boolean signed) {
        // Signing in stores only the pending-reward flag; there is no separate signed-today key.
        setSignRewardPending(context, signed);
    }

    public static boolean isSignRewardPending(Context context) {
        return prefs(context).getBoolean("signRewardPending", false);
    }

    public static void setSignRewardPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("signRewardPending", pending).apply();
    }

    /**
     * 欢迎页背景图的地址（图片已按此地址缓存）
     */
    public static String getWelcomeLink(Context context) {
        return getString(context, "welcomeLink");
    }

    public static void setWelcomeLink(Context context, String link) {
        putString(context, "welcomeLink", link);
    }

    public static String getWelcomePoster(Context context) {
        return getWelcomeLink(context);
    }

    public static void setWelcomePoster(Context context, String poster) {
        setWelcomeLink(context, poster);
    }

    public static int getSavedVersionCode(Context context) {
        // Reads 0 until setSavedVersionCode has run.
        return prefs(context).getInt("savedVersionCode", 0);
    }

    public static void setSavedVersionCode(Context context, int versionCode) {
        prefs(context).edit().putInt("savedVersionCode", versionCode).apply();
    }

    /**
     * 好友返回地址，分享邀请码时的基础地址
     */
    public static String getCodeLink(Context context) {
        return getString(context, "codeLink");
    }

    public static void setCodeLink(Context context, String link) {
        putString(context, "codeLink", link);
    }

    public static String getShareBaseUrl(Context context) {
        return getCodeLink(context);
    }

    /**
     * 已与服务器绑定的推送 registration id
     */
    public static String getRegistrationId(Context context) {
        return getString(context, "registrationId");
    }

    public static void setRegistrationId(Context context, String registrationId) {
        putString(context, "registrationId", registrationId);
    }

    public static void clearAccount(Context context, String token) {
        // The token goes to the persistent token key, which is separate from the in-memory cookie
        // that getToken returns.
        setToken(context, token);
        // Putting null for a SharedPreferences key removes that key, so the secret is dropped from
        // the file.
        setSecret(context, null);
    }

    public static void clearSession(Context context, String cookie) {
        // Only the in-memory cookie changes; the preferences file is left as it is.
        getInstance().setSessionCookie(cookie);
    }
}
