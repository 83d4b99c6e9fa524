/*
 * Wraps one page of Product records together with the total page count from the response.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Product;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ProductListData extends BaseData {

    @Expose
    public ProductList data;

    public class ProductList {
        @Expose
        public int totalPage;
        @Expose
        public List<Product> list;
    }

}
