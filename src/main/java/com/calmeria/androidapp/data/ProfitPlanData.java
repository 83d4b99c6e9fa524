/*
 * Wraps a ProfitPlan list with three double totals, stayCorpus, stayInterest and stayTotal, taken
 * as given.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.ProfitPlan;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ProfitPlanData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public List<ProfitPlan> list;
        @Expose
        public double stayCorpus;
        @Expose
        public double stayInterest;
        @Expose
        public double stayTotal;

        /**
         * An instance built through this constructor starts with an empty list, not null, so loops
         * over it need no null check.
         */
        public Data() {
            list = new ArrayList<ProfitPlan>();
        }
    }

}
