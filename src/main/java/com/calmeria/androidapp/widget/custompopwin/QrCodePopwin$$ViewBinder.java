package com.calmeria.androidapp.widget.custompopwin;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calmeria.androidapp.R;

/**
 * Binds the QR image view from the inflated popup layout; the view is required.
 */
public class QrCodePopwin$$ViewBinder<T extends QrCodePopwin> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.qrcode_img = (ImageView) finder.castView((View) finder.findRequiredView(source,
				R.id.popwin_qrcode_img, "field 'qrcode_img'"), R.id.popwin_qrcode_img, "field 'qrcode_img'");
	}

	@Override
	public void unbind(T target) {
		target.qrcode_img = null;
	}
}
