package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

/**
 * Pay order returned after the order is created.
 */
public class PayOrder {

    @Expose
    public String orderNo;
    @Expose
    public String payNo;

}
