/*
 * Holds one investment product parsed from JSON by Gson and maps its productType, status, mark and
 * timeCha codes to Android resource ids, agreement addresses and display strings. A lookup with no
 * matching case returns 0 or an empty string, meaning nothing to show. The money helpers group
 * thousands, and calculateProfit and getMoneyWan truncate rather than round.
 */
package com.calmeria.androidapp.data.entities;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.util.StringUtils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Serializable, so a product can be put into an Intent or Bundle as one extra.
 */
public class Product implements Serializable {
    public static final int TYPE_XJD = 1;           //现金贷 1
    public static final int TYPE_FKD = 2;           //房抵贷 2
    public static final int TYPE_ZQZR= 3;             //债权转让 3
    public static final int TYPE_ZCO = 4;           //汽车抵押 4      （后台数据）
    public static final int TYPE_GQD = 5;           //高企贷 5

    public static final int TYPE_SFD = 8; //首富贷
    public static final int TYPE_HFD = 9; //福源贷

    public static final int TYPE_XSB = 20; //新手标
    public static final int TYPE_JUC = 21; //聚财
    public static final int TYPE_JBP = 22; //聚宝盆


    /**
     * calculateProfit reads this as days for the daily-interest types and as months for the rest.
     */
    @Expose
    public int loanPeriod;  //借款期限（整数）
    @Expose
    public String term; //	借款期限（中文显示）
    @Expose
    public int allowAss;    //是否允许转让（0/1）
    @Expose
    public long timeCha;//到期时间减去当前时间  负数表示此时间已经过
    @Expose
    public int status;  //状态：0预约中1。满标待审核 2审核通过，还款中 3还款中 4已还款
    @Expose
    public String repaymentName;    //还款方式
    @Expose
    public double progress; //项目进度
    @Expose
    public int remainAmount;    //可投余额
    @Expose
    public int totalAmount; //	总额度(出让总额度)
    @Expose
    public int minAmount;
    @Expose
    public int eachAmount;
    @Expose
    public int mark;    //角标：1 加息 2活动 3 热门
    @Expose
    public double rate; //借款利息（年）
    @Expose
    public String productName;//标题
    @Expose
    public int productType;//类型
    @Expose
    public String productNo;
    @Expose
    public String startDate;    //开始时间
    @Expose
    public String endDate;      //截止时间

    /**
     * Corner badge drawable, 0 for none. XSB always gets the fresh label and JBP never gets one.
     * Any other type gets a badge from mark, and only while status is 0. Example: type 1, status
     * 0, mark 3 gives product_label_icon_hot; the same product with status 2 gives 0.
     */
    public int getMarkDrawble() {
        int id = 0;
        if (productType == TYPE_XSB) {
            id = R.mipmap.product_label_icon_fresh;
            return id;
        }

        if (productType == TYPE_JBP)
            return id;

        if (status != 0)
            return id;
        if (mark == 1)
            id = R.mipmap.product_label_icon_addxi;
        else if (mark == 2)
            id = R.mipmap.product_label_icon_activity;
        else if (mark == 3)
            id = R.mipmap.product_label_icon_hot;
        else if (mark == 4)
            id = R.mipmap.product_label_icon_recommend;
        return id;
    }

    /**
     * True for six type codes; ZQZR, XSB, JUC, JBP and unlisted codes give false.
     */
    public boolean isRealtyProduct() {
        if (this.productType == TYPE_XJD
                || this.productType == TYPE_FKD
                || this.productType == TYPE_ZCO
                || this.productType == TYPE_GQD
                || this.productType == TYPE_SFD
                || this.productType == TYPE_HFD)
            return true;
        else
            return false;
    }

    /**
     * JBP with status 1 or 2 gets its own strings. Everything else, JBP with 3 or 4 included, uses
     * the general 1–4 mapping, and status 0 or an unknown value gives 0.
     */
    public int getStatusDetailText() {
        if (this.productType == TYPE_JBP) {         //聚宝盆
            if (status == 1)
                return R.string.product_status_full;
            else if (status == 2)
                return R.string.product_status_full_qi;
        }


        if (this.status == 1)
            return R.string.product_status_full_examining;
        else if (this.status == 2)
            return R.string.product_status_finish;
        else if (this.status == 3)
            return R.string.product_status_repaying;
        else if (this.status == 4)
            return R.string.product_status_repay_finish;

        return 0;
    }

