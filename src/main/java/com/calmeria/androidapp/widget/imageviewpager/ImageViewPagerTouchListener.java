package com.calmeria.androidapp.widget.imageviewpager;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses auto-scroll while a finger is down or moving and resumes it on any other action.
 */
class ImageViewPagerTouchListener implements View.OnTouchListener {
	final ImageViewPager pager;

	ImageViewPagerTouchListener(ImageViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				pager.autoScroll = false;
				// Reset on every down/move so the pager treats the gesture as a fresh start.
				pager.scrolled = false;
				break;
			case MotionEvent.ACTION_UP:
				pager.autoScroll = true;
				break;
			default:
				pager.autoScroll = true;
				break;
		}
		// Touches pass to the pager's optional listener; with none the event is not consumed.
		if (pager.touchListener != null) {
			return pager.touchListener.onTouch(v, event);
		}
		return false;
	}
}
