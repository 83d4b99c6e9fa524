/*
 * Wraps one page of Score records together with the total number of pages.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Score;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ScoreListData extends BaseData {

    @Expose
    public ScoreList data;

    public class ScoreList {
        @Expose
        public int totalPage;
        @Expose
        public List<Score> list;
    }

}
