/*
 * Wraps one page of DPurchase records together with the total page count the response reports.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.DPurchase;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DInvestData extends BaseData {

    @Expose
    public InvestList data;

    public class InvestList {
        @Expose
        public List<DPurchase> purchaseList;
        @Expose
        public int totalPage;
    }
}
