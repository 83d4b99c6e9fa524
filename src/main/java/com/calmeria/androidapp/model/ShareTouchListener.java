/*
 * Dismisses the share popup when a touch on its root view lifts. Returning true consumes every
 * touch event, including those that cause no dismissal.
 */
package com.calmeria.androidapp.model;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {

	final ShareHelper shareHelper;

	ShareTouchListener(ShareHelper s) {
		this.shareHelper = s;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			shareHelper.popupWindow.dismiss();

		return true;
	}

}
