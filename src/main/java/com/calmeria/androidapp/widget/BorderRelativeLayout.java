/*
 * Draws a light gray hairline along the bottom of the layout, over its children.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that draws a one pixel border line along its bottom edge.
 */
public class BorderRelativeLayout extends RelativeLayout {
    private final Paint borderPaint = new Paint();

    public BorderRelativeLayout(Context context) {
        this(context, null);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(0xFFE0E0E0);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super.dispatchDraw puts the line on top of the children.
        super.dispatchDraw(canvas);
        // y = height - 1 is the last pixel row inside the view, and the default stroke width of 0
        // draws a one-pixel hairline.
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, borderPaint);
    }
}
