/*
 * Holds a user's phone, identity fields, invite code and privateToken as parsed from JSON;
 * attStatus is an int code with no mapping here.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class User {

    @Expose
    public String phone;
    @Expose
    public String privateToken;
    @Expose
    public String idCard;
    @Expose
    public String userName;
    @Expose
    public int attStatus;
    @Expose
    public String idName;
    @Expose
    public String inviteCode;//邀请码
    @Expose
    public int hasChangeName;//是否修改个人资料   0：尚未修改   1：已修改
}
