/*
 * A table of rows: callers queue row models with addItem, then renderItems inflates one row per
 * item into buttonsContainer and keeps the row views in itemViews, indexed like items. A
 * TableRowItem row shows an optional image, a title and a subtitle, plus either a SwitchCompat or
 * a clickable row with a chevron. The row index is stored as the view tag, so
 * UIsTableClickListener and UIsTableCheckListener can report positions to clickListener and
 * checkListener. After rendering, setItemSubtitle, setItemIcon and setItemUnread reach rows
 * through itemViews. clearItems resets the models, the row views and the container together.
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

public class UIsTableView extends LinearLayout {
    private List<ListItem> items;
    private List<View> itemViews;
    private Context context;

    private LayoutInflater inflater;
    private LinearLayout listContainer;
    private LinearLayout buttonsContainer;
    /**
     * Running row index during renderItems, reset to 0 at the start of each render.
     */
    private int itemIndex = 0;
    /**
     * Minimum row height in pixels applied by renderItems; 0 or less keeps the row layout's own
     * height.
     */
    private int tableHeight = 0;
    /**
     * Package-private so the listener classes can read these fields at event time.
     */
    ClickListener clickListener;
    CheckListener checkListener;

    public interface ClickListener {
        public void onItemClick(int position);
    }

    public interface CheckListener {
        public void onCheckChanged(int position, boolean checked);
    }

    public UIsTableView(Context context) {
        super(context);
    }

    public UIsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        items = new ArrayList<ListItem>();
        itemViews = new ArrayList<View>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the XML root's layout params are dropped; explicit
        // MATCH_PARENT params are given when it is added.
        View view = inflater.inflate(R.layout.widget_table_list_container,
                null);
        this.listContainer = (LinearLayout) view;
        this.addView(listContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Rows go into this inner container, not into listContainer directly.
        this.buttonsContainer = (LinearLayout) this.listContainer.findViewById(R.id.buttonsContainer);
    }

    public void addItem(String title) {
        items.add(new TableRowItem(title));
    }

    public void addItem(String title, String subTitle) {
        items.add(new TableRowItem(title, subTitle));
    }

    public void addItem(String title, String subTitle, boolean showChevron) {
        items.add(new TableRowItem(title, subTitle, showChevron));
    }

    public void addItem(String title, boolean checked, boolean enable) {
        items.add(new TableRowItem(title, checked, enable));
    }

    public void addItem(String title, String subTitle, int sub_title_color) {
        items.add(new TableRowItem(title, subTitle, sub_title_color));
    }

    public void addItem(int image_id, String title) {
        items.add(new TableRowItem(image_id, title));
    }

    public void addItem(TableRowItem item) {
        items.add(item);
    }

    public List<ListItem> getIListItem() {
        return items;
    }

    public void setTableHeight(int tableHeight) {
        this.tableHeight = tableHeight;
    }

    /**
     * Appends to buttonsContainer and itemViews without clearing them first, so a re-render needs
     * clearItems before it to keep itemViews aligned with items.
     */
    public void renderItems() {
        itemIndex = 0;
        // The one-item branch does the same work as the loop with index 0; with no items nothing
        // is rendered.
        if (items.size() > 1) {
            for (ListItem listItem : items) {
                View itemView = inflater.inflate(R.layout.widget_ui_table_list_item, null);
                LinearLayout content = (LinearLayout) itemView.findViewById(R.id.itemContainer);
                if (tableHeight > 0) {
                    content.setMinimumHeight(tableHeight);
                }
                bindItem(itemView, listItem, itemIndex);

                // isClickable is read after bindItem, which sets it to false for switch rows, so
                // those rows end up not clickable.
                itemView.setClickable(listItem.isClickable());
                this.buttonsContainer.addView(itemView);
                itemViews.add(itemView);
                itemIndex++;
            }
        } else if (items.size() == 1) {
            View itemView = inflater.inflate(R.layout.widget_ui_table_list_item, null);
            LinearLayout content = (LinearLayout) itemView.findViewById(R.id.itemContainer);
            if (tableHeight > 0) {
                content.setMinimumHeight(tableHeight);
            }
            ListItem listItem = items.get(0);
            bindItem(itemView, listItem, itemIndex);
            itemView.setClickable(listItem.isClickable());
            this.buttonsContainer.addView(itemView);
            itemViews.add(itemView);
        }
    }

    private void bindItem(View itemView, ListItem item, int index) {
        // Only TableRowItem models are bound; any other ListItem gets an inflated but unfilled
        // row.
        if (item instanceof TableRowItem) {
            bindTextItem(itemView, (TableRowItem) item, index);
        }
    }

    private void bindTextItem(View itemView, TableRowItem item, int index) {
        // A value above 0 is treated as an image resource; otherwise the whole image area is
        // hidden.
        if (item.getImageResId() > 0) {
            itemView.findViewById(R.id.image_layout).setVisibility(
                    View.VISIBLE);
            ImageView icon = (ImageView) itemView.findViewById(R.id.image);
            icon.setImageResource(item.getImageResId());
        } else {
            itemView.findViewById(R.id.image_layout).setVisibility(
                    View.GONE);
        }
        if (item.getSubTitle() != null) {
            if (item.getSubTitle().contains("http://")) {
                itemView.findViewById(R.id.icon).setVisibility(View.VISIBLE);

            } else {
                TextView subTitle = (TextView) itemView.findViewById(R.id.sub_title);
                subTitle.setText(item.getSubTitle());
            }
        } else {
            itemView.findViewById(R.id.sub_title).setVisibility(
                    View.GONE);
        }
        TextView title = (TextView) itemView.findViewById(R.id.title);
        title.setText(item.getTitle());

        // The value is a color resource id resolved through the context; -1 or below keeps the
        // layout's color.
        if (item.getSubTitleColor() > -1) {
            TextView sub_title = (TextView) itemView.findViewById(R.id.sub_title);
            sub_title.setTextColor(context.getResources().getColor(item.getSubTitleColor()));
        }
        // Only the last row hides its divider, e.g. index 2 when there are 3 items.
        if (index == items.size() - 1) {
            itemView.findViewById(R.id.divide_line).setVisibility(View.GONE);
        }
        SwitchCompat control = (SwitchCompat) itemView.findViewById(R.id.switch_setting);
        // The row index becomes the tag that UIsTableClickListener reads back.
        itemView.setTag(index);
        if (item.isSwitch()) {
            // Changes the model itself, so renderItems then marks the row not clickable and only
            // the switch takes input.
            item.setClickable(false);
            control.setTag(index);
            control.setEnabled(item.isSwitchEnabled());
            // A disabled switch is always shown unchecked, whatever the model holds.
            if (item.isSwitchEnabled()) {
                control.setChecked(item.isChecked());
            } else {
                control.setChecked(false);
            }
            control.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.chevron).setVisibility(View.GONE);
            // The listener is attached after setChecked, so setting the initial state does not
            // fire a check callback.
            control.setOnCheckedChangeListener(new UIsTableCheckListener(this));
        } else {
            control.setVisibility(View.GONE);
            if (item.isClickable()) {
                itemView.setOnClickListener(new UIsTableClickListener(this));
            } else {
                // A row that is neither a switch nor clickable is disabled and shows no chevron.
                itemView.setEnabled(false);
                itemView.findViewById(R.id.chevron).setVisibility(View.GONE);
            }
        }
    }

    public int getCount() {
        return items.size();
    }

    public String getItemTitle(int index) {
        // Only an index at or past the end yields null; a negative index reaches items.get, and
        // the item must be a TableRowItem.
        if (items.size() > index) {
            return ((TableRowItem) (items.get(index))).getTitle();
        } else {

            return null;
        }
    }

    public List<ListItem> getmItemList() {
        return items;
    }

    public void setItemSubtitle(int index, String subtitle) {
        // Works only on rendered rows; an empty subtitle leaves the row unchanged rather than
        // clearing it.
        if (itemViews.size() > index) {
            View itemView = itemViews.get(index);
            if (StringUtils.isEmpty(
                    subtitle)) {
                return;
            } else if (subtitle.contains("http://")) {
                itemView.findViewById(R.id.icon).setVisibility(View.VISIBLE);

            } else {
                TextView sub_title = (TextView) itemView.findViewById(R.id.sub_title);
                sub_title.setText(subtitle);
            }
        }
    }

    public void setItemIcon(int index, Bitmap icon) {
        if (itemViews.size() > index) {
            View itemView = itemViews.get(index);
            if (icon != null)
                ((ImageView) itemView.findViewById(R.id.icon)).setImageBitmap(icon);
        }
    }

    public void setItemUnread(int index, boolean unReadVisisable) {
        // Shows or hides the unread badge of a rendered row; indexes past itemViews are ignored.
        if (itemViews.size() > index) {
            View itemView = itemViews.get(index);
            if (unReadVisisable) {
                itemView.findViewById(R.id.unread_icon).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.unread_icon).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties itemViews too, so the set methods reach the rows rendered next.
     */
    public void clearItems() {
        items.clear();
        itemViews.clear();
        this.buttonsContainer.removeAllViews();
    }

    // 清空表格的所有item子View
    public void removeAllItemViews() {
        // Unlike clearItems, this keeps items and itemViews, so the set methods still change the
        // detached row views.
        this.buttonsContainer.removeAllViews();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    // 清除ItemClick事件
    public void clearClickListener() {
        // The listeners read this field on each event, so rows already bound stop reporting clicks
        // at once.
        this.clickListener = null;
    }
}
