/*
 * Loan entry holding the borrower's name and phone and a creation time, all as strings.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Loan {

    @Expose
    public String borrowerName;
    @Expose
    public String borrowerPhone;
    @Expose
    public String createTime;

}
