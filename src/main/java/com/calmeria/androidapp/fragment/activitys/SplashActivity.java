/*
 * First-run guide: three full-screen images in an ImageViewPager, and a start button that fades in
 * with scrolling and acts only on the last page. The isSkipToLogin extra decides whether the home
 * screen opens when the guide ends. Page changes are passed to SplashPageChangeListener, and
 * onDestroy recycles any image views held in pageViews.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.widget.imageviewpager.ImageViewPager;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    private ArrayList<View> pageViews = new ArrayList<>();
    /**
     * Defaults to true when the extra is absent, so a plain launch goes on to the home screen.
     */
    private boolean skipToLogin;

    @Bind(R.id.splash_img_start)
    Button imgStart;
    @Bind(R.id.splash_viewpager)
    ImageViewPager pager;
    private ViewPager.OnPageChangeListener pageChangeListener = new SplashPageChangeListener(this);
    /**
     * Set from the number of guide views, 3 here, and used to find the last page.
     */
    int pageCount;

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipToLogin = getIntent().getBooleanExtra("isSkipToLogin", true);
        pager.setOnPagerChangeListener(pageChangeListener);
        ArrayList<View> views = new ArrayList<>();
        ImageView img1 = new ImageView(this);
        img1.setImageResource(R.mipmap.guidance_bg_1);
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img1);
        ImageView img2 = new ImageView(this);
        img2.setImageResource(R.mipmap.guidance_bg_2);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img2);
        ImageView img3 = new ImageView(this);
        img3.setImageResource(R.mipmap.guidance_bg_3);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(img3);
        // pageCount must be set before the pager gets its views, since onStartClick and
        // onPageScrolled compare page indices with it.
        pageCount = views.size();
        pager.setViewPagerViews(views);
    }

    @OnClick(R.id.splash_img_start)
    void onStartClick() {
        // With 3 pages the last index is 2, so clicks on pages 0 and 1 do nothing.
        if (pageCount - 1 == pager.getCurrentItem()) {
            if (skipToLogin) {
                Intent intent = new Intent(this, HomePageFragmentActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * The button's alpha follows the scroll fraction, but only while both page indices lie within
     * 0..pageCount-1.
     */
    public void onPageScrolled(int previous, int next, float percent) {
        if (previous >= 0 && previous < pageCount && next >= 0 && next < pageCount)
        {
            imgStart.setAlpha(percent);
        }
    }

    /**
     * Runs a 500 ms set in which the button fades from half to full opacity while sliding down
     * from 10% of its own height above into place. fillAfter is false, so nothing is held once the
     * set ends. The listener receives the button.
     */
    void animateButton(Button btn) {
        AnimationSet set = new AnimationSet(true);

        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);

        Animation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(500);

        set.setDuration(500);
        set.setFillAfter(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(translateAnimation);

        set.setAnimationListener(new SplashButtonAnimationListener(this, btn));

        btn.startAnimation(set);
    }

    private void recycleImages() {
        // A null or empty list returns at once; only ImageView entries are recycled.
        if (pageViews == null || pageViews.size() == 0) return;
        for (View view : pageViews) {
            if (view instanceof ImageView) {
                ActivityUtils.recycle((ImageView) view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleImages();
    }

    /**
     * skipToLogin is stored as the isSkipToLogin extra that onCreate reads.
     */
    static public void start(Activity owner, boolean skipToLogin) {
        Intent intent;
        intent = new Intent(owner, SplashActivity.class);
        intent.putExtra("isSkipToLogin", skipToLogin);
        owner.startActivity(intent);
    }

}
