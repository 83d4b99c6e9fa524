/*
 * Holds one Bank as the data payload, beside the inherited error code and message.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Bank;
import com.google.gson.annotations.Expose;

public class BankData extends BaseData {

    @Expose
    public Bank data;

}
