/*
 * Collects row descriptions through the addItem overloads, then render inflates one row layout per
 * item into the buttons container and binds its image, title, subtitle, divider and switch or
 * chevron. The rendered rows are kept in itemViews in the same order as items, so setSubTitle,
 * setIcon and setUnreadVisible can reach a row by its position after rendering. Each row and
 * switch carries its position as a tag, and clicks and switch changes are handed to
 * MyTableClickListener or MyTableCheckListener built around this view. render appends rows without
 * removing earlier ones, so clearViews or clearItems must run before rendering again.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.model.ListItem;
import com.calmeria.androidapp.widget.model.TableRowItem;

import java.util.ArrayList;
import java.util.List;

public class MyTableView extends LinearLayout {
    private Context context;
    private List<ListItem> items;
    private List<View> itemViews;
    private LayoutInflater inflater;
    private LinearLayout containerLayout;
    private LinearLayout buttonsContainer;
    /**
     * Position of the row being bound; render resets it to 0 so each pass numbers rows from the
     * start.
     */
    private int rowIndex = 0;
    ClickListener clickListener;
    CheckListener checkListener;
    /**
     * Minimum row height in pixels; 0 or less leaves the layout's own height.
     */
    private int tableHeight = 0;

    public MyTableView(Context context) {
        super(context);
    }

    public MyTableView(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Only this constructor sets up the lists, inflater and containers, so the view must be
        // created with attributes (for example from XML) before addItem or render are used.
        this.context = context;
        this.items = new ArrayList<ListItem>();
        this.itemViews = new ArrayList<View>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Instantiate the view and add it to the main LinearLayout

        containerLayout = (LinearLayout) inflater.inflate(
                R.layout.widget_table_list_container, null);
        addView(containerLayout, new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));

        // Rows are added here rather than to this view or containerLayout directly.
        buttonsContainer = (LinearLayout) containerLayout
                .findViewById(R.id.buttonsContainer);

    }

    public void addItem(String title) {
        this.items.add(new TableRowItem(title));
    }

    public void addItem(String title, String subTitle) {
        this.items.add(new TableRowItem(title, subTitle));
    }

    public void addItem(String title, String subTitle, boolean clickable) {
        this.items.add(new TableRowItem(title, subTitle, clickable));
    }

    public void addItem(String title, boolean isCheck, boolean switchEnabled) {
        this.items.add(new TableRowItem(title, isCheck, switchEnabled));
    }

    public void addItem(String title, String subTitle, int subTitleColor) {
        this.items.add(new TableRowItem(title, subTitle, subTitleColor));
    }

    public void addItem(int imageResId, String title) {
        this.items.add(new TableRowItem(imageResId, title));
    }

    public void addItem(TableRowItem item) {
        this.items.add(item);
    }

    /**
     * Returns the live list, so changes made through it show up at the next render.
     */
    public List<ListItem> getIListItem() {
        return items;
    }

    public void setTableHeight(int tableHeight) {
        this.tableHeight = tableHeight;
    }

    /**
     * This should be called when the items are set. It will render the list
     * view.
     */
    public void render() {
        LinearLayout layout;
        View view;

        // Binding reads rowIndex to decide which row is last, so it must restart at 0.
        rowIndex = 0;

        // Several items and one item follow the same steps; an empty list adds nothing.
        if (items.size() > 1) {
            for (ListItem item : items) {
                view = inflater.inflate(R.layout.widget_table_list_item, null);

                layout = (LinearLayout) view.findViewById(R.id.itemContainer);
                if (tableHeight > 0) {
                    layout.setMinimumHeight(tableHeight);
                }

                bindItem(view, item, rowIndex);
                // A row's clickability comes from the item, although bindRowItem may still disable
                // it.
                view.setClickable(item.isClickable());
                buttonsContainer.addView(view);
                itemViews.add(view);
                rowIndex++;
            }
        } else if (items.size() == 1) {
            view = inflater.inflate(R.layout.widget_table_list_item, null);

            layout = (LinearLayout) view.findViewById(R.id.itemContainer);
            if (tableHeight > 0) {
                layout.setMinimumHeight(tableHeight);
            }
            ListItem item = items.get(0);

            bindItem(view, item, rowIndex);
            view.setClickable(item.isClickable());
            buttonsContainer.addView(view);
            itemViews.add(view);

        }

    }

    /**
     * Decides what type of menu item to draw
     *
     * @param view the parent view
     * @param item my item to draw
     */
    private void bindItem(View view, ListItem item, int rowIndex) {
        // Items of any other ListItem type get an inflated but unbound row.
        if (item instanceof TableRowItem) {
            bindRowItem(view, (TableRowItem) item, rowIndex);
        }
    }

    /**
     * Draws a row menu item
     *
     * @param view  the parent view
     * @param item  my item to draw
     * @param index the row position
     */
    private void bindRowItem(View view, TableRowItem item, final int index) {
        // A resource id of 0 or less means no image, and the image area is collapsed.
        if (item.getImageResId() > 0) {
            view.findViewById(R.id.image_layout).setVisibility(View.VISIBLE);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            image.setImageResource(item.getImageResId());
        } else {
            view.findViewById(R.id.image_layout).setVisibility(View.GONE);
        }

        if (item.getSubTitle() != null) {
            if (item.getSubTitle().contains("http://")) {
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                icon.setVisibility(View.VISIBLE);
            } else {
                TextView subTitleTextView = (TextView) view
                        .findViewById(R.id.sub_title);
                subTitleTextView.setText(item.getSubTitle());
            }
        } else {
            view.findViewById(R.id.sub_title).setVisibility(View.GONE);
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        titleTextView.setText(item.getTitle());

        // The color is a resource id, so -1 or lower keeps the layout's default color; a value
        // that is not a valid color resource fails in getColor.
        if (item.getSubTitleColor() > -1) {
            TextView subTitleTextView = (TextView) view
                    .findViewById(R.id.sub_title);
            subTitleTextView.setTextColor(context.getResources().getColor(
                    item.getSubTitleColor()));
        }
        // Only the last row loses its divider: with 3 items, index 2 equals 3 - 1, and a single
        // item at index 0 also matches.
        if (index == items.size() - 1) {
            view.findViewById(R.id.divide_line).setVisibility(View.GONE);
        }

        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(R.id.switch_setting);

        // The row and its switch carry their position as a tag, matching the order of items and
        // itemViews.
        view.setTag(index);
        if (item.isSwitch()) {
            switchCompat.setTag(index);
            switchCompat.setEnabled(item.isSwitchEnabled());// 是否可用
            // A disabled switch is always drawn unchecked, whatever the item's checked state.
            if (item.isSwitchEnabled()) {
                switchCompat.setChecked(item.isChecked());
            } else {
                switchCompat.setChecked(false);
            }
            switchCompat.setVisibility(View.VISIBLE);
            // A switch row has no chevron; a plain row keeps one only when it is clickable.
            view.findViewById(R.id.chevron).setVisibility(View.GONE);
            switchCompat.setOnCheckedChangeListener(new MyTableCheckListener(this));
        } else {
            switchCompat.setVisibility(View.GONE);

            if (item.isClickable()) {
                view.setOnClickListener(new MyTableClickListener(this));
            } else {
                // Non-clickable rows are disabled and get no click listener.
                view.setEnabled(false);
                view.findViewById(R.id.chevron).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns the number of item contained in the list/
     *
     * @return Number of inner ListItem elements.
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the title of an item.
     *
     * @param index The index number of the item. The first item has an index
     *              of 0. The last item has an index of size()-1.
     * @return The title of an item. This returns null if the list does not
     * contain an item at index or if the item does not have a title.
     */
    public String getTitle(int index) {
        if (items.size() > index) {
            // Assumes every item is a TableRowItem; an index past the end returns null.
            return ((TableRowItem) items.get(index)).getTitle();
        }
        return null;
    }

    public List<ListItem> getmItemList() {
        return items;
    }

    public void setSubTitle(int index, String str) {
        // Works on rendered rows only, so calls made before render, or past the last row, do
        // nothing.
        if (itemViews.size() > index) {
            View view = itemViews.get(index);
            // An empty string leaves the current subtitle unchanged, so this cannot clear the
            // text.
            if (!StringUtils.isEmpty(str)) {
                if (str.contains("http://")) {
                    ImageView icon = (ImageView) view.findViewById(R.id.icon);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    TextView subTitleTextView = (TextView) view
                            .findViewById(R.id.sub_title);
                    subTitleTextView.setText(str);
                }
            }
        }
    }

    public void setIcon(int index, Bitmap bitmap) {
        if (itemViews.size() > index) {
            View view = itemViews.get(index);
            // A null bitmap leaves the existing icon in place.
            if (bitmap != null) {
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                icon.setImageBitmap(bitmap);
            }
        }
    }

    public void setUnreadVisible(int index, boolean isVisible) {
        if (itemViews.size() > index) {
            View view = itemViews.get(index);
            // The unread marker is collapsed rather than hidden when not visible.
            view.findViewById(R.id.unread_icon).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void clearItems() {
        // Drops both the data and the rendered rows, so the next render starts from an empty list.
        items.clear();
        buttonsContainer.removeAllViews();
        itemViews.clear();
    }

    public void clearViews() {
        // Keeps the items, so a following render rebuilds the same rows.
        buttonsContainer.removeAllViews();
        itemViews.clear();
    }

    public interface ClickListener {
        public void onItemClick(int index);
    }

    public interface CheckListener {
        public void onItemCheckChanged(int index, boolean isCheck);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void clearClickListener() {
        this.clickListener = null;
    }
}
