/*
 * A month grid for marking sign days. It inflates a card with a title, week-day header, score and
 * text views, plus a grid of CheckableLayout cells, and fills those cells with the month held in
 * dateDisplay. updateCells walks the cells list in order: first the leading days of the previous
 * month, then every day of the month with a date attached, then the trailing days of the next
 * month, and finally it hides any cells left over. Clicks go to CalendarSignClickListener, which
 * edits checkedDates. setDateDisplay and setSignedDates only store values, so refresh must be
 * called to redraw the grid.
 */
package com.calmeria.androidapp.widget.calendarcard;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeria.androidapp.R;
import com.broil.support.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sign calendar card
 */
public class CalendarSign extends RelativeLayout {
    private LinearLayout gridLayout;
    private RelativeLayout borderLayout;
    private TextView titleText;
    private TextView seriesDayText;
    private ImageView backButton;
    private TextView scoreText;
    private TextView supplyText;

    private int layoutResId = R.layout.widget_calendar_sign_item;

    private CellRenderer customRenderer;
    private CellRenderer defaultRenderer;

    private CellClickListener onCellItemClick;

    private ArrayList<CheckableLayout> cells = new ArrayList<>();

    /**
     * The month to show. Any day within it works, because updateCells uses a clone moved to the
     * first day; init fills in the current time when it is null.
     */
    private Calendar dateDisplay;

    List<String> signedDates = new ArrayList<>();// 已签到
    List<String> checkedDates = new ArrayList<>();// 选中待签到
    Context context;

    public CalendarSign(Context context) {
        super(context);
        init(context);
    }

