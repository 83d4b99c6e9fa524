package com.calmeria.androidapp.widget.custompopwin;

import android.view.MotionEvent;
import android.view.View;

class QrCodeDismissTouchListener implements View.OnTouchListener {
	final QrCodePopwin popwin;

	QrCodeDismissTouchListener(QrCodePopwin popwin) {
		this.popwin = popwin;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Dismisses on finger release only; returning true consumes every touch on the content.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			popwin.dismiss();
		}
		return true;
	}
}
