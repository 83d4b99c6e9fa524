package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

/**
 * One account record (bill): type id, type label, signed amount and time.
 */
public class AssetsBill {

    @Expose
    public int type;
    @Expose
    public String typeFmt;
    /**
     * Signed text; a "-" marks money going out.
     */
    @Expose
    public String amount;
    @Expose
    public String createTime; //yyyy-MM-dd HH:mm:ss

    /**
     * "yyyy-MM-dd HH:mm:ss" shown without seconds.
     */
    public String getFormatDate() {
        // "yyyy-MM-dd HH:mm:ss" (19 chars) keeps its first 16 chars, giving "yyyy-MM-dd HH:mm".
        // Null or shorter text is returned as it is.
        return createTime != null && createTime.length() > 16 ? createTime.substring(0, 16) : createTime;
    }
}
