// Stand-in for the FlycoAnimation library's SlideTopExit (slides the view out upwards, fading).
package com.flyco.animation.SlideExit;

import android.view.View;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class SlideTopExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float to = -250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, to),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
