/*
 * Registered as the share popup's dismiss listener; on dismissal it calls dismiss on the helper's
 * popupWindow.
 */
package com.calmeria.androidapp.model;

import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {

	final ShareHelper shareHelper;

	ShareDismissListener(ShareHelper s) {
		this.shareHelper = s;
	}

	@Override
	public void onDismiss() {
		shareHelper.popupWindow.dismiss();
	}

}
