/*
 * Common base for the app's activities, covering layout setup, RxJava subscription cleanup,
 * one-shot location lookup, the daily sign check and shared dialogs. onCreate removes the title
 * bar, inflates the subclass layout, binds views, puts the activity on the ActivityStack and then
 * calls the onActivityReady hook. Subscriptions added through addSubscription last until
 * onDestroy, which unsubscribes them, removes the activity from the stack and destroys any
 * location client. Each onResume runs the daily sign check for a logged-in user and reports the
 * resume to the analytics agent.
 */
package com.calmeria.androidapp.fragment.activitys.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.app.ActivityStack;
import com.calmeria.androidapp.app.ApiProvider;
import com.calmeria.androidapp.app.ApiService;
import com.calmeria.androidapp.app.AppConstants;
import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.data.entities.User;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.NetworkUtil;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.customdialog.NetToastDialog;
import com.broil.support.utils.DateUtils;
import com.broil.support.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity self;

    /**
     * One API service instance shared by all activities, created when the class loads.
     */
    public static final ApiService dataSource = ApiProvider.getApiService();

    public LocationChangeListener locationListener;

    public AMapLocationClientOption locationOption = null;

    public AMapLocationClient locationClient = null;

    /**
     * Created by the first addSubscription call and unsubscribed in onDestroy.
     */
    private CompositeSubscription subscriptions;

    protected ProgressDialog progressDialog;

    protected NetToastDialog netToastDialog;

    public abstract int getLayoutId();

    /**
     * Hook run at the end of onCreate, after the views are bound and the activity is on the stack.
     */
    public void onActivityReady() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before content is set, so this call comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        onActivityReady();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    /**
     * Starts a single low-power location fix. Results arrive in LocationChangeListener, which
     * stops the client once a fix succeeds.
     */
    protected void startLocation() {
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式。
        locationOption.setNeedAddress(true);//设置是否返回地址信息
        locationOption.setOnceLocation(true);     //设置该监听定位一次
        locationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI
        locationOption.setMockEnable(false);//设置是否允许模拟
        locationOption.setInterval(2 * 60 * 1000);//设置定位间隔,单位毫秒

        //初始化定位监听
        locationListener = new LocationChangeListener();
        //初始化定位客户端
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位客户端参数
        locationClient.setLocationOption(locationOption);
        //设置定位客户端监听
        locationClient.setLocationListener(locationListener);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Stops and destroys the client and nulls both fields, so a second call or the later onDestroy
     * does not touch the destroyed client.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Handles location results: error code 0 means success, any other code is only logged, and a
     * null result is ignored.
     */
    public class LocationChangeListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                if (loc.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    loc.getLocationType();//获取当前定位结果来源
                    loc.getLatitude();//获取纬度
                    loc.getLongitude();//获取经度
                    loc.getAddress();//获取地址信息
                    //获取国家信息
                    loc.getCountry();
                    //获取省信息
                    loc.getProvince();
                    //获取城市信息
                    loc.getCity();
                    //获取城区信息
                    loc.getDistrict();
                    //获取街道信息
                    loc.getStreet();
                    //获取街道门牌号信息
                    loc.getStreetNum();
                    //获取城市编码
                    loc.getCityCode();
                    //获取地区编码
                    loc.getAdCode();

                    // The client is released before the result is stored, since only one fix is
                    // wanted.
                    stopLocation();

                    String city = loc.getCity();
                    String province = loc.getProvince();
                    // When the province is missing the city is stored in its place.
                    if(StringUtils.isEmpty(province)) {
                        province = city;
                    }
                    // Subscribers to location_change on the RxBus are notified only after both
                    // values are saved.
                    AccountInfo.setProvince(self, province);
                    AccountInfo.setCity(self, city);
                    RxBus.getInstance().post("location_change");
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());

                }
            }
        }
    }

    /**
     * Asks the server for the daily sign status only when a user is logged in and the saved sign
     * date differs from today's yyyy-MM-dd string.
     */
    private void checkDailySign() {
        if (getCurrentUser() != null) {
            String date = DateUtils.formatToday("yyyy-MM-dd");
            String sign = AccountInfo.getSignDate(self);
            if (!sign.equals(date)) {
                addSubscription(dataSource.getSign()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SignDataAction(this), new ThrowableAction(this)));
            }
        }
    }

    /**
     * Saves today's date whatever the outcome, so later resumes on the same day skip the request.
     * The signed flag is true only when the server reports success and the result field is true.
     */
    protected void handleSignResult(SignData data) {
        String date = DateUtils.formatToday("yyyy-MM-dd");
        AccountInfo.setSignDate(self, date);
        if (data.errorCode == AppConstants.ResultCode.success && data.data.result) {
            AccountInfo.setSignedToday(self, true);
        } else {
            AccountInfo.setSignedToday(self, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: leave the stack, cancel pending subscriptions, then release the location
        // client before the framework's onDestroy.
        ActivityStack.getInstance().remove(this);
        unsubscribeAll();
        if(locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkDailySign();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public User getCurrentUser() {
        return AnjdApplication.getInstance().loadUserFromPrefs();
    }

    /**
     * After unsubscribeAll has run, RxJava's CompositeSubscription unsubscribes any newly added
     * subscription at once.
     */
    public void addSubscription(Subscription s) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showToastRes(int id) {
        ToastUtils.show(this, id);
    }

    public void showLoading() {
        showProgressDialog("");
    }

    /**
     * Shows nothing unless this activity is on top of the ActivityStack and not finishing. The
     * dialog is created once and its message is set only then, so later calls show the first
     * message again.
     */
    public void showProgressDialog(String message) {
        if (ActivityStack.getInstance().getTopActivity() != this || isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(message);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns false and shows the reused no-network dialog when the network is unavailable;
     * returns true otherwise.
     */
    public boolean checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable(self)) {
            if (null == netToastDialog) {
                netToastDialog = new NetToastDialog(self);
            }
            netToastDialog.show();
            return false;
        }
        return true;
    }
}
