/*
 * Handles each gesture itself in onTouchEvent. The down event picks the row under the finger and
 * closes any other open row. A mostly horizontal move past the touch slop becomes a swipe that
 * scrolls that row between closed and fully open, and the release snaps the row to whichever side
 * is nearer. Events that never become a swipe go to the normal ListView handling.
 */
package com.calmeria.androidapp.widget.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows open a menu when swiped to the left; a tap on a menu item is reported with
 * the row's adapter position. Only one row is open at a time.
 */
public class SwipeMenuListView extends ListView {
    SwipeMenuCallback menuCreator;
    OnMenuItemClickListener menuItemClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private int startScrollX;
    /**
     * The row under the finger for the current gesture; null when the touch lands on no
     * SwipeMenuLayout.
     */
    private SwipeMenuLayout touchRow;
    /**
     * The row left open by the last swipe; it is closed when a later gesture starts on another
     * row.
     */
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCallback menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new SwipeMenuAdapter(this, adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives -1 when off any row, so the index is out of range and
                // getChildAt returns null.
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchRow = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
                if (openRow != null && openRow != touchRow) {
                    openRow.close();
                    openRow = null;
                }
                // Starting from the row's current scroll lets a swipe on an open row close it.
                startScrollX = touchRow == null ? 0 : touchRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The horizontal distance must beat both the slop and the vertical distance. The
                // check is skipped once swiping is set.
                if (!swiping && touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // The list stops its own press and scroll handling for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Clamped to 0 through menuWidth. For example, with a 180px menu, a closed row
                    // dragged 100px left scrolls to 100 and 300px left to 180, and an open row
                    // dragged 60px right scrolls to 120.
                    int scrollX = Math.max(0, Math.min(touchRow.getMenuWidth(), (int) (startScrollX - dx)));
                    touchRow.scrollTo(scrollX, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Opens once past half the menu width: with a 180px menu, 120 opens and 80
                    // closes.
                    if (touchRow.getScrollX() > touchRow.getMenuWidth() / 2) {
                        touchRow.open();
                        openRow = touchRow;
                    } else {
                        touchRow.close();
                    }
                    // Consumed so the list does not also treat the release as a row click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * index is the button's position in the menu, and position is the row's last bound adapter
         * position; returning true keeps the menu open.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
