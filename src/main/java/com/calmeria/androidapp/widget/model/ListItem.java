/*
 * A contract for list rows that can report and change whether they are clickable.
 */
package com.calmeria.androidapp.widget.model;

public interface ListItem {
    boolean isClickable();

    void setClickable(boolean enabled);
}
