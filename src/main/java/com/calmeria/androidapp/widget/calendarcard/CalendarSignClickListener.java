/*
 * On click, toggles a sign cell between checked and unchecked, keeps the CalendarSign's
 * checkedDates list in step with the cell, and then passes the click to the sign's listener if one
 * is set.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.view.View;
import android.widget.TextView;

import com.calmeria.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class CalendarSignClickListener implements View.OnClickListener {
    final CalendarSign sign;
    final CheckableLayout layout;

    CalendarSignClickListener(CalendarSign sign, CheckableLayout layout) {
        this.sign = sign;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {

        Calendar item = ((CalendarDayItem) view.getTag()).getDate();
        // Padding cells from other months carry no date, so clicks on them are ignored entirely,
        // listener call included.
        if (item != null) {
            TextView signText = (TextView) layout.findViewById(R.id.calendar_sign_day);
            ((CheckableLayout) view).setChecked(!((CheckableLayout) view).isChecked());
            // The cell's day label is hidden while the cell is checked and shown again when it is
            // unchecked.
            signText.setVisibility(((CheckableLayout) view).isChecked() ? View.INVISIBLE : View.VISIBLE);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale
                    .getDefault());
            String dateString = formatter.format(item.getTime());

            // Dates are kept as yyyy-MM-dd text. Checking contains before removing or adding means
            // the list holds at most one entry per date, provided only this listener edits it.
            if (sign.checkedDates.contains(dateString)) {
                sign.checkedDates.remove(dateString);
            } else {
                sign.checkedDates.add(dateString);
            }

            if (sign.getOnCellItemClick() != null)
                sign.getOnCellItemClick().onCellClick(view, (CalendarDayItem) view.getTag());
        }
    }
}
