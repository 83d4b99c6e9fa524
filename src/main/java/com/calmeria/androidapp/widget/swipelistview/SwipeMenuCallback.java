package com.calmeria.androidapp.widget.swipelistview;

/**
 * Fills the menu of one row; called once for every row view the list creates.
 */
public interface SwipeMenuCallback {
    /**
     * The menu arrives empty; items show in the order added.
     */
    void createMenu(SwipeMenu menu);
}
