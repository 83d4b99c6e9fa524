package com.calmeria.androidapp.widget.custompopwin;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.Animator;

/**
 * Finishes the menu's delayed dismiss once the exit animation stops, either normally or by cancel.
 */
class MenuDismissAnimatorListener implements BaseAnimatorSet.AnimatorListener {
	final SelectAddMenuPopwin menu;

	MenuDismissAnimatorListener(SelectAddMenuPopwin menu) {this.menu = menu;}

	@Override
	public void onAnimationStart(Animator animation) {
		menu.animating = true;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Clears the flag before the real dismiss in both end paths so the menu never stays marked
		// as animating.
		menu.animating = false;
		menu.dismissNow();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		menu.animating = false;
		menu.dismissNow();
	}
}
