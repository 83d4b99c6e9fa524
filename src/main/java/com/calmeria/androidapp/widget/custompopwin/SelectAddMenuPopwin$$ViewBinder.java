package com.calmeria.androidapp.widget.custompopwin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

/**
 * Binds the three menu rows; each lookup fails if the view is missing from the layout.
 */
public class SelectAddMenuPopwin$$ViewBinder<T extends SelectAddMenuPopwin> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each field is cast to LinearLayout, so the layout must use that type for these ids.
		target.mScanLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.popwin_scan_layout, "field 'mScanLayout'"), R.id.popwin_scan_layout, "field 'mScanLayout'");
		target.mRecodeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.popwin_recode_layout, "field 'mRecodeLayout'"), R.id.popwin_recode_layout, "field 'mRecodeLayout'");
		target.mSignLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.popwin_sign_layout, "field 'mSignLayout'"), R.id.popwin_sign_layout, "field 'mSignLayout'");
	}

	/**
	 * Drops all three view references when unbound.
	 */
	@Override
	public void unbind(T target) {
		target.mScanLayout = null;
		target.mRecodeLayout = null;
		target.mSignLayout = null;
	}
}
