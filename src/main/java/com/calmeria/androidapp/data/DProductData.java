/*
 * Wraps a product detail payload made of the Product summary, its DProduct details, a double
 * amount for the user and an isNew flag, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.DProduct;
import com.calmeria.androidapp.data.entities.Product;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DProductData extends BaseData {

    @Expose
    public ProductDetail data;

    public class ProductDetail implements Serializable {

        @Expose
        public Product product;
        @Expose
        public DProduct productDetail;
        @Expose
        public double userAmount;
        @Expose
        public boolean isNew;
    }

}
