/*
 * Carries one string of form markup returned as JSON.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class YeeForm {
    @Expose
    public String formStr;  //form代码
}
