package com.calmeria.androidapp.widget.imageviewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Adapter that can fake an endless loop by reporting a huge count and wrapping positions.
 */
public class ImageViewPagerAdapter extends PagerAdapter {
	private List<View> views = null;
	private int count = 0;
	private boolean loop = false;

	public ImageViewPagerAdapter(List<View> views, boolean loop) {
		this.views = views;
		this.count = views.size();
		this.loop = loop;
	}

	@Override
	public int getCount() {
		// In loop mode the count is Integer.MAX_VALUE so swiping never reaches an end.
		return loop ? Integer.MAX_VALUE : count;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		if (loop) {
			// Wraps the virtual position onto the real list, e.g. 7 % 3 = 1; an empty list would
			// divide by zero.
			position = position % count;
		}
		// A view can still be attached from an earlier position, so it is detached before
		// re-adding.
		if (views.get(position).getParent() != null) {
			((ViewPager)views.get(position).getParent()).removeView(views.get(position));
		}
		((ViewPager)container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// 视图会复用，此处不移除
	}
}
