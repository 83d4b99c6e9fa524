/*
 * Wraps one page of Goods records together with the total number of pages.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Goods;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GoodsData extends BaseData {

    @Expose
    public GoodsList data;

    public class GoodsList {
        @Expose
        public int totalPage;
        @Expose
        public List<Goods> list;
    }

}
