/*
 * Draws one day cell of a CalendarCard. A cell whose date is today is highlighted, a cell with no
 * date gets grey text, and a sign mark is shown when the card's signedDates list holds the cell's
 * date. Each render first resets the mark and background. It then runs a SignedDateAction over
 * every entry of signedDates, which switches the mark on for a match, so both sides must use the
 * yyyy-MM-dd text form for a match to happen.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.Observable;

class CalendarCardCellRenderer implements CellRenderer {
    final CalendarCard card;

    final Context context;

    CalendarCardCellRenderer(CalendarCard card, Context context) {
        this.card = card;
        this.context = context;
    }

    @Override
    public void render(CheckableLayout view, CalendarDayItem day) {
        TextView dayTextView = (TextView) view.getChildAt(0).findViewById(R.id.calendar_day);
        ImageView signImage = (ImageView) view.getChildAt(0).findViewById(R.id.label_img);
        Calendar item = day.getDate();
        Calendar today = Calendar.getInstance();

        // Cells are rendered again in place, so the mark and background left by an earlier render
        // are cleared before the checks below.
        signImage.setVisibility(View.INVISIBLE);
        dayTextView.setBackgroundResource(R.drawable.calendar_item_bg);

        if (item != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale
                    .getDefault());
            String dateString = formatter.format(item.getTime());
            // Today is matched field by field on year, month and day of month, so the time of day
            // plays no part.
            if (item.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    item.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    item.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                dayTextView.setBackgroundResource(R.drawable.circle_calendar_orange);
                dayTextView.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                dayTextView.setBackgroundResource(R.drawable.calendar_item_bg);
                dayTextView.setTextColor(context.getResources().getColor(R.color.grey800));
            }

            // Observable.from emits each signed date in turn to the action, which compares it
            // against this cell's formatted date.
            SignedDateAction action = new SignedDateAction(this, dateString, signImage);
            Observable.from(card.signedDates).subscribe(action);

        } else {
            // A null date means a cell with no date attached; it gets the lighter grey text and
            // keeps the default background set above.
            dayTextView.setTextColor(context.getResources().getColor(R.color.grey500));
        }
        dayTextView.setText(day.getDay().toString());
    }
}
