/*
 * Wraps a list of Investment records with an integer count, named total here rather than
 * totalPage.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Investment;
import com.google.gson.annotations.Expose;

import java.util.List;

public class InvestmentData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public int total;
        @Expose
        public List<Investment> list;
    }

}
