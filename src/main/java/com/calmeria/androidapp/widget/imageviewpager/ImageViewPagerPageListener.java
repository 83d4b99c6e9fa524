package com.calmeria.androidapp.widget.imageviewpager;

import android.support.v4.view.ViewPager;

/**
 * Forwards page events to the pager's optional listener, after the pager's own update on
 * selection.
 */
class ImageViewPagerPageListener implements ViewPager.OnPageChangeListener {
	final ImageViewPager pager;

	ImageViewPagerPageListener(ImageViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int arg0) {
		// The pager updates its own state before the outside listener sees the new page.
		pager.onPageChanged(arg0);
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageSelected(arg0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageScrolled(arg0, arg1, arg2);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageScrollStateChanged(arg0);
		}
	}
}
