/*
 * Login activity that checks the mobile number, the password and, once loginFailCount is above
 * zero, a locally drawn captcha, then logs in through dataSource. The login stream passes through
 * LoginUserMapper and ends in LoginSuccessAction or LoginErrorAction, and both of those receive
 * the activity and the JPush registration id. saveUserInfo copies a User into UserPrefs and sets
 * loggedIn. The overridden finish reads that flag and the "index" extra to decide where the app
 * goes next. The package-private fields can be read and changed by those helper classes.
 */
package com.calmeria.androidapp.fragment.comm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageSignCalendarActivity;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.CaptchaHelper;
import com.calmeria.androidapp.util.GridStyler;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.PasswordEditText;
import com.broil.support.widget.ClearEditText;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseToolbarActivity {

    /**
     * Values for the "index" extra that finish reads. INDEX_HOME is 100 and INDEX_SIGN_CALENDAR is
     * 101, while INDEX_RECOMMEND is 2 and INDEX_MY_ACCOUNT is 3. A missing extra gives 0, which
     * matches none of them.
     */
    public static final int INDEX_HOME = 100;
    public static final int INDEX_SIGN_CALENDAR = INDEX_HOME + 1;
    public static final int INDEX_RECOMMEND = 2;
    public static final int INDEX_MY_ACCOUNT = 3;

    @Bind(R.id.login_mobile_cet)
    ClearEditText mobileEditText;
    @Bind(R.id.login_pwd_pet)
    PasswordEditText passwordEditText;
    @Bind(R.id.login_code_layout)
    RelativeLayout loginCodeLayout;
    @Bind(R.id.pic_code_cet)
    ClearEditText picodeEditText;
    @Bind(R.id.service_phone_text)
    TextView serviceTextView;
    @Bind(R.id.code_img)
    ImageView codeImg;
    @Bind(R.id.login_btn)
    Button loginButton;

    /**
     * validateInput fills mobile and password just before login. captchaCode holds the text of the
     * captcha image currently shown.
     */
    String mobile,password,captchaCode;
    /**
     * When this is above zero, validateInput requires the captcha. Nothing in this class raises
     * the count.
     */
    int loginFailCount;
    /**
     * saveUserInfo sets this flag, and finish reads it to choose where to go after login.
     */
    boolean loggedIn;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.login);
        // The bitmap is created before getCode is called, so captchaCode matches the image just
        // drawn; the refresh handler uses the same order.
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        captchaCode = CaptchaHelper.getInstance().getCode();
        // Prefills the last stored mobile number and skips it when that number is empty.
        mobile = new UserPrefs(self).getMobile();
        if (!StringUtils.isEmpty(mobile)){
            mobileEditText.setText(mobile);
        }
        GridStyler.bindServicePhone(self,serviceTextView);
    }

    @OnClick(R.id.login_btn)
    void onLoginClick(){
        if (validateInput()) {
            ActivityUtils.hideSoftInput(self);
            login();
        }
    }

    /**
     * A tap draws a new captcha and replaces the expected code, so a code typed for the old image
     * no longer passes validation.
     */
    @OnClick(R.id.code_img)
    void onCodeImgClick(){
        codeImg.setImageBitmap(CaptchaHelper.getInstance().createBitmap());
        captchaCode = CaptchaHelper.getInstance().getCode();
    }

    @OnClick(R.id.forget_pwd_text)
    void onResetpwdClick(){
        RegisterVerifyActivity.startWithType(self,RegisterVerifyActivity.TYPE_FIND_PWD);
    }

    @OnClick(R.id.register_text)
    void onRegisterClick(){
        RegisterVerifyActivity.startWithType(self,RegisterVerifyActivity.TYPE_REGISTER);
    }


    private void login() {
        // The progress dialog is shown and the button disabled before the request, which blocks
        // repeat taps. Nothing in this class enables the button again.
        showProgressDialog("登录中...");
        //jPush的推送设备id
        String registrationID = JPushInterface.getRegistrationID(self);
        loginButton.setEnabled(false);
        // observeOn comes before flatMap, so LoginUserMapper and both actions run on the main
        // thread.
        Subscription subscription = dataSource.login(mobile, password)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new LoginUserMapper(this, registrationID))
                .subscribe(new LoginSuccessAction(this, registrationID),
                        new LoginErrorAction(this));
        addSubscription(subscription);
    }

    /**
     * Marks the session as logged in for finish and copies each user field into a new UserPrefs.
     * It must run before finish for the logged-in routes to apply.
     */
    void saveUserInfo(User user) {
        loggedIn = true;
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

    private void callServicePhone(){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + AppConstants.servicePhone));
        self.startActivity(intent);
    }

    /**
     * Reads all three inputs and keeps mobile and password in fields for login. It then checks, in
     * order: empty mobile, mobile format, empty password and the password rule. Only when
     * loginFailCount is above zero does it also check for an empty captcha and a case-insensitive
     * match. The first failing check shows its toast and returns false. For example, a valid
     * mobile and password with loginFailCount at 0 return true even when the captcha box is blank.
     */
    boolean validateInput() {
        mobile = mobileEditText.getText().toString();
        password = passwordEditText.getText().toString();
        String code = picodeEditText.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            showToastRes(R.string.empty_mobile);
        } else if (!StringUtils.isMobile(mobile)) {
            showToastRes(R.string.error_mobile);
        } else if (StringUtils.isEmpty(password)) {
            showToastRes(R.string.login_empty_password);
        } else if (!StringUtils.isValidPassword(password)) {
            showToastRes(R.string.login_pwd_input_hint);
        } else {
            if (loginFailCount > 0) {
                if (StringUtils.isEmpty(code)) {
                    showToastRes(R.string.empty_code);
                } else if (!captchaCode.equalsIgnoreCase(code)) {
                    showToastRes(R.string.error_code);
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * After login, the home intent is flagged as a new, cleared task. Index 101 opens the sign
     * calendar instead, 3 adds toMyAccount, 2 adds toRecommend and 100 goes straight home. Any
     * other index posts "product_detail_refresh" on RxBus and just closes this screen. Without
     * login, only index 100 restarts home and every other index just closes. The routes that call
     * finishAffinity also close the activities below this one in the task.
     */
    @Override
    public void finish() {
        // The value defaults to 0 when the screen was opened by start, which passes no index.
        int index = getIntent().getIntExtra("index",0);
        Intent intent = new Intent();
        intent.setClass(this,HomePageFragmentActivity.class);
        if (loggedIn) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            if (index == INDEX_SIGN_CALENDAR){
                HomePageSignCalendarActivity.start(self);
                super.finish();
            }else if (index == INDEX_MY_ACCOUNT){
                intent.putExtra("toMyAccount",true);
                startActivity(intent);
                finishAffinity();
            }else if (index == INDEX_RECOMMEND){
                intent.putExtra("toRecommend",true);
                finishAffinity();
                startActivity(intent);
            }else if (index == INDEX_HOME){
                startActivity(intent);
                finishAffinity();
            }else {
                RxBus.getInstance().post("product_detail_refresh");
                super.finish();
            }
        } else {
            if (index == INDEX_HOME){
                startActivity(intent);
                finishAffinity();
            }else {
                super.finish();
            }
        }
    }

    /**
     * Opens the screen without an index, so finish later takes the default route.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startWithIndex(Context context,int index){
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }
}
