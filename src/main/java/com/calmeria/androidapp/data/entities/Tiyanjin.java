/*
 * Holds one record parsed from JSON and maps its status code to a button label and a background
 * drawable.
 */
package com.calmeria.androidapp.data.entities;

import com.calmeria.androidapp.R;
import com.google.gson.annotations.Expose;

public class Tiyanjin {


    //首投首月预期收益
    @Expose
    public double expectedIncome;
    @Expose
    public double expectedIncomeRate;
    //投资标准
    @Expose
    public int investStandard;
    //         0-未激活  1-已激活   2-已失效 3-已使用
    @Expose
    public int status;

    @Expose
    public String shelfLifeEnd; //有效期截止

    @Expose
    public int investPeriod; //投资期限

    @Expose
    public String activityCode;

    /**
     * Status 0 gives welfare_use, 1 and 3 share welfare_get_profit, and 2 or any unknown code
     * gives welfare_get_done.
     */
    public int getStatusText() {
        if (this.status == 0)
            return R.string.welfare_use;
        else if (this.status == 1||this.status==3)
            return R.string.welfare_get_profit;
        else
            return R.string.welfare_get_done;
    }

    /**
     * Statuses 0 and 1 use the red background, 3 the light grey one, and 2 or any other code the
     * grey one. Status 3 shares its text with 1 but not its colour.
     */
    public int getStatusBgRes() {
        if (this.status == 0||this.status==1)
            return R.mipmap.welfare_tyj_btn_red;
        else if(this.status==3)
            return R.mipmap.welfare_tyj_btn_lightgrey;
        else
            return R.mipmap.welfare_tyj_btn_grey;
    }
}
