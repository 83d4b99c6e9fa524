/*
 * Wraps one page of Message records together with the total number of pages.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.Message;
import com.google.gson.annotations.Expose;

import java.util.List;

public class MessageData extends BaseData {

    @Expose
    public Data data;

    public class Data {
        @Expose
        public int totalPage;
        @Expose
        public List<Message> list;
    }

}
