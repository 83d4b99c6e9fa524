/*
 * Groups three lists from one response: Banner adverts, Product entries and bulletin items, beside
 * the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Banner;
import com.calmeria.androidapp.data.entities.Message;
import com.calmeria.androidapp.data.entities.Product;
import com.google.gson.annotations.Expose;

import java.util.List;

public class HomeData extends BaseData {

    @Expose
    public Home data;

    public class  Home {
        @Expose
        public List<Banner> banner;
        @Expose
        public List<Product> product;
        /**
         * Bulletins reuse the Message entity rather than a type of their own.
         */
        @Expose
        public List<Message> bulletin;
    }

}
