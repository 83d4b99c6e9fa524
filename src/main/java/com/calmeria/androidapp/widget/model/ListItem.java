package com.calmeria.androidapp.widget.model;

/**
 * A list entry that can be switched on or off as a whole.
 */
public interface ListItem {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
