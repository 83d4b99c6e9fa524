/*
 * Wraps the unread message count returned as JSON.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class UnRead {
    @Expose
    public int unReadMsgCount;
}
