/*
 * Draws one calendar cell from its CalendarDayItem; CalendarDayRenderer is one implementation.
 */
package com.calmeria.androidapp.widget.calendarcard;

public interface CellRenderer {
    void render(CheckableLayout cell, CalendarDayItem item);
}
