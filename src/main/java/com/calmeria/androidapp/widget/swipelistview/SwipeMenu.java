package com.calmeria.androidapp.widget.swipelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind one row, from left to right.
 */
public class SwipeMenu {
    /**
     * List order is the left-to-right button order and gives the index reported on a tap.
     */
    final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }
}
