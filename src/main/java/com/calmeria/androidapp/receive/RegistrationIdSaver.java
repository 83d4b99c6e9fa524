/*
 * Success callback for the push-id upload. It stores the id captured when the subscription was
 * made and ignores the response body. Once the id is stored, JPushReceiver skips the upload on
 * later registration broadcasts.
 */
package com.calmeria.androidapp.receive;

import android.content.Context;

import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.data.BaseData;

import rx.functions.Action1;

class RegistrationIdSaver implements Action1<BaseData> {
	final JPushReceiver receiver;
	final Context context;
	final String registrationId;

	RegistrationIdSaver(JPushReceiver receiver, Context context, String registrationId) {
		this.receiver = receiver;
		this.context = context;
		this.registrationId = registrationId;
	}

	@Override
	public void call(BaseData response) {
		saveRegistrationId(response);
	}

	public void saveRegistrationId(BaseData response) {
		// The response is not inspected; any successful emission counts as saved.
		AccountInfo.setRegistrationId(context, registrationId);
	}

}
