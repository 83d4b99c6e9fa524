/*
 * Investment record whose money, person and time fields are all strings.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class InvestRecord {

    @Expose
    public String invest_money;
    @Expose
    public String invest_person;
    @Expose
    public String invest_time;

}
