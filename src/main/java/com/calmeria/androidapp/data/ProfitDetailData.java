/*
 * Wraps a ProfitDetail list with one orderIncome total supplied by the response rather than
 * computed from the entries.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.ProfitDetail;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ProfitDetailData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public double orderIncome;
        @Expose
        public List<ProfitDetail> list;
    }

}
