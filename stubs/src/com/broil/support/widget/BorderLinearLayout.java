// Stand-in for the broil support library's BorderLinearLayout (a LinearLayout drawing a thin top and bottom border).
package com.broil.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BorderLinearLayout extends LinearLayout {

    private final Paint borderPaint = new Paint();

    public BorderLinearLayout(Context context) {
        this(context, null);
    }

    public BorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(0xFFDDDDDD);
        borderPaint.setStrokeWidth(1);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, getWidth(), 0, borderPaint);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, borderPaint);
    }
}
