/*
 * Holds two link strings returned as JSON, kept as raw text.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Welcome {
    @Expose
    public String link; //好友返回地址 app://deal

    @Expose
    public String codeLink; //好友返回地址 app://deal
}
