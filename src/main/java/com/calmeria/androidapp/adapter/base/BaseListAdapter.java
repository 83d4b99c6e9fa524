/*
 * Base for list adapters with one row layout: getView obtains a recycled or new CommonViewHolder
 * and hands it, with the row's item, to the subclass's convert. Data lives in dataList; the set
 * and add methods change it and then call notifyDataSetChanged so the list redraws.
 */
package com.calmeria.androidapp.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器；子类在 convert 中绑定一行。
 * 设置/追加数据时复制传入的列表（调用方各自保留自己的列表）。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList = new ArrayList<T>();
    private final int layoutResId;

    public BaseListAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(CommonViewHolder holder, T item);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, layoutResId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 替换全部数据
     */
    public void setItems(List<T> items) {
        // Copying first matters when items is dataList itself: clearing before addAll would
        // otherwise empty both. A null argument leaves the adapter empty.
        List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        dataList.clear();
        dataList.addAll(copy);
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void replaceItems(List<T> items) {
        setItems(items);
    }

    public void replaceAll(List<T> items) {
        setItems(items);
    }

    /**
     * 追加一页数据
     */
    public void addItems(List<T> items) {
        // A null page adds nothing, but the list is still told to refresh.
        if (items != null)
            dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        addItems(items);
    }

    public void addAll(List<T> items) {
        addItems(items);
    }
}
