/*
 * Success handler for an invite-code submission. It hides the fragment's loading indicator. On
 * errorCode 0 it shows a success message, hides the recommend-person layout and invalidates the
 * root view so it redraws. Otherwise it shows the server's errorMsg.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import com.calmeria.androidapp.data.BaseData;

import rx.functions.Action1;

class SubmitInviteCodeAction implements Action1<BaseData> {

	final Recommend_MainFragment fragment;

	SubmitInviteCodeAction(Recommend_MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void call(BaseData baseData) {
		onSubmitResult(baseData);
	}

	public void onSubmitResult(BaseData baseData) {
		fragment.hideLoading();
		if (baseData.errorCode == 0) {
			fragment.showErrorMessage("邀请码提交成功");
			fragment.recommendPersonLayout.setVisibility(View.GONE);
			fragment.rootView.invalidate();
		} else {
			fragment.showErrorMessage(baseData.errorMsg);
		}
	}
}
