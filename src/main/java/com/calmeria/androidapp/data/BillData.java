/*
 * Wraps a paged bill listing: one page of AssetsBill records, the total page count, a record type
 * and the BillType entries sent with it.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.AssetsBill;
import com.calmeria.androidapp.data.entities.BillType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class BillData extends BaseData {

    @Expose
    public BillList data;

    /**
     * Static, unlike the other payload classes, so it needs no enclosing BillData instance.
     */
    public static class BillList {
        @Expose
        public int totalPageCount;
        @Expose
        public int recordType;
        @Expose
        public List<AssetsBill> list;
        @Expose
        public List<BillType> types;
    }

}
