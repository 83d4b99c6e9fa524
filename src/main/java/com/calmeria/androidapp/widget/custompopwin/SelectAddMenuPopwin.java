package com.calmeria.androidapp.widget.custompopwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageSignCalendarActivity;
import com.broil.support.utils.DensityUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.zxing.MipcaActivityCapture;

/**
 * Small drop-down menu with scan, record and sign entries; dismissal plays a slide-out animation
 * first.
 */
public class SelectAddMenuPopwin extends PopupWindow implements View.OnClickListener {

	private Activity activity;

	@Bind(R.id.popwin_scan_layout)
	LinearLayout mScanLayout;

	@Bind(R.id.popwin_recode_layout)
	LinearLayout mRecodeLayout;

	@Bind(R.id.popwin_sign_layout)
	LinearLayout mSignLayout;

	private View menuView;
	private BaseAnimatorSet exitAnimator;
	boolean animating; // mark this menu is animating or not

	public SelectAddMenuPopwin(Activity activity, View.OnClickListener listener) {
		super(activity);
		this.activity = activity;
		menuView = LayoutInflater.from(this.activity).inflate(R.layout.popwin_home_menu, null);
		ButterKnife.bind(this, menuView);

		mScanLayout.setOnClickListener(this);
		// The record entry goes straight to the caller's listener, so it does not dismiss this
		// menu itself.
		mRecodeLayout.setOnClickListener(listener);
		mSignLayout.setOnClickListener(this);

		exitAnimator = new SlideTopExit();
		setContentView(menuView);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Fixed width of 135dp, needed before showing so the offset below can use getWidth().
		setWidth(DensityUtils.dpToPx(135.0F, activity));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(false);
	}

	public void showMenuAt(View anchor) {
		// Places the menu near the right edge: screen width minus menu width minus 30px, e.g. 1080
		// - 405 - 30 = 645.
		int px = activity.getWindowManager().getDefaultDisplay().getWidth() - getWidth() - 30;
		showAsDropDown(anchor, px, 5);
	}

	@Override
	public void setOnDismissListener(OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

	/**
	 * Runs the exit animation; the real dismiss happens in the animator listener once it ends or
	 * is cancelled.
	 */
	@Override
	public void dismiss() {
		if (null != exitAnimator)
			exitAnimator.listener(new MenuDismissAnimatorListener(this)).playOn(menuView);
		else
			dismissNow();
	}

	/**
	 * Closes immediately without animating; used as the animation's end step.
	 */
	public void dismissNow() {
		super.dismiss();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.popwin_scan_layout:
				dismiss();
				MipcaActivityCapture.start(activity);
				break;
			// The menu is dismissed before the login check, so it closes whether or not the user
			// is logged in.
			case R.id.popwin_sign_layout:
				dismiss();

				// 如果未登录，则启动登录Activity
				if (null == AnjdApplication.getInstance().loadUserFromPrefs()) {
					LoginActivity.startWithIndex(activity, LoginActivity.INDEX_SIGN_CALENDAR);
					return;
				}

				HomePageSignCalendarActivity.start(activity);
				break;
		}
	}
}
