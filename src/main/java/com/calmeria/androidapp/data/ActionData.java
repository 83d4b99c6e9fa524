/*
 * Response wrapper whose payload carries a single result string.
 */
package com.calmeria.androidapp.data;

import com.google.gson.annotations.Expose;

public class ActionData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public String result;
    }
}
