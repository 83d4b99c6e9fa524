/*
 * Closes the owner's sharePopup when a touch lifts, and returns true for every touch event so each
 * event is consumed here.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
  final SharePopupFragment owner;

  PopupTouchListener(SharePopupFragment owner) {
    this.owner = owner;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_UP){
      owner.sharePopup.dismiss();
    }
    return true;
  }
}
