/*
 * Shows one month as a grid of checkable cells and redraws it whenever the month is set or refresh
 * is called. init inflates the card layout and collects every cell from the grid's rows in
 * row-major order, giving each one a click listener. Only after that does it build the renderer
 * and show the current month. updateCells maps each cell index to a date, counting from the Sunday
 * on or before the 1st, then builds a CalendarDayItem for each used cell and hands it to the
 * renderer. onLayout then sizes the cells from the card's width.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.calmeria.androidapp.R;

/**
 * Month calendar card with single selection; days listed in signedDates ("yyyy-MM-dd") get a
 * mark. The grid starts on Sunday like CalendarSign.
 */
public class CalendarCard extends RelativeLayout {
    private TextView titleText;
    private CellRenderer renderer;
    private CellClickListener onCellItemClick;
    /**
     * Only its year and month shape the grid. updateCells works on clones, so this object is not
     * changed here, but setDateDisplay keeps the caller's object rather than a copy.
     */
    private Calendar dateDisplay = Calendar.getInstance();

    /**
     * Row-major order: index 0 is the top-left cell, and updateCells treats index i as the i-th
     * day counted from the starting Sunday.
     */
    ArrayList<CheckableLayout> cells = new ArrayList<>();
    List<String> signedDates = new ArrayList<>();

    public CalendarCard(Context context) {
        super(context);
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            // In the layout editor nothing is inflated, so titleText stays null and cells stays
            // empty.
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.widget_calendar_card_view, this, false);
        titleText = (TextView) view.findViewById(R.id.cardTitle);
        LinearLayout gridLayout = (LinearLayout) view.findViewById(R.id.cardGrid);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < gridLayout.getChildCount(); ++i) {
            LinearLayout row = (LinearLayout) gridLayout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); ++j) {
                CheckableLayout cell = (CheckableLayout) row.getChildAt(j);
                cell.setOnClickListener(new CardCellClickListener(this));
                cell.addView(inflater.inflate(R.layout.widget_calendar_card_item, cell, false));
                cells.add(cell);
            }
        }
        addView(view);
        renderer = new CalendarCardCellRenderer(this, context);
        // The renderer and titleText must both exist before this call, because it sets the title
        // and renders every cell.
        setDateDisplay(dateDisplay);
    }

    /**
     * Lays the month out from the Sunday column: the tail of the previous month, this month,
     * then the start of the next month; cells left over are hidden.
     */
    private void updateCells() {
        Calendar calendar = (Calendar) dateDisplay.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Column of the 1st counted from Sunday. DAY_OF_WEEK is 1 for Sunday, so a month starting
        // on a Wednesday (4) gets 3 padding days.
        int previousDays = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar padding = (Calendar) calendar.clone();
        padding.add(Calendar.DAY_OF_MONTH, -previousDays);
        int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks. For example, 3 padding days plus 31 days gives (3 + 31 + 6) /
        // 7 * 7 = 35, which is five rows; a 31-day month starting on Saturday needs 42.
        int used = (previousDays + monthDays + 6) / 7 * 7;
        for (int i = 0; i < cells.size(); i++) {
            CheckableLayout cell = cells.get(i);
            if (i >= used) {
                cell.setVisibility(View.GONE);
                continue;
            }
            boolean inMonth = i >= previousDays && i < previousDays + monthDays;
            // Every used cell shows padding's day of month, including the previous month's tail
            // and the next month's start; only in-month days get a date.
            CalendarDayItem day = new CalendarDayItem(padding.get(Calendar.DAY_OF_MONTH)).setEnabled(inMonth);
            if (inMonth) {
                day.setDate((Calendar) padding.clone());
            }
            cell.setTag(day);
            cell.setVisibility(View.VISIBLE);
            // Selection is cleared on every redraw, so changing the month or calling refresh drops
            // any checked cell.
            cell.setChecked(false);
            // Padding days have no date, so they take no clicks.
            cell.setEnabled(inMonth);
            renderer.render(cell, day);
            // padding advances once per used cell, so it always holds the date of cell i + 1.
            padding.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Square cells: each row is one seventh of the width high.
        if (changed && cells.size() > 0) {
            int height = (r - l) / 7;
            for (CheckableLayout cell : cells) {
                cell.getLayoutParams().height = height;
            }
        }
    }

    public CellClickListener getOnCellItemClick() {
        return onCellItemClick;
    }

    public void setOnCellItemClick(CellClickListener onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * Shows the month of the given date, title and grid.
     */
    public void setDateDisplay(Calendar dateDisplay) {
        this.dateDisplay = dateDisplay;
        titleText.setText(new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(dateDisplay.getTime()));
        updateCells();
    }

    public void setCheckedDates(List<String> dates) {
        // Takes the list itself without copying it and does not redraw; call refresh to re-render
        // the grid.
        this.signedDates = dates;
    }

    public void refresh() {
        updateCells();
    }
}
