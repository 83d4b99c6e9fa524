/*
 * Wraps a list of income days, each kept as a raw string rather than a parsed value.
 */
package com.calmeria.androidapp.data;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DaysData extends BaseData {

    @Expose
    public ListData data;

    public class ListData {
        @Expose
        public List<String> incomeDay;
    }
}
