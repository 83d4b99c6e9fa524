/*
 * Turns share-result codes posted by ShareHelper into toasts on the handler's thread. Only code 2,
 * sent on completion, shows one.
 */
package com.calmeria.androidapp.model;

import android.os.Handler;
import android.os.Message;

class ShareHandlerCallback implements Handler.Callback {

	final ShareHelper shareHelper;

	ShareHandlerCallback(ShareHelper s) {
		this.shareHelper = s;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what){
			case 2:
				shareHelper.showToast("分享成功");
				break;

		}
		// Returning false leaves the message unconsumed, so codes 0 and 1 simply fall through with
		// no effect.
		return false;
	}

}
