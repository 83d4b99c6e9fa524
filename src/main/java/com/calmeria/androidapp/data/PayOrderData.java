/*
 * Holds one PayOrder as the data payload, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.PayOrder;
import com.google.gson.annotations.Expose;

public class PayOrderData extends BaseData {

    @Expose
    public PayOrder data;

}
