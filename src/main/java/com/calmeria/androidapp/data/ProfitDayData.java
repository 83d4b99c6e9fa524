/*
 * Wraps a ProfitDay list with two double totals, alreadyIncome and stayIncome, which are taken as
 * given and not summed from the list.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.ProfitDay;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ProfitDayData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public double alreadyIncome;
        @Expose
        public double stayIncome;
        @Expose
        public List<ProfitDay> list;
    }

}
