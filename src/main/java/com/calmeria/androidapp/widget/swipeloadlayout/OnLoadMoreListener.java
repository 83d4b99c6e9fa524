/*
 * Called when a pull up at the bottom starts loading more.
 */
package com.calmeria.androidapp.widget.swipeloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
