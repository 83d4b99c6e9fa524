/*
 * Counts down the resend delay: while countdownSeconds is nonzero, each run shows it and reposts
 * the activity's countdownRunnable after 1000 ms. At zero, it resets the count to 60 and enables
 * resending again.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

class CountdownTask implements Runnable {
	final RegisterActivity activity;

	CountdownTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.countdownSeconds != 0) {
			// Post-decrement shows the current value before lowering it; for example, 60 shows
			// "60s" and then stores 59.
			this.activity.resendButton.setText((activity.countdownSeconds--) + "s后重发");
            this.activity.handler.postDelayed(this.activity.countdownRunnable, 1000L);
		} else {
			activity.countdownSeconds = 60;
			activity.resendButton.setEnabled(true);
			activity.resendButton.setText("重新发送");
			activity.serviceTextView.setVisibility(View.VISIBLE);
		}
	}
}
