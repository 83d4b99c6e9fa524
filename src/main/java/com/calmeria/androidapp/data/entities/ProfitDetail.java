/*
 * Gson-filled record of one income entry (date, type code, current issue and amount) with no
 * methods.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class ProfitDetail {
    @Expose
    public String dealDate; //yyyy-MM-dd
    @Expose
    public String profitType;   //收益类型(CR：收益)
    @Expose
    public int currIssue;   //当前期号
    @Expose
    public double amount;   //收益金额

}
