/*
 * A ScrollView that intercepts a touch only when ScrollView itself would and a GestureDetector
 * judges the drag mainly vertical, so horizontal drags stay with the child views.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView
{

	private GestureDetector gestureDetector;
	View.OnTouchListener touchListener;

	public VerticalScrollView(Context context)
	{
		super(context);
		initGesture(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initGesture(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initGesture(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// The && short-circuits, so the detector is fed only the events for which ScrollView's own
		// check returns true.
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	private void initGesture(Context context)
	{
		gestureDetector = new GestureDetector(context, new ScrollGestureListener());
		// Turns off fading edges for every constructor path.
		setFadingEdgeLength(0);
	}


	class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
	{

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY)
		{
			//垂直方向滚动
			return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
