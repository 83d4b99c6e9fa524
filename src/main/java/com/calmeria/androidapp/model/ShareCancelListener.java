/*
 * Closes the share popup when the cancel text view is tapped, going through the helper's
 * popupWindow field.
 */
package com.calmeria.androidapp.model;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {

	final ShareHelper shareHelper;

	ShareCancelListener(ShareHelper s) {
		this.shareHelper = s;
	}

	@Override
	public void onClick(View v) {
		shareHelper.popupWindow.dismiss();
	}

}
