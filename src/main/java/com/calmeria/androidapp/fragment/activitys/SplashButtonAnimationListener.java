/*
 * Keeps a button unclickable while its animation runs, turning clicks off when the animation
 * starts and back on when it ends, so it cannot be tapped mid-animation.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.view.animation.Animation;
import android.widget.Button;

class SplashButtonAnimationListener implements Animation.AnimationListener {

    final SplashActivity activity;

    final Button button;

    SplashButtonAnimationListener(SplashActivity activity, Button button) {

        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        button.setClickable(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // ignored
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.setClickable(true);
    }
}
