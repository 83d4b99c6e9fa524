/*
 * Wraps one page of DRepay repayment-plan entries together with the total page count.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.DRepay;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DRepaymentData extends BaseData {

    @Expose
    public RepaymentList data;

    public class RepaymentList {
        @Expose
        public int totalPageCount;
        @Expose
        public List<DRepay> planList;
    }

}
