/*
 * Holds the look of one menu button. SwipeMenuLayout reads the package-private fields when it
 * builds a row's buttons.
 */
package com.calmeria.androidapp.widget.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu; sizes are in pixels, the title size in sp.
 */
public class SwipeMenuItem {
    private final Context context;
    int width;
    int height;
    String title;
    int titleColor;
    /**
     * Passed to TextView.setTextSize, which treats the value as sp.
     */
    int titleSize;
    Drawable background;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitle(int resId) {
        // Title and background are resolved from resources immediately, through the item's
        // context.
        this.title = context.getString(resId);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setTitleSize(int size) {
        this.titleSize = size;
    }

    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }
}
