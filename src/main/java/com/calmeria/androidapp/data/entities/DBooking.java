/*
 * Serializable booking entry read from JSON: a booker, an expected profit as a double and a time
 * string.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DBooking implements Serializable {

    @Expose
    public String booker;
    @Expose
    public double expectProfit;
    @Expose
    public String bookimgTime;

}
