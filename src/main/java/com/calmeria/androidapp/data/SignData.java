/*
 * Wraps a sign payload: lottery times, score, a boolean result, added points, two separate day
 * counts and a list of strings.
 */
package com.calmeria.androidapp.data;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SignData extends BaseData {

    @Expose
    public Sign data;

    public class Sign {
        @Expose
        public int lotteryTimes;
        @Expose
        public int score;
        @Expose
        public boolean result;
        @Expose
        public int addPoints;
        @Expose
        public int continuousDays;
        @Expose
        public int seriesSignDays;
        @Expose
        public List<String> list;
    }

}
