/*
 * Draws a thin horizontal bar split at the progress point, with the percentage text in the gap
 * between the reached part and the unreached part. setProgress clamps the value and redraws.
 * onMeasure asks for the taller of the bar and one line of text. onDraw places the text at the
 * split, keeps it inside the padding and leaves textOffset of space on each side of it.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage drawn as text between the reached and the
 * unreached part of the bar. Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;
    private int progress = 0;
    private boolean textVisible = true;

    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        reachedPaint.setColor(0xFFFF8C00);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFFFF8C00);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisible = visibility == ProgressTextVisibility.Visible;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ascent is negative, so descent - ascent is the full height of a text line.
        int height = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted height at the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // With 200 px between the paddings, progress 50 puts the split 100 px past left.
        float reachedEnd = left + (right - left) * progress / MAX;
        float top = centerY - barHeight / 2;
        float bottom = centerY + barHeight / 2;
        if (!textVisible) {
            // Without text, the two rects meet exactly at the split.
            canvas.drawRect(left, top, reachedEnd, bottom, reachedPaint);
            canvas.drawRect(reachedEnd, top, right, bottom, unreachedPaint);
            return;
        }
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // The text sits at the end of the reached part and is kept inside the view.
        float textStart = Math.min(reachedEnd, right - textWidth);
        // With 200 px and a 20 px wide "100%", reachedEnd is 200 and textStart is 180, so the
        // label stays inside. At progress 0, textStart equals left and no reached rect is drawn.
        if (textStart - textOffset > left) {
            canvas.drawRect(left, top, textStart - textOffset, bottom, reachedPaint);
        }
        // Subtracting half of descent + ascent puts the vertical middle of the text on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        if (textStart + textWidth + textOffset < right) {
            canvas.drawRect(textStart + textWidth + textOffset, top, right, bottom, unreachedPaint);
        }
    }
}
