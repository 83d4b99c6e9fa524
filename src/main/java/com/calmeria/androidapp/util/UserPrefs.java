/*
 * Reads and writes the logged-in user's profile fields as key-value pairs in a private
 * SharedPreferences file. Each getter returns "" or 0 when its key was never written, and each
 * setter saves one key on its own.
 */
package com.calmeria.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的资料，存在自己的文件里，clear() 不影响 AccountInfo
 */
public class UserPrefs {
    /**
     * A named file keeps these keys apart from other preference files, so clear() wipes only this
     * one.
     */
    private static final String PREFS_NAME = "user_prefs";

    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        // The application context is used so that a held UserPrefs does not keep an Activity
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getPrivateCode() {
        return prefs.getString("privateCode", "");
    }

    public void setPrivateCode(String privateCode) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        prefs.edit().putString("privateCode", privateCode).apply();
    }

    public String getNickName() {
        return prefs.getString("nickName", "");
    }

    public void setNickName(String nickName) {
        prefs.edit().putString("nickName", nickName).apply();
    }

    public String getIdCard() {
        return prefs.getString("idCard", "");
    }

    public void setIdCard(String idCard) {
        prefs.edit().putString("idCard", idCard).apply();
    }

    public String getName() {
        return prefs.getString("name", "");
    }

    public void setName(String name) {
        prefs.edit().putString("name", name).apply();
    }

    public String getMobile() {
        return prefs.getString("mobile", "");
    }

    public void setMobile(String mobile) {
        prefs.edit().putString("mobile", mobile).apply();
    }

    public int getAccountStatus() {
        return prefs.getInt("accountStatus", 0);
    }

    public void setAccountStatus(int accountStatus) {
        prefs.edit().putInt("accountStatus", accountStatus).apply();
    }

    public String getInviteCode() {
        return prefs.getString("inviteCode", "");
    }

    public void setInviteCode(String inviteCode) {
        prefs.edit().putString("inviteCode", inviteCode).apply();
    }

    public int getNickNameChanged() {
        return prefs.getInt("nickNameChanged", 0);
    }

    public void setNickNameChanged(int changed) {
        prefs.edit().putInt("nickNameChanged", changed).apply();
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public void clear() {
        // Removes every key in this file, the password included.
        prefs.edit().clear().apply();
    }
}
