/*
 * Holds one Welcome as the data payload, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Welcome;
import com.google.gson.annotations.Expose;

public class WelcomeLinkData extends BaseData {

    @Expose
    public Welcome data;

}
