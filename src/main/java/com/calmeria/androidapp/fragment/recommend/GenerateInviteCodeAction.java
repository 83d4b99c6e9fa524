/*
 * Success handler for an invite-code generation request. It hides the fragment's loading
 * indicator. On errorCode 0 it records the code on the loaded user and in preferences, then shows
 * it in place of the generate layout. Any other code shows the server's errorMsg.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.view.View;

import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.util.UserPrefs;

import rx.functions.Action1;

class GenerateInviteCodeAction implements Action1<BaseData> {

	final Recommend_MainFragment fragment;
	/**
	 * The reply is not read for the code; this value is the one saved and displayed.
	 */
	final String code;

	GenerateInviteCodeAction(Recommend_MainFragment fragment, String code) {
		this.fragment = fragment;
		this.code = code;
	}

	@Override
	public void call(BaseData baseData) {
		onGenerateResult(baseData);
	}

	public void onGenerateResult(BaseData baseData) {
		fragment.hideLoading();
		if (baseData.errorCode == 0) {
			AnjdApplication.getInstance().loadUserFromPrefs().inviteCode = code;
			new UserPrefs(fragment.activity).setInviteCode(code);
			
			fragment.showErrorMessage("邀请码生成成功");
			fragment.personCodeLayout.setVisibility(View.VISIBLE);
			fragment.generateCodeLayout.setVisibility(View.GONE);
			
			fragment.personCodeText.setText(code);
		} else {
			fragment.showErrorMessage(baseData.errorMsg);
		}
	}
}
