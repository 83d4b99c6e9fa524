/*
 * Holds one points record from JSON; every field, score included, arrives as a String.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Score {
    @Expose
    public String score;    //积分
    @Expose
    public String award;    //奖励
    @Expose
    public String channel;  //渠道
    @Expose
    public String createTime;   //创建时间
}
