/*
 * Shows the signed-in user's profile and lets them submit a real name and ID card number. onCreate
 * fills the screen from the current User and locks any field the user may no longer change. The
 * next button validates the input into realName and idCard, then sends them through
 * dataSource.registerYibao, flat-mapping the reply through EarningsRequestFunc. The nickname row
 * opens Person_ProfileEditActivity for a result, and onActivityResult shows the returned name.
 */
package com.calmeria.androidapp.fragment.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 完善个人信息页面
 */
public class Person_ProfileActivity extends BaseToolbarActivity {

    @Bind(R.id.profile_name_layout) RelativeLayout profileNameLayout;
    @Bind(R.id.profile_name_text) TextView profileNameText;
    @Bind(R.id.person_profile_img_arrow) ImageView nameArrowImg;
    @Bind(R.id.profile_mobile_text) TextView profileMobileText;
    @Bind(R.id.profile_real_name_text) EditText profileRealNameText;
    @Bind(R.id.profile_idcard_text) EditText profileIdcardText;
    @Bind(R.id.next_btn) Button mNextButton;
    @Bind({R.id.profile_name_input_star, R.id.profile_idcard_input_star})List<ImageView> imgStars;

    /**
     * Read from the launching intent. When true, finish reopens HomePageFragmentActivity before
     * closing.
     */
    boolean backToHomePage;

    @Override
    public int getLayoutId() {
        return R.layout.person_profile_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.person_profile);

        backToHomePage = getIntent().getBooleanExtra("isBackToHomePageActivity", false);

        User user = getCurrentUser();
        // With no signed-in user there is nothing to show, so the screen closes at once. This
        // still goes through the overridden finish.
        if (user == null) {
            finish();
        } else {
            profileNameText.setText(user.userName);
            profileMobileText.setText(StringUtils.maskPhone(user.phone));

            // An attStatus of 1 means the name and ID card are already on record; they are shown
            // read-only without their input stars and cannot be sent again.
            if (user.attStatus == 1) {
                profileRealNameText.setText(user.idName);
                // Clearing the hint stops a placeholder from appearing when the stored idCard is
                // empty.
                profileIdcardText.setHint("");
                profileIdcardText.setText(user.idCard);
                profileRealNameText.setEnabled(false);
                profileIdcardText.setEnabled(false);
                mNextButton.setVisibility(View.GONE);
                // Passes each star image, one at a time on the main thread, to
                // HideImageViewCallback.
                Observable.from(imgStars).observeOn(AndroidSchedulers.mainThread()).subscribe(new HideImageViewCallback(this));
            }

            // A hasChangeName of 1 means the nickname can no longer be edited, so the row is
            // disabled and its arrow is hidden.
            if (user.hasChangeName == 1) {
                profileNameLayout.setEnabled(false);
                nameArrowImg.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.next_btn) void onNextClick() {
        if (validateInput()) {
            ActivityUtils.hideKeyboard(self);
            showLoading();

            // The reply is observed on the main thread and then flat-mapped into a second stream.
            // Its value goes to EarningsUrlCallback, and an error from either step goes to
            // EarningsErrorCallback.
            addSubscription(dataSource.registerYibao(realName, idCard)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new EarningsRequestFunc(this))
                    .subscribe(new EarningsUrlCallback(this), new EarningsErrorCallback(this)));
        }
    }

    /**
     * Stores the values validateInput last read, so it is meant to follow a successful validation.
     * It writes both to UserPrefs and to the object returned by getCurrentUser.
     */
    final void saveUserInfo() {
        UserPrefs prefs = new UserPrefs(self);
        prefs.setIdCard(idCard);
        prefs.setName(realName);

        getCurrentUser().idCard = idCard;
        getCurrentUser().idName = realName;
    }

    String realName;
    String idCard;

    /**
     * Copies both inputs into the fields before any check. It stops at the first failure, in this
     * order: empty name, name rejected by isValidName, empty ID card, ID card rejected by
     * isValidIdCard. Each failure shows one toast; for example, a valid name with a blank ID card
     * shows person_profile_error_input and returns false.
     */
    boolean validateInput() {
        boolean legal = false;
        realName = profileRealNameText.getText().toString();
        idCard = profileIdcardText.getText().toString();

        if (StringUtils.isEmpty(realName)) {
            showToastRes(R.string.person_profile_error_input);
        } else if (!StringUtils.isValidName(realName)) {
            showToastRes(R.string.person_profile_name_illegal);
        } else if (StringUtils.isEmpty(idCard)) {
            showToastRes(R.string.person_profile_error_input);
        } else if (!StringUtils.isValidIdCard(idCard)) {
            showToastRes(R.string.person_profile_error_input);
        } else {
            legal = true;
        }

        return legal;
    }

    /**
     * Hands the nickname currently on screen to the editor, which is launched for
     * REQUEST_CODE_MODIFY_NAME.
     */
    @OnClick(R.id.profile_name_layout) void onProfileNameClick() {
        String text = profileNameText.getText().toString();
        Person_ProfileEditActivity.start(self, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the nickname editor's result is handled. A null data intent, as when the editor is
        // left with back, changes nothing.
        if (requestCode == Person_ProfileEditActivity.REQUEST_CODE_MODIFY_NAME) {
            if (data != null) {
                String nickname = data.getStringExtra("modifyContent");
                profileNameText.setText(nickname);

                // Re-reads hasChangeName from the current user and applies the same lock as
                // onCreate.
                if (getCurrentUser().hasChangeName == 1) {
                    profileNameLayout.setEnabled(false);
                    nameArrowImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override public void finish() {
        if (backToHomePage) {
            Intent intent = new Intent(self, HomePageFragmentActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task and makes the
            // home page the new root.
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.finish();
    }

    public static void start(Activity ctx, boolean isBackToHomePage) {
        Intent intent = new Intent(ctx, Person_ProfileActivity.class);
        intent.putExtra("isBackToHomePageActivity", isBackToHomePage);
        ctx.startActivity(intent);
    }
}
