/*
 * Callback for a tap on a calendar cell, given the tapped view and its day item.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.view.View;

public interface CellClickListener {
    void onCellClick(View v, CalendarDayItem item);
}
