/*
 * Goods entry read from JSON, with its id, creation time and name all held as strings.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Goods {

    @Expose
    public String goodsId;
    @Expose
    public String createTime;
    @Expose
    public String goodsName;

}
