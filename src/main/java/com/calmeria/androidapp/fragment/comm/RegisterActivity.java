/*
 * Runs the second step of sign-up or password recovery for a phone number passed in the intent
 * extras. It asks for a verification code as soon as it opens. On the button press it reads the
 * password and code into fields. Then it either registers with the optional invite code or resets
 * the password, depending on type. The data-source observables are observed on the main thread,
 * and their results go to helper action classes. validateInput must fill password and verifyCode
 * before doRegister or resetPassword reads them.
 */
package com.calmeria.androidapp.fragment.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.CommonWebView;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.GridStyler;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.PasswordEditText;
import com.broil.support.widget.ClearEditText;
import com.jakewharton.rxbinding.widget.RxCompoundButton;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterActivity extends BaseToolbarActivity {

    @Bind(R.id.check_protocol)
    AppCompatCheckBox agreeCheck;
    @Bind(R.id.verify_mobile_text)
    TextView verifyMobileText;
    @Bind(R.id.register_pwd_pet)
    PasswordEditText registerPwdPet;
    @Bind(R.id.resend_button)
    Button resendButton;
    @Bind(R.id.pic_code_cet)
    ClearEditText verifyCodeCet;
    @Bind(R.id.register_btn)
    Button registerBtn;
    @Bind(R.id.tv_protocol_link)
    TextView protocolLink;
    @Bind(R.id.protocol_layout)
    LinearLayout protocolLayout;

    @Bind(R.id.service_phone_text)
    TextView serviceTextView;

    /**
     * Read from the "phoneNum" extra and sent unchanged with every request.
     */
    String phoneNum;
    /**
     * Stays null until validateInput runs.
     */
    String password;
    /**
     * May be null when the caller put no invite code in the extras; it is passed as-is to
     * register.
     */
    private String inviteCode;
    private String verifyCode;
    // 0: 注册, 1: 找回密码
    private int type;

    /**
     * Not private, so other classes in this package can read and change it, as can handler and
     * countdownRunnable.
     */
    int countdownSeconds = 60;

    /**
     * Created while the activity is constructed, so it posts to the looper of that thread, which
     * is the main thread.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable = new CountdownTask(this);


    @Override
    public int getLayoutId() {
        return R.layout.register_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.register);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNum = bundle.getString("phoneNum");
            // getInt returns 0 when the key is absent, and 0 equals TYPE_REGISTER.
            type = bundle.getInt("type");
            inviteCode = bundle.getString("inviteCode");
        } else {
            showToast("手机号无效");
            finish();
        }
        // In password recovery the agreement row is hidden, because only registration checks
        // agreeCheck.
        if (type == RegisterVerifyActivity.TYPE_FIND_PWD) {
            setToolbarTitleRes(R.string.findback_pwd);
            registerBtn.setText(getString(R.string.reset_pwd));
            protocolLayout.setVisibility(View.GONE);
        } else {
            setToolbarTitleRes(R.string.register);
            setupProtocolText(protocolLink);
        }
        GridStyler.styleServicePhone(self, serviceTextView);
        // A code is requested right away, so the user does not have to tap resend for the first
        // one.
        requestVerifyCode();
        // RxBinding emits the current checked state as soon as this subscribes, and then again on
        // each change.
        RxCompoundButton.checkedChanges(agreeCheck).subscribe(new AgreeCheckSubscriber(this));
    }

    @OnClick(R.id.resend_button)
    void onResendClick() {
        ActivityUtils.hideKeyboard(self);
        requestVerifyCode();
    }

    @OnClick(R.id.register_btn)
    void onRegisterClick() {
        if (validateInput()) {
            ActivityUtils.hideKeyboard(self);
            // The button is disabled once input passes validation, before the agreement check or
            // any request.
            registerBtn.setEnabled(false);
            // The agreement is only required when registering; type 1 goes straight to
            // resetPassword.
            if (type == RegisterVerifyActivity.TYPE_REGISTER) {
                if (!agreeCheck.isChecked()) {
                    showToastRes(R.string.register_need_agree_protocol);
                } else {
                    doRegister();
                }
            } else {
                resetPassword();
            }
        }
    }

    private void requestVerifyCode() {
        showLoading();
        // observeOn moves the success and error callbacks to the main thread so they can update
        // views.
        addSubscription(dataSource.sendVerificationCode(phoneNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCodeSuccessAction(this),
                        new VerifyCodeErrorAction(this)));
    }

    private void doRegister() {
        showLoading();
        // The push registration id is read once and passed to both the second mapping step and the
        // success action.
        final String registerId = JPushInterface.getRegistrationID(self);
        // The steps run in order: register, then RegisterResultMapper, then
        // RegisterRegistrationIdMapper. An error at any stage goes to RegisterErrorAction, and the
        // success action is not called.
        addSubscription(dataSource.register(phoneNum, password, verifyCode, inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RegisterResultMapper(this))
                .flatMap(new RegisterRegistrationIdMapper(this, registerId))
                .subscribe(new RegisterSuccessAction(this, registerId),
                        new RegisterErrorAction(this)));
    }

    /**
     * Not private so helper classes in this package can call it. It copies eight User fields into
     * a new UserPrefs.
     */
    void saveUser(User user) {
        UserPrefs userPrefs = new UserPrefs(self);
        userPrefs.setNickName(user.userName);
        userPrefs.setName(user.idName);
        userPrefs.setIdCard(user.idCard);
        userPrefs.setMobile(user.phone);
        userPrefs.setPrivateCode(user.privateToken);
        userPrefs.setAccountStatus(user.attStatus);
        userPrefs.setInviteCode(user.inviteCode);
        userPrefs.setNickNameChanged(user.hasChangeName);
    }

    private void resetPassword() {
        showLoading();
        // Uses the phoneNum, password and verifyCode held in fields; the invite code is not sent
        // when resetting.
        addSubscription(dataSource.resetPassword(phoneNum, password, verifyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PasswordResetSubscriber(this), new ResetPwdErrorAction(this)));
    }

    /**
     * Reads both inputs into fields that the request methods use later, so it must run before
     * doRegister or resetPassword. Checks run in order and only the first failure shows a
     * toast.
     */
    private boolean validateInput() {
        verifyCode = verifyCodeCet.getText().toString();
        password = registerPwdPet.getText().toString();

        if (StringUtils.isEmpty(password)) {
            showToastRes(R.string.empty_password);
            return false;
        } else if (!StringUtils.isValidPassword(password)) {
            showToastRes(R.string.login_pwd_input_hint);
            return false;
        } else if (StringUtils.isEmpty(verifyCode)) {
            showToastRes(R.string.empty_verifycode);
            return false;
        }
        return true;
    }

    /**
     * type is stored as the "type" extra: 0 registers, 1 resets the password.
     */
    public static void start(Context context, String phoneNumber, String inviteCode, int type) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreate reads: "phoneNum", "inviteCode" and "type".
        bundle.putString("phoneNum", phoneNumber);
        bundle.putString("inviteCode", inviteCode);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void setupProtocolText(TextView protocolText) {
        String protocolName = "示例平台服务协议";
        // With the 8-character name plus the two brackets, the string is 10 characters long, and
        // the span covers indexes 0 to 10.
        SpannableString ss = new SpannableString("《" + protocolName + "》");
        ss.setSpan(new ProtocolClickableSpan(protocolName), 0, ss.toString().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the appended bracketed name carries the span, so clicking the lead-in text does
        // nothing.
        protocolText.setText("我已认真阅读并完全同意");
        protocolText.append(ss);
        // Without LinkMovementMethod, touches on the TextView would never reach the ClickableSpan.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws the agreement name as an orange link without an underline and opens the agreement page
     * when tapped.
     */
    private class ProtocolClickableSpan extends ClickableSpan {
        String title;

        public ProtocolClickableSpan(String title) {
            this.title = title;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link color and underline of ClickableSpan are
            // not applied. Only this color and the no-underline setting take effect.
            ds.setColor(getResources().getColor(R.color.holo_orange_light));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Opens a fixed agreement address in the web view and uses the span's title as the
            // page title.
            CommonWebView.start(self, title, "https://m.lender.example/register-agreement.htm?from=app");
        }
    }
}
