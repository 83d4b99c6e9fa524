package com.calmeria.androidapp.widget.custompopwin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.data.entities.User;
import com.broil.support.utils.hash.ByteTransformer;
import com.zxing.encoding.QrCodeEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QrCodePopwin extends PopupWindow {

	private Activity activity;

	@Bind(R.id.popwin_qrcode_img)
	ImageView qrcode_img;

	/**
	 * Full-screen dimmed popup showing a QR code of the share link; any tap releases dismisses it.
	 */
	public QrCodePopwin(Activity activity) {
		super(activity);
		this.activity = activity;

		View view = LayoutInflater.from(this.activity).inflate(R.layout.popwin_qrcode_layout, null);
		ButterKnife.bind(this, view);
		try {
			// A failed encode leaves the image view empty but the popup is still built and shown.
			Bitmap bitmap = new QrCodeEncoder(280, activity, buildShareUrl()).encode();
			qrcode_img.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.PopwinAnim);
		setBackgroundDrawable(new ColorDrawable(0xB0000000));

		view.setOnTouchListener(new QrCodeDismissTouchListener(this));
	}

	/**
	 * Builds the share URL as base URL plus "?code=" and the encoded invite value; falls back to
	 * the phone when no invite code is set.
	 */
	private String buildShareUrl() {
		StringBuilder b = new StringBuilder();
		b.append(AccountInfo.getShareBaseUrl(activity));
		b.append("?code=");

		// Assumes a stored user exists; with none this throws before the QR code is drawn.
		User user = AnjdApplication.getInstance().loadUserFromPrefs();
		String invite = StringUtils.isEmpty(user.inviteCode) ? user.phone : user.inviteCode;

		try {
			// The transformed bytes are URL-encoded so they survive as a query value; on encoding
			// failure the URL ends at "?code=".
			b.append(URLEncoder.encode(ByteTransformer.transform(invite.getBytes()), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return b.toString();
	}

	public void showAtCenter(View v) {
		showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
