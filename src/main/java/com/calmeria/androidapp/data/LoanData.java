/*
 * Wraps one page of Loan records together with the total number of pages.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Loan;
import com.google.gson.annotations.Expose;

import java.util.List;

public class LoanData extends BaseData {

    @Expose
    public LoanList data;

    public class LoanList {
        @Expose
        public int totalPage;
        @Expose
        public List<Loan> list;
    }

}
