/*
 * Holds one Recommend as the data payload, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Recommend;
import com.google.gson.annotations.Expose;

public class RecommendData extends BaseData {

    @Expose
    public Recommend data;

}
