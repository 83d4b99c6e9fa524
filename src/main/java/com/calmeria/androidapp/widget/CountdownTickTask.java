/*
 * Runs one countdown tick on the UI thread: it updates the clock text, then tells the listener
 * onCountdownHidden once 300000 ms (five minutes) or less remain.
 */
package com.calmeria.androidapp.widget;

class CountdownTickTask
        implements Runnable
{

    CountdownTickTask(CountdownClockTimer timer, long millisLeft)
    {
        this.timer = timer;
        this.millisLeft = millisLeft;
    }

    public void run()
    {
        timer.clock.setClockText(millisLeft);
        // Fires on every tick at or below the threshold, not just the first.
        if (millisLeft <= 300000 && timer.clock.listener != null)
            timer.clock.listener.onCountdownHidden(null);
    }

    final CountdownClockTimer timer;
    final long millisLeft;
}
