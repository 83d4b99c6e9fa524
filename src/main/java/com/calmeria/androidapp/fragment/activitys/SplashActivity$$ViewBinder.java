/*
 * Binds SplashActivity for ButterKnife: it finds the start button and the image pager by id and
 * stores them on the target. A debouncing listener is hung on the button that calls onStartClick.
 * unbind clears both fields.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.widget.imageviewpager.ImageViewPager;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_img_start, "field 'imgStart' and method 'onStartClick'");
    target.imgStart = finder.<Button>castView(view, R.id.splash_img_start, "field 'imgStart'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled, so
    // a double tap calls onStartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.splash_viewpager, "field 'pager'");
    target.pager = finder.<ImageViewPager>castView(view, R.id.splash_viewpager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.imgStart = null;
    target.pager = null;
  }
}
