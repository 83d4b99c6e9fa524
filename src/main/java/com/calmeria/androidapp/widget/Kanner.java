/*
 * Auto-playing banner carousel on a ViewPager. setTopEntities builds one ImageView per page, loads
 * each banner image with Picasso, starts on page 1 and schedules scrollTask 3 seconds later. Page
 * i shows banner (i + size - 1) % size, the same mapping onClick uses to report the tapped banner.
 * onPageScrollStateChanged clears autoPlay while the user drags; when scrolling stops on an outer
 * copy, it jumps without animation to the real page that copy shows. Attach and detach restart and
 * cancel the scheduled task.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calmeria.androidapp.data.entities.Banner;
import com.calmeria.androidapp.widget.imageviewpager.ImageViewPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel. Pages are laid out as [last, 1..size, first] so that it can scroll round:
 * the two outer pages are copies, and the pager jumps to the real page once it settles on one.
 * Playback pauses while the user drags.
 */
public class Kanner extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    boolean autoPlay;
    /**
     * Mirrors the pager's selected page, updated in onPageSelected.
     */
    int currentItem;
    List<Banner> items = new ArrayList<>();
    ViewPager viewPager;
    Handler handler = new Handler();
    Runnable scrollTask = new KannerScrollTask(this);
    private OnBannerClickListener listener;

    public Kanner(Context context) {
        this(context, null);
    }

    public Kanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void setTopEntities(List<Banner> banners) {
        handler.removeCallbacks(scrollTask);
        items = banners;
        List<View> views = new ArrayList<>();
        // For 3 banners this makes 5 pages showing banners 2, 0, 1, 2, 0; an empty list makes no
        // pages.
        for (int i = 0; items.size() > 0 && i < items.size() + 2; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            Picasso.with(getContext()).load(items.get((i + items.size() - 1) % items.size()).advertPath).into(imageView);
            views.add(imageView);
        }
        viewPager.setAdapter(new ImageViewPagerAdapter(views, false));
        if (items.size() > 0) {
            currentItem = 1;
            viewPager.setCurrentItem(1, false);
            autoPlay = true;
            // Only a non-empty list turns autoPlay on and schedules the first run.
            handler.postDelayed(scrollTask, 3000);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Uses the same mapping as the pages: with 3 banners, page 4 reports banner 0.
            listener.onBannerClick(v, items.get((viewPager.getCurrentItem() + items.size() - 1) % items.size()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            autoPlay = false;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            autoPlay = true;
            // With 3 banners, settling on page 0 jumps to page 3, and settling on page 4 jumps to
            // page 1; the jump is unanimated because both pages show the same banner.
            if (viewPager.getCurrentItem() == 0) {
                viewPager.setCurrentItem(items.size(), false);
            } else if (viewPager.getCurrentItem() == items.size() + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a second run from being queued.
        handler.removeCallbacks(scrollTask);
        if (items.size() > 0) {
            handler.postDelayed(scrollTask, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(scrollTask);
    }

    public interface OnBannerClickListener {
        void onBannerClick(View v, Banner banner);
    }
}