    /**
     * Splits first on status 0. Example: a non-JBP product with status 0 and timeCha -1 gives
     * product_status_check, with timeCha 0 or more main_invest_text, and with status 3
     * product_status_empty. For JBP, any non-zero status except 1 gives product_status_full_qi.
     */
    public int getStatusListText() {
        if (this.status == 0) {
            if (this.productType == TYPE_JBP)
                return R.string.product_status_booking;
            if (timeCha < 0)
                return R.string.product_status_check;
            return R.string.main_invest_text;
        } else {
            if (this.productType == TYPE_JBP) {
                if (status == 1)
                    return R.string.product_status_full;
                else
                    return R.string.product_status_full_qi;
            }
            return R.string.product_status_empty;
        }
    }

    /**
     * FKD, ZCO, JBP and unlisted types get an empty string, meaning no contract page.
     */
    public String getContract() { //合同
        if (this.productType == TYPE_JUC || this.productType == TYPE_XSB) {
            return "https://m.platform.example/enrichment/agreement/jcContract.htm";
        } else if (this.productType == TYPE_XJD || this.productType == TYPE_ZQZR) {
            return "https://m.platform.example/agreement/contract.htm";
        } else if (this.productType == TYPE_GQD || this.productType == TYPE_SFD || this.productType == TYPE_HFD) {
            return "https://m.platform.example/agreement/yfdContract.htm";
        }
        return "";
    }

    /**
     * Only JUC, XSB and JBP have an agreement page; every other type gets an empty string.
     */
    public String getAgreement() { //协议
        if (this.productType == TYPE_JUC) {
            return "https://m.platform.example/enrichment/agreement/jcXieyi.htm";
        } else if (this.productType == TYPE_XSB) {
            return "https://m.platform.example/jackarooInvest/agreement/investAgreement.htm";
        } else if (this.productType == TYPE_JBP) {
            return "https://m.platform.example/cornucopia/xieyi.htm";
        }
        return "";
    }

    public int getIntroduceRes() { //项目介绍
        if (productType == TYPE_XJD)
            return R.string.product_introduce_xjd_text;
        else if (productType == TYPE_GQD || productType == TYPE_SFD || productType == TYPE_HFD)
            return R.string.product_introduce_xfd_text;
        else if (productType == TYPE_XSB)
            return R.string.product_introduce_xsb_text;
        else if (productType == TYPE_JUC)
            return R.string.product_introduce_jc_text;
        else if (productType == TYPE_JBP)
            return R.string.product_introduce_jbp_text;
        else
            return 0;
    }

    /**
     * Daily-interest types compute rate/365 × invest × loanPeriod in double arithmetic. The others
     * compute invest × rate × loanPeriod / 12 in BigDecimal, truncated to two decimals. Example:
     * invest 12000, rate 0.125 and loanPeriod 6 in the second branch give 9000 / 12 = 750.00,
     * returned as "750.00元".
     */
    public String calculateProfit(int invest) { //计算预期收益
        BigDecimal big;

        if (productType == TYPE_XSB || productType == TYPE_JUC || productType == TYPE_GQD || productType == TYPE_HFD || this.productType == TYPE_JBP) //按天计息
        {
            big = BigDecimal.valueOf((rate / 365) * invest * loanPeriod);
        } else {
            // new BigDecimal(double) keeps the exact binary value of rate, and RoundingMode.DOWN
            // cuts any further digits toward zero.
            big = (new BigDecimal(invest).multiply(new BigDecimal(rate))).multiply(new BigDecimal(loanPeriod)).divide(new BigDecimal(12), 2, RoundingMode.DOWN);
        }

        double profit = big.doubleValue();
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // The display also truncates, so 12.349 shows as "12.34".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(profit) + "元";
    }

    /**
     * Groups thousands with no decimals, e.g. 1234567 becomes "1,234,567".
     */
    public static String getMoneyKb(int money) { //万以内每3位数一个，
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(money);
    }

    /**
     * Always two decimals, rounded half-even by default, e.g. 1234.5 becomes "1,234.50".
     */
    public static String getMoneyKbNot(double money) { //小数
        DecimalFormat df = new DecimalFormat("###,##0.00");
        return df.format(money);
    }

    /**
     * Divides by 10000 and truncates to two decimals. 20000 gives "2万", while 12345 (1.23) and
     * 5000 (0.50) go through StringUtils.formatDecimal before 万 is appended.
     */
    public String getMoneyWan(int money) {  //万
        BigDecimal big;
        big = (new BigDecimal(money)).divide(new BigDecimal(10000), 2, RoundingMode.DOWN);

        double wan = big.doubleValue();
        if (wan < 1)
            return StringUtils.formatDecimal(wan) + "万";
        else if (wan - Math.floor(wan) > 0)
            return StringUtils.formatDecimal(wan) + "万";
        else
            return (int) wan + "万";
    }

}
