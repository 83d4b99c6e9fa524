/*
 * Wraps a startDate and endDate, both kept as unparsed strings, and a list of RLevel entries.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.RLevel;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RRuleData extends BaseData {

    @Expose
    public RuleData data;

    public class RuleData {
        @Expose
        public String startDate;
        @Expose
        public String endDate;
        @Expose
        public List<RLevel> levelList;
    }

}
