package com.calmeria.androidapp.widget.model;

/**
 * Plain mutable row model. By default a row is enabled and visible, and not selected or expanded.
 */
public class TableRowItem implements ListItem {
    /**
     * -1 means no index was given. Only the (int, String) constructor and setIndex change it.
     */
    private int index = -1;// 选中或默认的下标
    private String title;
    private String subtitle;
    private boolean enabled = true;
    private boolean selected = false;
    private boolean expanded = false;
    private boolean visible = true;
    private boolean switchRow = false;

    /**
     * -1 means no count was given. Only the count constructor and setCount assign it.
     */
    private int count = -1;

    public TableRowItem(String titleStr) {
        title = titleStr;
    }

    public TableRowItem(String titleStr, String subtitleStr) {
        title = titleStr;
        subtitle = subtitleStr;
    }

    public TableRowItem(String titleStr, String subtitleStr, boolean enabled) {
        title = titleStr;
        subtitle = subtitleStr;
        this.enabled = enabled;
    }

    public TableRowItem(int index, String titleStr) {
        this.index = index;
        title = titleStr;
    }

    public TableRowItem(String titleStr, String subtitleStr, int count) {
        title = titleStr;
        subtitle = subtitleStr;
        this.count = count;
    }

    /**
     * This constructor leaves subtitle null and index and count at -1.
     */
    public TableRowItem(String titleStr, boolean selected, boolean expanded) {
        this.selected = selected;
        title = titleStr;
        this.expanded = expanded;
        switchRow = true;
    }

    public int getImageResId() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String titleStr) {
        title = titleStr;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSubTitleColor() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSwitchEnabled() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSwitch() {
        return switchRow;
    }

    public void setSwitch(boolean switchRow) {
        this.switchRow = switchRow;
    }

    @Override
    public boolean isClickable() {
        return enabled;
    }

    @Override
    public void setClickable(boolean enabled) {
        this.enabled = enabled;
    }

}
