/*
 * Lays the content view across the row's full width and places the menu just past its right edge,
 * so scrolling the row by the menu's width reveals the menu. The constructor turns each
 * SwipeMenuItem into a tagged TextView inside a horizontal LinearLayout. Taps on those buttons go
 * to the list's menu listener with this row's position. SwipeMenuListView opens and closes the row
 * through scrollTo.
 */
package com.calmeria.androidapp.widget.swipelistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a SwipeMenuListView: the adapter's view, with the menu laid out just right of it.
 * Scrolling the row left by the menu's width opens the menu.
 */
class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {
    final SwipeMenuListView listView;
    final SwipeMenu menu;
    final LinearLayout menuView;
    View contentView;
    int position;

    SwipeMenuLayout(SwipeMenuListView listView, View contentView, SwipeMenu menu) {
        super(listView.getContext());
        this.listView = listView;
        this.contentView = contentView;
        this.menu = menu;
        menuView = new LinearLayout(getContext());
        for (int i = 0; i < menu.menuItems.size(); i++) {
            SwipeMenuItem item = menu.menuItems.get(i);
            TextView itemView = new TextView(getContext());
            itemView.setText(item.title);
            itemView.setTextColor(item.titleColor);
            itemView.setTextSize(item.titleSize);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundDrawable(item.background);
            // The tag is the item's index, which is passed to the listener as its last argument.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
            // Each button is item.width pixels wide and as tall as the row.
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        addView(contentView);
        addView(menuView);
    }

    void setContentView(View view) {
        if (view != contentView) {
            removeView(contentView);
            contentView = view;
            // Index 0 keeps the content before the menu in child order.
            addView(contentView, 0);
        }
    }

    int getMenuWidth() {
        // This is the measured width, so it is 0 until the first measure pass.
        return menuView.getMeasuredWidth();
    }

    void open() {
        // Scrolling right by the menu width moves the menu, which is laid out beyond the right
        // edge, into view.
        scrollTo(getMenuWidth(), 0);
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {
        SwipeMenuListView.OnMenuItemClickListener listener = listView.menuItemClickListener;
        // Returning false from the listener closes the menu.
        if (listener == null || !listener.onMenuItemClick(position, menu, (Integer) v.getTag())) {
            close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = contentView.getLayoutParams();
        // A positive fixed height in the content's params is kept; otherwise the content measures
        // to its own preferred height.
        int childHeightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        int height = contentView.getMeasuredHeight();
        // The menu takes the sum of its button widths and the content's height. For example, two
        // 90px buttons on a 72px row give a 180x72 menu.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // With a 1080px row and a 180px menu, the menu sits from 1080 to 1260, outside the bounds
        // until the row scrolls.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
