/*
 * Drives a CountdownClock: each tick is handed to the UI thread as a CountdownTickTask, and on
 * finish the clock's listener, if set, gets onCountdownFinished.
 */
package com.calmeria.androidapp.widget;

import android.app.Activity;
import android.os.CountDownTimer;

class CountdownClockTimer extends CountDownTimer
{
    final CountdownClock clock;
    CountdownClockTimer(CountdownClock clock, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.clock = clock;
    }

    public void onFinish()
    {
        if (clock.listener != null)
            clock.listener.onCountdownFinished(null);
    }

    public void onTick(long millisUntilFinished)
    {
        ((Activity)clock.context).runOnUiThread(new CountdownTickTask(this, millisUntilFinished));
    }
}
