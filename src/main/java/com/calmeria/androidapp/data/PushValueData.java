/*
 * Response wrapper whose payload carries a single values string.
 */
package com.calmeria.androidapp.data;

import com.google.gson.annotations.Expose;

public class PushValueData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public String values;
    }

}
