/*
 * Edits the user's nickname and returns it to the caller. start passes the current text as
 * objContent, and onCreate prefills the field with it. Saving validates the text into newContent
 * and sends it through dataSource.saveNickName; NameChangeCallback or NameChangeErrorCallback
 * handles the reply. onNameSaved updates the cached user and the prefs, then returns the name as
 * modifyContent with RESULT_OK.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.broil.support.widget.ClearEditText;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改昵称页面
 */
public class Person_ProfileEditActivity extends BaseToolbarActivity {

    /**
     * 请求修改昵称
     */
    public static final int REQUEST_CODE_MODIFY_NAME = 400;

    @Bind(R.id.profile_name_text) ClearEditText strEditText;

    String originalContent;

    @Override
    public int getLayoutId() {
        return R.layout.person_profile_edit_layout_activity;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_profile_modify_name);

        // Expects the bundle that start puts on the intent.
        originalContent = getIntent().getExtras().getString("objContent");
        strEditText.setText(originalContent);
        if (!StringUtils.isEmpty(originalContent)) {
            // Puts the cursor after the prefilled text; for a 5-character name that is index 5.
            strEditText.setSelection(originalContent.length());
        }
    }

    @OnClick(R.id.save_btn) void onSaveClick() {
        // The keyboard is hidden before validation, so it also closes when a toast rejects the
        // name.
        ActivityUtils.hideKeyboard(self);

        if (validateName()) {
            submitName();
        }
    }

    private void submitName() {
        showLoading();
        addSubscription(dataSource.saveNickName(newContent).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NameChangeCallback(this), new NameChangeErrorCallback(this)));
    }

    final void onNameSaved() {
        // The cached user and the stored nickname are updated before returning, so the caller can
        // read the new name right away.
        AnjdApplication.getInstance().loadUserFromPrefs().userName = newContent;

        UserPrefs prefs = new UserPrefs(self);
        prefs.setNickName(newContent);

        Intent data = new Intent();
        data.putExtra("modifyContent", newContent);
        setResult(RESULT_OK, data);
        finish();
    }

    String newContent;
    /**
     * Accepts any text of 4 or more characters, including text equal to the original. For example,
     * "abc" shows person_profile_error_name and "abcd" passes. newContent is set before any check.
     */
    boolean validateName() {
        boolean legal = false;
        newContent = strEditText.getText().toString();
        if(StringUtils.isEmpty(newContent)) {
            showToastRes(R.string.person_profile_empty_name);
        } else if(newContent.length() < 4) {
            showToastRes(R.string.person_profile_error_name);
        } else if(newContent.equals(originalContent)) {
            legal = true;
        } else {
            legal = true;
        }
        return legal;
    }

    public static void start(Activity ctx, String objContent) {
        Intent intent = new Intent(ctx, Person_ProfileEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("objContent", objContent);
        intent.putExtras(bundle);
        ctx.startActivityForResult(intent, Person_ProfileEditActivity.REQUEST_CODE_MODIFY_NAME);
    }
}
