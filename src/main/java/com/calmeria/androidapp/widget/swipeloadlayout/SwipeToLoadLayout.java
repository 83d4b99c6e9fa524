/*
 * Moves all children by one shared vertical offset to open a gap at the top or bottom.
 * onInterceptTouchEvent takes over a gesture once the finger passes the touch slop toward an edge
 * the target cannot scroll past. onTouchEvent then sets the offset to half the finger travel. On
 * release, the layout either enters refreshing or loading more, which parks the offset at the
 * trigger distance, or snaps back to 0. onLayout applies the offset, dispatchDraw writes the state
 * hint in the gap, and callers end a state with setRefreshing(false) or setLoadingMore(false).
 */
package com.calmeria.androidapp.widget.swipeloadlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.calmeria.androidapp.R;

/**
 * Holds the list (id swipe_target) and moves it with the finger: pulling down at the top starts a
 * refresh, pulling up at the bottom loads more. setRefreshing(true) and setLoadingMore(true) on an
 * idle layout call the matching listener, and the hint text stays shown until the state is ended.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    /**
     * 60dp in pixels, for example 180px at density 3. It is both the release threshold and the
     * offset held while refreshing or loading.
     */
    private final int triggerOffset;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y of the down event. Drag distances are measured from here, so they include the slop.
     */
    private float downY;
    private boolean dragging;
    // > 0 while the header shows, < 0 while the footer shows
    private int offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        hintPaint.setColor(0xFF757575);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        // The listener fires only on the change from false to true, so repeated
        // setRefreshing(true) calls do not trigger it again.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        // If refreshing ends while loading more is still on, the current offset is kept instead of
        // dropping to 0.
        moveTo(refreshing ? triggerOffset : (loadingMore ? offset : 0));
        if (start && refreshListener != null) {
            // Called synchronously after the offset is set.
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        // Mirror of setRefreshing, using the footer gap below the target.
        moveTo(loadingMore ? -triggerOffset : (refreshing ? offset : 0));
        if (start && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private View getTarget() {
        View target = findViewById(R.id.swipe_target);
        // Without a swipe_target child, the first child is the one checked for scrolling.
        return target != null ? target : getChildAt(0);
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        // onLayout reads offset, so a new layout is needed; invalidate redraws the hint.
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = getTarget();
                // No new drag starts while a refresh or load is running.
                if (refreshing || loadingMore || target == null) {
                    break;
                }
                // canScrollVertically(target, -1) being false means the target is already at its
                // top.
                if (dy > touchSlop && refreshEnabled && !ViewCompat.canScrollVertically(target, -1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreEnabled && !ViewCompat.canScrollVertically(target, 1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the child
        // receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Half the finger travel: a 400px pull gives an offset of 200, which is past a
                    // 180px trigger.
                    int dy = (int) ((ev.getY() - downY) / 2);
                    // A direction whose feature is off yields 0, so the target does not move that
                    // way.
                    moveTo(dy > 0 ? (refreshEnabled ? dy : 0) : (loadMoreEnabled ? dy : 0));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= triggerOffset) {
                    // Sets the offset to exactly triggerOffset and calls the listener if a refresh
                    // was not already running.
                    setRefreshing(true);
                } else if (offset <= -triggerOffset) {
                    setLoadingMore(true);
                } else {
                    // Below the threshold the content jumps straight back to 0 with no animation.
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child fills the padded area exactly, whatever its own layout params say.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child gets the same offset: positive shifts them down and negative shifts them
            // up.
            int top = getPaddingTop() + offset;
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Half of descent plus ascent; subtracting it from a gap's centre centres the text
        // vertically there.
        float textY = (hintPaint.descent() + hintPaint.ascent()) / 2;
        if (offset > 0) {
            // Picks one of three texts by state: refreshing, pulled past the threshold, or still
            // short of it.
            String hint = refreshing ? "正在刷新..." : (offset >= triggerOffset ? "释放立即刷新" : "下拉刷新");
            canvas.drawText(hint, getWidth() / 2f, offset / 2f - textY, hintPaint);
        } else if (offset < 0) {
            String hint = loadingMore ? "正在加载..." : (-offset >= triggerOffset ? "释放加载更多" : "上拉加载更多");
            // The footer gap spans height + offset to height, so its centre is height + offset /
            // 2.
            canvas.drawText(hint, getWidth() / 2f, getHeight() + offset / 2f - textY, hintPaint);
        }
    }
}
