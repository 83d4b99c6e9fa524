package com.calmeria.androidapp.widget.imageviewpager;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the pager to the page index carried in msg.what.
 */
class ImageViewPagerHandler extends Handler {
	final ImageViewPager pager;

	ImageViewPagerHandler(ImageViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		pager.viewPager.setCurrentItem(msg.what);
	}
}
