/*
 * Holds one Account as the data payload, beside the inherited error code and message.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Account;
import com.google.gson.annotations.Expose;

public class AccountData extends BaseData {

    @Expose
    public Account data;

}
