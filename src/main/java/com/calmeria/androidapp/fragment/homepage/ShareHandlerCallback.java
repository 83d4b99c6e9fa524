/*
 * Turns share result codes posted by SharePopupFragment into user feedback; only code 2 (success)
 * shows a message, and any other code shows nothing.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.os.Handler;
import android.os.Message;

class ShareHandlerCallback implements Handler.Callback {

  final SharePopupFragment shareFragment;

  ShareHandlerCallback(SharePopupFragment fragment) {
    this.shareFragment = fragment;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 2:
        // 成功
        shareFragment.showErrorMessage("分享成功");
        break;
    }
    // Returning false lets the Handler's own handleMessage run as well, and for a plain Handler
    // that does nothing.
    return false;
  }

}
