/*
 * Wraps the list's real adapter. Counts, items, ids and data observers pass straight through,
 * while getView wraps each row view in a SwipeMenuLayout. A new wrapper gets a fresh SwipeMenu
 * filled by the list's menu creator. A recycled wrapper keeps its menu and only has its content
 * rebound.
 */
package com.calmeria.androidapp.widget.swipelistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps the list's adapter so that every row view gets its own menu from the menu creator.
 */
class SwipeMenuAdapter extends BaseAdapter {
    final ListAdapter adapter;
    final SwipeMenuListView listView;

    SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            // A recycled row may still be scrolled open from its previous item.
            layout.close();
            // The wrapped adapter gets the old content view to reuse; setContentView swaps it only
            // when a different view comes back.
            layout.setContentView(adapter.getView(position, layout.contentView, layout));
        } else {
            SwipeMenu menu = new SwipeMenu();
            if (listView.menuCreator != null) {
                listView.menuCreator.createMenu(menu);
            }
            layout = new SwipeMenuLayout(listView, adapter.getView(position, null, parent), menu);
        }
        // Updated on every bind, since menu clicks report this position.
        layout.position = position;
        return layout;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Forwarded so that the wrapped adapter's change notices reach the ListView directly.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
