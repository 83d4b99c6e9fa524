/*
 * Serializable purchase entry: member name, deal date string, income kept as a string, an int
 * source and an int amount.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DPurchase implements Serializable {

    @Expose
    public String memberName;
    @Expose
    public String dealDate;
    @Expose
    public String income;
    @Expose
    public int source;
    @Expose
    public int amount; // 金额

}
