/*
 * Holds one UnRead as the data payload, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.UnRead;
import com.google.gson.annotations.Expose;

public class UnReadData extends BaseData {

    @Expose
    public UnRead data;

}
