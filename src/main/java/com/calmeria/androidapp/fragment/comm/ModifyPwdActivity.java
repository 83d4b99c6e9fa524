/*
 * Password change activity that shows a locally drawn captcha and checks the old password, the new
 * password and the typed code. It then sends the change through dataSource, and
 * ModifyPwdResultAction or ModifyPwdErrorAction handles the result on the main thread.
 * validateInput must run before submitModify because it fills the oldPassword and newPassword
 * fields that the request reads.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.PasswordEditText;
import com.broil.support.widget.ClearEditText;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ModifyPwdActivity extends BaseToolbarActivity {

    @Bind(R.id.modify_old_pwd)
    PasswordEditText modifyOldPwd;
    @Bind(R.id.modify_new_pwd)
    PasswordEditText modifyNewPwd;
    @Bind(R.id.code_img)
    ImageView codeImg;
    @Bind(R.id.pic_code_cet)
    ClearEditText picCodeCet;


    /**
     * captchaCode matches the image on screen because each new bitmap is followed at once by
     * getCode.
     */
    String oldPassword,newPassword,captchaCode;

    @Override
    public int getLayoutId() {
        return R.layout.person_modify_pwd_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.modify_login_pwd);
        // The bitmap is created before getCode is called, so the stored code belongs to this
        // image.
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        captchaCode = CaptchaHelper.getInstance().getCode();
    }

    @OnClick(R.id.code_img)
    void onCodeImgClick(){
        // A refresh replaces the expected code, so text typed for the previous image will fail
        // validation.
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        captchaCode = CaptchaHelper.getInstance().getCode();
    }

    @OnClick(R.id.confirm_btn)
    void onConfirmModifyClick(){
        if (validateInput()) {
            ActivityUtils.hideSoftInput(self);
            submitModify();
        }
    }

    private void submitModify() {
        // The loading state is shown before the request starts, and the subscription is registered
        // with the base activity.
        showLoading();
        Subscription subscription = dataSource.modifyPassword(oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyPwdResultAction(this),
                        new ModifyPwdErrorAction(this));
        addSubscription(subscription);
    }


    /**
     * Checks, in order, that the old password is not empty, that the new password is not empty,
     * that the new password passes isValidPassword, that the captcha is not empty, and that the
     * captcha equals captchaCode ignoring case. Only the first failure shows a toast. The old
     * password is only checked for emptiness, not against the password rule.
     */
    private boolean validateInput(){
        boolean validated = false;
        String code = picCodeCet.getText().toString();
        oldPassword = modifyOldPwd.getText().toString();
        newPassword = modifyNewPwd.getText().toString();

        if (StringUtils.isEmpty(oldPassword)) {
            showToastRes(R.string.modify_empty_old_pwd);
        } else if (StringUtils.isEmpty(newPassword)) {
            showToastRes(R.string.empty_password);
        } else if (!StringUtils.isValidPassword(newPassword)) {
            showToastRes(R.string.login_pwd_input_hint);
        }else if (StringUtils.isEmpty(code)) {
            showToastRes(R.string.empty_code);
        } else if (!code.equalsIgnoreCase(captchaCode)) {
            showToastRes(R.string.error_code);
        } else {
            validated = true;
        }
        return validated;
    }

    /**
     * Starts the screen with an explicit Intent and passes no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPwdActivity.class);
        activity.startActivity(intent);
    }
}
