package com.calmeria.androidapp.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the time left as HH:mm:ss; the timer ticks once a second and tells the listener when
 * 5 minutes or less are left and when the time is up.
 */
public class CountdownClock extends TextView {
    Context context;
    OnCountdownListener listener;
    private CountdownClockTimer timer;

    public CountdownClock(Context context) {
        super(context);
        this.context = context;
    }

    public CountdownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void start(Activity ctx, long millis) {
        // The activity passed here replaces the context given to the constructor.
        this.context = ctx;
        // Any running timer is cancelled first, so only one counts down.
        stop();
        timer = new CountdownClockTimer(this, millis, 1000);
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setClockListener(OnCountdownListener listener) {
        this.listener = listener;
    }

    void setClockText(long millisLeft) {
        long seconds = millisLeft / 1000;
        // 3725000 ms gives "01:02:05". Hours do not wrap, so 90000 s gives "25:00:00". Leftover
        // milliseconds are dropped.
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface OnCountdownListener {
        void onCountdownFinished(Object clock);

        void onCountdownHidden(Object clock);
    }
}
