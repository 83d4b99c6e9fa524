/*
 * Error code and message fields that the data-wrapper response classes inherit.
 */
package com.calmeria.androidapp.data;

import com.google.gson.annotations.Expose;

public class BaseData {

    @Expose
    public int errorCode;
    @Expose
    public String errorMsg;

}