    public CalendarSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarSign(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflation and cell setup are skipped in layout previews, where none of the views below
        // get created.
        if (!isInEditMode()) {
            this.context = context;
            // Inflated without a parent, and added to this view only after the cells have been set
            // up.
            View view = LayoutInflater.from(context).inflate(R.layout.widget_calendar_sign_view, null, false);
            if (dateDisplay == null)
                dateDisplay = Calendar.getInstance();

            borderLayout = (RelativeLayout) view.findViewById(R.id.sign_card_border_layout);
            titleText = (TextView) view.findViewById(R.id.signCardTitle);
            gridLayout = (LinearLayout) view.findViewById(R.id.signCardGrid);
            backButton = (ImageView) view.findViewById(R.id.toolbar_left_img);
            seriesDayText = (TextView) view.findViewById(R.id.card_sign_series_text);
            scoreText = (TextView) view.findViewById(R.id.sign_score_text);
            supplyText = (TextView) view.findViewById(R.id.card_sign_supply_text);

            titleText.setText(DateUtils.format("yyyy年MM月"));

            borderLayout.getLayoutParams();

            ((TextView) view.findViewById(R.id.cardDay7)).setText(R.string.calendar_week_Lords_day);
            ((TextView) view.findViewById(R.id.cardDay1)).setText(R.string.calendar_week_monday);
            ((TextView) view.findViewById(R.id.cardDay2)).setText(R.string.calendar_week_tuesday);
            ((TextView) view.findViewById(R.id.cardDay3)).setText(R.string.calendar_week_wednesday);
            ((TextView) view.findViewById(R.id.cardDay4)).setText(R.string.calendar_week_thursday);
            ((TextView) view.findViewById(R.id.cardDay5)).setText(R.string.calendar_week_friday);
            ((TextView) view.findViewById(R.id.cardDay6)).setText(R.string.calendar_week_saturday);

            CheckableLayout cell;
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // Cells are collected row by row, in child order within each row, so an index into
            // cells maps to a grid position; updateCells depends on that order.
            for (int i = 0; i < gridLayout.getChildCount(); ++i) {
                LinearLayout row = (LinearLayout) gridLayout.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); ++j) {
                    cell = (CheckableLayout) row.getChildAt(j);
                    // Each cell gets its own listener bound to that cell, and its item layout is
                    // inflated into it once here. Later renders change only the tag, visibility
                    // and content.
                    cell.setOnClickListener(new CalendarSignClickListener(this,cell));
                    cell.addView(layoutInflater.inflate(layoutResId, cell, false));
                    cells.add(cell);
                }
            }
            addView(view);
            defaultRenderer = new CalendarDayRenderer(this);
            updateCells();
        }

    }

    /**
     * Calendar numbers Sunday as 1, so this gives the number of cells before a day in a
     * Sunday-first week: Sunday gives 0 and Wednesday (4) gives 3.
     */
    private int zeroBased(int dayOfWeek) {
        return dayOfWeek - 1;
    }

    /**
     * For the month's last day this is one less than the number of trailing cells needed, and
     * updateCells adds the one back. Saturday (7) gives -1, so no trailing cells; Friday (6) gives
     * 0, so one.
     */
    private int remainingDays(int dayOfWeek) {
        return 6 - dayOfWeek;
    }

    private void updateCells() {
        CheckableLayout cell;
        Calendar currentCalendar = (dateDisplay != null) ? (Calendar) dateDisplay
                .clone() : Calendar.getInstance();

        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);

        int previousDays = zeroBased(currentCalendar.get(Calendar.DAY_OF_WEEK));
        Integer cellIndex = 0;

        if (previousDays > 0) {
            Calendar temp = (Calendar) currentCalendar.clone();
            temp.add(Calendar.MONTH, -1);
            // Example: if the 1st is a Wednesday, previousDays is 3. With a 30-day previous month,
            // temp starts at 30 - 3 + 1 = 28, and the loop fills 28, 29 and 30 as disabled cells
            // with no date.
            temp.set(Calendar.DAY_OF_MONTH, temp.getActualMaximum(Calendar.DAY_OF_MONTH) - previousDays + 1);
            for (int i = 0; i < previousDays; ++i) {
                cell = cells.get(cellIndex);
                cell.setTag(new CalendarDayItem(Integer.valueOf(temp.get(Calendar.DAY_OF_MONTH))).setEnabled(false));
                (customRenderer == null ? defaultRenderer : customRenderer).render(cell, (CalendarDayItem) cell.getTag());

                cellIndex += 1;
                temp.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // monthDay starts at 1 and lastDayOfMonth is one past the month's length, so the loop
        // covers every day from 1 through the last.
        int monthDay = currentCalendar.get(Calendar.DATE);
        currentCalendar.set(Calendar.DATE, currentCalendar.getActualMaximum(Calendar.DATE));
        int lastDayOfMonth = currentCalendar.get(Calendar.DATE) + 1;

        while (monthDay < lastDayOfMonth) {
            CalendarDayItem day;
            // Setting the date to monthDay - 1 and then adding one day on a clone gives monthDay
            // itself. For monthDay 1, the lenient Calendar reads day 0 as the previous month's
            // last day, and the add brings it back to the 1st.
            currentCalendar.set(Calendar.DATE, monthDay - 1);
            day = new CalendarDayItem(Integer.valueOf(monthDay)).setEnabled(true);
            // date
            Calendar copy = (Calendar) currentCalendar.clone();
            copy.add(Calendar.DATE, 1);
            // Only days of the shown month get a date, and that is what click handling uses to
            // tell them apart from padding cells.
            day.setDate(copy);
            cell = cells.get(cellIndex);
            cell.setTag(day);
            // Visibility is restored because an earlier update may have hidden this cell.
            cell.setVisibility(View.VISIBLE);
            (customRenderer == null ? defaultRenderer : customRenderer).render(cell, (CalendarDayItem) cell.getTag());
            ++monthDay;
            ++cellIndex;
        }

        // Not enabled next month
        Calendar mCal = (dateDisplay != null) ? (Calendar) dateDisplay
                .clone() : Calendar.getInstance();
        mCal.set(Calendar.DATE, mCal.getActualMaximum(Calendar.DATE));
        int lastDay = remainingDays(mCal.get(Calendar.DAY_OF_WEEK));
        if (lastDay >= 0) {
            for (int i = 0; i < lastDay + 1; i++) {
                cell = cells.get(cellIndex);
                cell.setTag(new CalendarDayItem(Integer.valueOf(i + 1)).setEnabled(false));
                cell.setVisibility(View.VISIBLE);
                (customRenderer == null ? defaultRenderer : customRenderer).render(cell, (CalendarDayItem) cell.getTag());
                cellIndex += 1;
            }
        }

        // Cells past the last filled one are hidden, so a month that needs fewer rows shows no
        // leftover cells.
        if (cellIndex < cells.size()) {
            for (int i = cellIndex; i < cells.size(); i++) {
                cell = cells.get(i);
                cell.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && cells.size() > 0) {
            // Each cell's height is set to one seventh of this view's width, one per column, and
            // only when the layout bounds change.
            int height = (r - l) / 7;
            for (CheckableLayout cell : cells) {
                cell.getLayoutParams().height = height;
            }
        }
    }

    /**
     * Returns the live list that CalendarSignClickListener adds to and removes from, not a copy.
     */
    public List<String> getCheckedDates() {
        return checkedDates;
    }

    public void setOnBackClick(OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
    }

    public void setScoreText(String scoreText) {
        this.scoreText.setText(scoreText);
    }

    public void setSeriesDayText(int days) {
        // The day count sits inside a font colour tag and the text is parsed with Html.fromHtml,
        // so only the numbers inside the tags are coloured.
        String seriesText = "本月您已连续签到<font color='#FF8C00'>" + String.valueOf(days) + "</font>天，当月满签可以获得<font color='#FF8C00'>1</font>次抽奖机会";
        seriesDayText.setText(Html.fromHtml(seriesText));
    }

    public String getSeriesDayText() {
        return seriesDayText.getText().toString();
    }

    public void setCostScoreText(int score) {
        String supplyText = "赶快去参加抽奖吧，每次补签将消耗<font color='#FF8C00'>" + score + "</font>积分";
        this.supplyText.setText(Html.fromHtml(supplyText));
    }

    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    /**
     * Updates the title at once but not the cells, so call refresh to rebuild the grid; the
     * argument must not be null because getTime is called on it.
     */
    public void setDateDisplay(Calendar dateDisplay) {
        this.dateDisplay = dateDisplay;
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月",
                Locale.getDefault());
        titleText.setText(df.format(dateDisplay.getTime()));
    }

    /**
     * Stores the given list itself; the cells are drawn again only on the next refresh.
     */
    public void setSignedDates(List<String> signedDates) {
        this.signedDates = signedDates;
    }

    public CellClickListener getOnCellItemClick() {
        return onCellItemClick;
    }

    public void setOnCellItemClick(CellClickListener onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * Rebuilds every cell from dateDisplay using the current renderer.
     */
    public void refresh() {
        updateCells();
    }
}
