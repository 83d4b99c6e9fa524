/*
 * Passes each click that the debouncing base class lets through to the register activity's
 * onResendClick; the clicked view is not passed on.
 */
package com.calmeria.androidapp.fragment.comm;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResendClickListener extends DebouncingOnClickListener {
	final RegisterActivity$$ViewBinder binder;
	final RegisterActivity activity;

	ResendClickListener(RegisterActivity$$ViewBinder mViewBinder,
			RegisterActivity activity) {
		binder = mViewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View paramView) {
		activity.onResendClick();
	}

}
