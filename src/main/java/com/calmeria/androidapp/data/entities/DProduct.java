/*
 * Serializable product detail read from JSON, made up almost entirely of display strings;
 * eachAmount is its only numeric field, an int.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DProduct implements Serializable {

    @Expose
    public String loginDate;
    @Expose
    public String registDate;
    @Expose
    public String investDate;
    @Expose
    public int eachAmount;
    @Expose
    public String profitType;
    @Expose
    public String exitWay;
    @Expose
    public String expireDate;
    @Expose
    public String guarantee;
    /**
     * ifAdvRep, ifAss and serviceFee arrive as strings, not booleans or numbers, so code must
     * compare them as text.
     */
    @Expose
    public String ifAdvRep;
    @Expose
    public String serviceFee;
    @Expose
    public String ifAss;
    @Expose
    public String assDate;
    @Expose
    public String assReason;
    @Expose
    public String profitDate;
    @Expose
    public String memberName;
    @Expose
    public String transferDetail;
    @Expose
    public String remark;
    @Expose
    public String buildingName;
    @Expose
    public String buildDesc;

}
