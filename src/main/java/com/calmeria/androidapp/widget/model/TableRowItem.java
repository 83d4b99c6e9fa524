/*
 * Holds the display data of one table row: title, optional subtitle, image resource, subtitle
 * colour and the state of an optional switch. Each constructor sets one combination of these and
 * leaves the rest at their defaults. Every field can still be changed afterwards through its
 * setter, and clickability is exposed through ListItem.
 */
package com.calmeria.androidapp.widget.model;

/**
 * Plain mutable row model. By default a row is clickable and visible, not checked, and its switch is disabled.
 */
public class TableRowItem implements ListItem {
    /**
     * -1 means no image was given. Only the (int, String) constructor and setImageResId change it.
     */
    private int imageResId = -1;
    private String title;
    /**
     * Stays null unless a constructor with two or three string-led arguments, or setSubtitle,
     * supplies it.
     */
    private String subtitle;
    private boolean clickable = true;
    private boolean checked = false;
    private boolean switchEnabled = false;
    private boolean visible = true;
    /**
     * Marks the row as a switch row, and checked and switchEnabled describe that switch. Only the
     * boolean constructor and setSwitch set it.
     */
    private boolean switchRow = false;

    /**
     * -1 means no colour was given. Only the colour constructor and setSubTitleColor assign it.
     */
    private int subTitleColor = -1;

    public TableRowItem(String titleStr) {
        title = titleStr;
    }

    public TableRowItem(String titleStr, String subtitleStr) {
        title = titleStr;
        subtitle = subtitleStr;
    }

    /**
     * The only constructor that can make a row unclickable; every other one keeps the default of
     * true.
     */
    public TableRowItem(String titleStr, String subtitleStr, boolean clickable) {
        title = titleStr;
        subtitle = subtitleStr;
        this.clickable = clickable;
    }

    public TableRowItem(int imageResId, String titleStr) {
        this.imageResId = imageResId;
        title = titleStr;
    }

    public TableRowItem(String titleStr, String subtitleStr, int subTitleColor) {
        title = titleStr;
        subtitle = subtitleStr;
        this.subTitleColor = subTitleColor;
    }

    /**
     * This constructor leaves subtitle null and imageResId and subTitleColor at -1.
     */
    public TableRowItem(String titleStr, boolean checked, boolean switchEnabled) {
        // Also sets switchRow, so a row built this way reports isSwitch as true with no separate
        // call.
        this.checked = checked;
        title = titleStr;
        this.switchEnabled = switchEnabled;
        switchRow = true;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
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
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSwitchEnabled() {
        return switchEnabled;
    }

    public void setSwitchEnabled(boolean switchEnabled) {
        this.switchEnabled = switchEnabled;
    }

    /**
     * visible starts true and changes only through setVisible.
     */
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

    /**
     * clickable starts true and changes only through the (String, String, boolean) constructor or
     * setClickable.
     */
    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

}
