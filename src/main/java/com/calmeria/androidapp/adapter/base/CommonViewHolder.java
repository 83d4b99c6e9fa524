/*
 * Per-row view cache for list adapters. get either inflates the layout and stores the new holder
 * in the row view's tag, or pulls the holder back out of a recycled row, and in both cases records
 * the row's current position. The setters find child views through getView, which caches them by
 * id, and return the holder so calls can be chained.
 */
package com.calmeria.androidapp.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表行的视图缓存：行视图、它的子视图和当前位置
 */
public class CommonViewHolder {
    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    private final Context context;
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        // Inflated with attachToRoot false so the parent list attaches the row itself; the tag set
        // here is what get() reads back on reuse.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * 复用 convertView 的 holder，没有时新建
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled convertView must have been created by this class, since its tag is cast to
        // CommonViewHolder.
        CommonViewHolder holder = convertView == null ? new CommonViewHolder(context, parent, layoutId)
                : (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only the first lookup of an id searches the view tree; later calls are served from
            // the cache.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // GONE takes the view out of layout, so a hidden view uses no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int drawableRes) {
        ((ImageView) getView(viewId)).setImageResource(drawableRes);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setBackgroundRes(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
        return this;
    }

    public CommonViewHolder setBackgroundColorRes(int viewId, int colorRes) {
        // colorRes is a color resource id, resolved to an ARGB value through the context's
        // resources; setTextColor instead takes the ARGB value directly.
        getView(viewId).setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public CommonViewHolder setTextColorRes(int viewId, int colorRes) {
        return setTextColor(viewId, context.getResources().getColor(colorRes));
    }
}
