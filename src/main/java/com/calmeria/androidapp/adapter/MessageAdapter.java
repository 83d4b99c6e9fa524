/*
 * Message list adapter that binds an icon, an optional label image, the title, the time and an
 * unread dot for each row, and can append new messages or remove one by position.
 */
package com.calmeria.androidapp.adapter;

import android.content.Context;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.adapter.base.BaseListAdapter;
import com.calmeria.androidapp.adapter.base.CommonViewHolder;
import com.calmeria.androidapp.data.entities.Message;

import java.util.List;

/**
 * 消息列表。与页面共用同一个列表：页面先改自己的列表再通知本适配器，
 * 删除则由本适配器从该列表移除，页面按位置取到的消息始终与显示一致。
 */
public class MessageAdapter extends BaseListAdapter<Message> {

    public MessageAdapter(Context context, List<Message> messages) {
        super(context, R.layout.message_list_item_layout);
        // Keeps the caller's list object itself instead of the copy that setItems would make,
        // which is what lets the page and the adapter see the same messages.
        dataList = messages;
    }

    @Override
    protected void convert(CommonViewHolder holder, Message item) {
        // The label image is hidden with GONE when getLabelDrawable() is 0, and the unread dot
        // shows only when readStatus is 0.
        holder.setImageResource(R.id.message_icon_img, item.getDrawable())
                .setVisible(R.id.message_label_img, item.getLabelDrawable() != 0)
                .setText(R.id.message_title_text, item.title)
                .setText(R.id.message_time_text, item.time)
                .setVisible(R.id.message_unread_dot, item.readStatus == 0);
        // Setting resource 0 is skipped because the label view is already hidden in that case.
        if (item.getLabelDrawable() != 0)
            holder.setImageResource(R.id.message_label_img, item.getLabelDrawable());
    }

    /**
     * 追加页面列表中还没有的消息
     */
    @Override
    public void addItems(List<Message> items) {
        for (Message message : items) {
            // Duplicates are found with contains, that is Message.equals; a message already
            // present keeps its place and is not appended again.
            if (!dataList.contains(message))
                dataList.add(message);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes by int index; position must lie in 0..size-1 or the list throws.
        dataList.remove(position);
        notifyDataSetChanged();
    }
}
