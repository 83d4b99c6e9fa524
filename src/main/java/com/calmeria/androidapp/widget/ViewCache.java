/*
 * Keeps a map of views by key and tracks one selected view, clearing the selected state of the
 * previous view when another is selected.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 按properties存储视图和使用SelectedView将视图切换为选中状态。<br>
 * Cache views with respect to properties and use selectedview to toggle views to selected state.
 *
 * @see android.view.View
 */
public class ViewCache {

    private Context context;

    private View selectedView;

    private Map<Object,View> viewMap;

    public ViewCache(Context ctx,boolean initMap){
        this.context = ctx;
        // Without initMap the map stays null, so either cacheView needs the map built here.
        if(initMap)
            viewMap = new HashMap<>();
    }

    public void cacheView(View view){
        // Keyed by the view's id boxed as an Integer; views that share an id replace one another.
        viewMap.put(view.getId(),view);
    }

    public void cacheView(Object object ,View view){

        viewMap.put(object,view);
    }


    public void setSelectedView(View selectedView) {
        if(this.selectedView != null)
            this.selectedView.setSelected(false);
        this.selectedView = selectedView;
        // The new view must be non-null; it is flagged right after the old one is cleared.
        this.selectedView.setSelected(true);
    }
}
