/*
 * Renders one cell of the sign calendar from its day item, the CalendarSign's context, and its
 * signedDates and checkedDates lists of "yyyy-MM-dd" strings. Each call first resets the cell's
 * background, mark image and text, then applies the padding, today, signed and checked states.
 * Finally it decides whether the cell can be tapped.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Default renderer of the sign calendar: greys padding days, circles today, marks signed days and
 * restores the checked state from checkedDates. Only past or current days not yet signed can be
 * picked for a supplementary sign-in.
 */
class CalendarDayRenderer implements CellRenderer {
    final CalendarSign sign;

    CalendarDayRenderer(CalendarSign sign) {
        this.sign = sign;
    }

    @Override
    public void render(CheckableLayout cell, CalendarDayItem day) {
        // The cell's first child is the inflated item layout that holds both the day text and the
        // mark image.
        TextView dayText = (TextView) cell.getChildAt(0).findViewById(R.id.calendar_sign_day);
        ImageView signImage = (ImageView) cell.getChildAt(0).findViewById(R.id.label_img);
        Calendar item = day.getDate();
        Calendar today = Calendar.getInstance();
        dayText.setText(day.getDay().toString());
        dayText.setBackgroundResource(R.drawable.calendar_item_bg);
        // The reset comes first so that a cell rendered again does not keep an earlier today
        // circle or mark.
        signImage.setVisibility(View.INVISIBLE);
        if (item == null) {
            dayText.setTextColor(sign.context.getResources().getColor(R.color.grey500));
            cell.setChecked(false);
            dayText.setVisibility(View.VISIBLE);
            return;
        }
        // Uses the same pattern and default locale that the strings in signedDates and
        // checkedDates need for contains to match.
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.getTime());
        // Compares calendar days only, so the time of day does not matter.
        boolean isToday = item.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && item.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        if (isToday) {
            dayText.setBackgroundResource(R.drawable.circle_calendar_orange);
            dayText.setTextColor(sign.context.getResources().getColor(R.color.white));
        } else {
            dayText.setTextColor(sign.context.getResources().getColor(R.color.grey800));
        }
        boolean signed = sign.signedDates.contains(dateString);
        if (signed) {
            signImage.setVisibility(View.VISIBLE);
        }
        boolean checked = sign.checkedDates.contains(dateString);
        cell.setChecked(checked);
        dayText.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        // A day is tappable only if it is unsigned and is today or earlier. For example, an
        // unsigned yesterday is tappable, while a signed yesterday or any future day is not.
        cell.setClickable(!signed && (isToday || item.before(today)));
    }
}
