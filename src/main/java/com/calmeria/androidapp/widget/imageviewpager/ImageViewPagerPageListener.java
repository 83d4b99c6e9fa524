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
	public void onPageSelected(int position) {
		// The pager updates its own state before the outside listener sees the new page.
		pager.onPageChanged(position);
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageScrollStateChanged(state);
		}
	}
}
