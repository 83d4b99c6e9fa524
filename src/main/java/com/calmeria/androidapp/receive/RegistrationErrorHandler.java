/*
 * Error callback for the push-id upload: call forwards to handleError, and the registration id
 * stays unsaved, so a later broadcast retries.
 */
package com.calmeria.androidapp.receive;

import rx.functions.Action1;

class RegistrationErrorHandler implements Action1<Throwable> {
	final JPushReceiver receiver;

	RegistrationErrorHandler(JPushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void call(Throwable error) {
		handleError(error);
	}

	public void handleError(Throwable error) {
	}
}
