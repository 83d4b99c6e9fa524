/*
 * Serializable transfer detail read from JSON; all eight fields are strings, so the date fields
 * stay unparsed text.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DTransfer implements Serializable {

    @Expose
    public String registerDate;
    @Expose
    public String lastLoginDate;
    @Expose
    public String investDate;
    @Expose
    public String assDate;
    @Expose
    public String profitDate;
    @Expose
    public String transferDetail;
    @Expose
    public String transferInfo;
    @Expose
    public String purchaserId;

}
