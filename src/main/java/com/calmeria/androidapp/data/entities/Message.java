/*
 * Message or notice item read from JSON that also chooses its own icons. type selects the list
 * icon through the MESSAGE and NOTICE constants, and the nullable noticeLabel selects a label
 * icon.
 */
package com.calmeria.androidapp.data.entities;

import com.calmeria.androidapp.R;
import com.google.gson.annotations.Expose;

public class Message {

    public static final int MESSAGE = 0;
    public static final int NOTICE = 1;

    @Expose
    public int id;
    @Expose
    public String content;
    @Expose
    public String name;
    @Expose
    public String time;
    @Expose
    public String title;
    @Expose
    public int type;
    @Expose
    public int canDel;
    @Expose
    public Integer noticeLabel;
    @Expose
    public int readStatus;

    /**
     * Only NOTICE gets the notice icon; MESSAGE and any other type value get the message icon.
     */
    public int getDrawable() {
        return type == NOTICE ? R.mipmap.message_item_notice_icon : R.mipmap.message_item_msg_icon;
    }

    /**
     * Labels 0 to 4 map to five label icons. A null label, or any other value, returns 0, which
     * Android treats as no resource.
     */
    public int getLabelDrawable() {
        int drawable = 0;
        if (noticeLabel != null) {
            if (noticeLabel == 0) {
                drawable = R.mipmap.notice_label_icon_activity;
            } else if (noticeLabel == 1) {
                drawable = R.mipmap.notice_label_icon_welfare;
            } else if (noticeLabel == 2) {
                drawable = R.mipmap.notice_label_icon_hot;
            } else if (noticeLabel == 3) {
                drawable = R.mipmap.notice_label_icon_recommend;
            } else if (noticeLabel == 4) {
                drawable = R.mipmap.notice_label_icon_notice;
            }
        }
        return drawable;
    }

}
