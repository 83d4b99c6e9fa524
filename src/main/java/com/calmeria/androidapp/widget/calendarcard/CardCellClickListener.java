/*
 * Gives a CalendarCard single selection: a click clears the checked state of every cell in
 * card.cells, checks the clicked cell, and then reports it to the card's listener if one is set.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.view.View;

class CardCellClickListener implements View.OnClickListener {
    final CalendarCard card;

    CardCellClickListener(CalendarCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        for (CheckableLayout cell : card.cells) {
            cell.setChecked(false);
        }
        ((CheckableLayout) view).setChecked(true);

        if (card.getOnCellItemClick() != null) {
            card.getOnCellItemClick().onCellClick(view, (CalendarDayItem) view.getTag());
        }
    }
}
