package com.calmeria.androidapp.widget.custompopwin;

import android.view.MotionEvent;
import android.view.View;

class BillTypePopwinTouchListener implements View.OnTouchListener {
	final BillTypePopwin popwin;

	BillTypePopwinTouchListener(BillTypePopwin popwin) {
		this.popwin = popwin;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any release on the content closes the popup; all touches are consumed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			popwin.closeWindow();
		}

		return true;
	}
}
