/*
 * Holds one day's income entry parsed from JSON; getIncomeText turns incomeType into the label
 * shown for it.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

/**
 * 收益统计按天，按住显示详情
 */
public class ProfitDay {
    @Expose
    public String incomeIssue;//：第N期/交易  收益发放的期数   指标
    @Expose
    public String incomeTime; //收益发放日期                  收益统计时间
    @Expose
    public double incomeInterest;//利息                        预期收益
    @Expose
    public String productNo;//产品编号
    @Expose
    public double incometTotal;//当日收益小计                 总收益
    @Expose
    public String productName;//年利率指标描述
    @Expose
    public int incomeType;//  1:利息；2:本金；其他:本息


    //本息/利息
    public String getIncomeText() {
        // Any incomeType other than 1 or 2, including 0 when the field is absent, yields "本息".
        if (incomeType == 1)
            return "利息";
        else if (incomeType == 2)
            return "本金";
        return "本息";
    }
}
