/*
 * Serializable repayment instalment: a date string, the current and total issue numbers, and the
 * amount as a double.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DRepay implements Serializable {

    @Expose
    public String repaymentDate;
    @Expose
    public int currIssue;
    @Expose
    public double totalAmount;
    @Expose
    public int totalIssue;

}
