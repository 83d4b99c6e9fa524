/*
 * A callback run once for each signed date string. It shows the image when that string equals the
 * cell's date and never hides it, so the image must be reset before the dates are emitted.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.view.View;
import android.widget.ImageView;

import rx.functions.Action1;

class SignedDateAction implements Action1 {
    final CalendarCardCellRenderer renderer;
    final String date;
    final ImageView dayImage;

    SignedDateAction(CalendarCardCellRenderer renderer, String date, ImageView dayImage) {
        this.renderer = renderer;
        this.date = date;
        this.dayImage = dayImage;
    }

    /**
     * Each emitted item is cast to String, so every element of the observed list must be a String.
     */
    @Override
    public void call(Object o) {
        showSignMark((String) o);
    }

    public void showSignMark(String signedDate) {
        if (signedDate.equals(date)) {
            dayImage.setVisibility(View.VISIBLE);
        }
    }
}
