/*
 * Called when a pull down at the top starts a refresh.
 */
package com.calmeria.androidapp.widget.swipeloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
