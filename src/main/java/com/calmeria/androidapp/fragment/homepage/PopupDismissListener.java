/*
 * When the popup this listener is attached to is dismissed, it also dismisses the owning
 * SharePopupFragment's sharePopup.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final SharePopupFragment owner;

  PopupDismissListener(SharePopupFragment owner) {
    this.owner = owner;
  }

  @Override public void onDismiss() {
    owner.sharePopup.dismiss();
  }
}
