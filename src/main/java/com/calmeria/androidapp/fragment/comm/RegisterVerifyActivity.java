/*
 * Runs the first step of registration or password recovery: it reads a mobile number and an
 * optional invite code and checks an image captcha drawn on the device. Input that passes goes to
 * registerOne, and the result goes to helper actions along with the invite code that was sent.
 * captchaCode must always match the image on screen; onCreate and onCodeImgClick both set the two
 * together. In password-recovery mode the protocol row and the invite-code row are hidden.
 */
package com.calmeria.androidapp.fragment.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.StringUtils;
import com.broil.support.widget.ClearEditText;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterVerifyActivity extends BaseToolbarActivity {

    @Bind(R.id.register_mobile_cet)
    ClearEditText mobileEditText;
    @Bind(R.id.invite_code_layout)
    RelativeLayout inviteCodeLayout;
    @Bind(R.id.pic_code_cet)
    ClearEditText picCodeCet;
    @Bind(R.id.code_img)
    ImageView codeImg;
    @Bind(R.id.invite_code_cet)
    ClearEditText inviteCodeCet;
    @Bind(R.id.check_protocol)
    AppCompatCheckBox agreeCheck;
    @Bind(R.id.tv_protocol_link)
    TextView protocolText;
    @Bind(R.id.protocol_layout)
    LinearLayout protocolLayout;

    String mobile;
    private String captchaCode;

    /**
     * RegisterActivity also reads these values from the "type" extra to pick its own mode.
     */
    public static final int TYPE_REGISTER = 0;
    public static final int TYPE_FIND_PWD = 1;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.register_verify_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            type = bundle.getInt("type");
            // The default keeps the field empty instead of null when no invite code was passed.
            inviteCodeCet.setText(bundle.getString("inviteCode", ""));
        }
        if (type == TYPE_FIND_PWD) {
            setToolbarTitleRes(R.string.findback_pwd);
            protocolLayout.setVisibility(View.GONE);
            inviteCodeLayout.setVisibility(View.GONE);
        } else {
            setToolbarTitleRes(R.string.register);
        }
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        // The image and the stored code are set together, and validateInput compares the typed
        // text against captchaCode.
        captchaCode = CaptchaHelper.getInstance().getCode();
    }

    @OnClick(R.id.code_img)
    void onCodeImgClick() {
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        captchaCode = CaptchaHelper.getInstance().getCode();
    }

    @OnClick(R.id.register_next_btn)
    void onNextClick(){
        // The keyboard is hidden before validation, so it goes away even when a toast reports an
        // error.
        ActivityUtils.hideKeyboard(self);
        if(validateInput()){
            checkInviteCode();
        }
    }

    private void checkInviteCode() {
        showLoading();
        // Read at click time, so an empty field sends an empty invite code.
        final String inviteCode = inviteCodeCet.getText().toString();
        addSubscription(dataSource.registerOne(mobile, inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterVerifyResultAction(this, inviteCode),
                        new RegisterVerifyErrorAction(this)));
    }

    private boolean validateInput() {

        // Saved to the field because checkInviteCode reads mobile later; validateInput has to run
        // first.
        mobile = mobileEditText.getText().toString();
        String picCode = picCodeCet.getText().toString();

        if (StringUtils.isEmpty(mobile)) {
            showToastRes(R.string.empty_mobile);
            return false;
        }
        if (!StringUtils.isValidMobile(mobile)) {
            showToastRes(R.string.error_mobile);
            return false;
        }
        if (StringUtils.isEmpty(picCode)) {
            showToastRes(R.string.empty_code);
            return false;
        }
        // The comparison ignores case, so typing "ab3k" for the code "AB3K" passes.
        if (!captchaCode.equalsIgnoreCase(picCode)) {
            showToastRes(R.string.error_code);
            return false;
        }
        return true;
    }

    /**
     * No invite code is stored, so onCreate falls back to an empty field.
     */
    public static void startWithType(BaseActivity context, int type) {
        Intent intent = new Intent(context, RegisterVerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The type is always TYPE_REGISTER here, so the invite code and protocol rows stay visible.
     */
    public static void startWithInviteCode(BaseActivity context, String code) {
        Intent intent = new Intent(context, RegisterVerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_REGISTER);
        bundle.putString("inviteCode", code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
