/*
 * Holds one User as the data payload, beside the inherited error fields.
 */
package com.calmeria.androidapp.data;

import com.calmeria.androidapp.data.entities.User;
import com.google.gson.annotations.Expose;

public class UserData extends BaseData {

    @Expose
    public User data;

}
