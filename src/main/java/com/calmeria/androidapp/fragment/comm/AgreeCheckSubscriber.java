/*
 * Turns each emitted Boolean into the register button's enabled state, so the button can be
 * pressed only while the value is true.
 */
package com.calmeria.androidapp.fragment.comm;

import rx.functions.Action1;

class AgreeCheckSubscriber implements Action1<Boolean> {
	final RegisterActivity activity;

	AgreeCheckSubscriber(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void call(Boolean aBoolean) {
		handleAgreeCheck(aBoolean);
	}

	public void handleAgreeCheck(Boolean isChecked) {
		activity.registerBtn.setEnabled(isChecked);
	}
}
