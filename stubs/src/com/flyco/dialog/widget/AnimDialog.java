// Stand-in for the FlycoDialog library's dialog base: a plain dialog that plays its show/dismiss animations.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.Animator;

public abstract class AnimDialog extends Dialog {
    protected final float density;
    protected LinearLayout root;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dismissing;

    AnimDialog(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Adds the dialog's views to root. */
    protected abstract void buildViews();

    protected int dp(float dp) {
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        buildViews();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f);
        setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public AnimDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public AnimDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (showAnim != null) {
            showAnim.playOn(root);
        }
    }

    /** With a dismiss animation, the dialog closes when the animation ends. */
    @Override
    public void dismiss() {
        if (dismissAnim == null || root == null) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismissing = false;
                AnimDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                dismissing = false;
                AnimDialog.super.dismiss();
            }
        }).playOn(root);
    }
}
