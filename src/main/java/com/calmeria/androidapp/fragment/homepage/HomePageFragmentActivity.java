/*
 * Hosts the app's main screen, where four tab fragments share one content frame and a
 * FragmentSwitcher switches them under the keys home, invest, recommend and person, while a
 * ViewCache marks the selected tab button. Intent extras choose the starting tab. Tab clicks
 * switch fragments and post refresh events on the RxBus, and the recommend and person tabs send a
 * visitor with no current user to login instead. On create it also starts a background load whose
 * result feeds the welcome image cache, and every start checks for an app update.
 */
package com.calmeria.androidapp.fragment.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.comm.LoginActivity;
import com.calmeria.androidapp.fragment.person.Person_MainFragment;
import com.calmeria.androidapp.fragment.product.ProductMainFragment;
import com.calmeria.androidapp.fragment.recommend.Recommend_MainFragment;
import com.calmeria.androidapp.model.FragmentSwitcher;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.FileUtils;
import com.calmeria.androidapp.widget.ViewCache;
import com.squareup.picasso.Picasso;
import com.umeng.update.UmengUpdateAgent;

import java.io.IOException;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class HomePageFragmentActivity extends BaseActivity {

    String pendingUrl;
    private boolean openMyAccount;
    private boolean openInvest;

    private boolean openRecommend;

    @Bind({R.id.main_btn_home, R.id.main_btn_invest, R.id.main_btn_recommend, R.id.main_btn_person})
    List<Button> buttonList;

    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.unread_person_icon)
    ImageView unReadIcon;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It is 0 until then,
     * so the first press always prompts.
     */
    private long lastBackPressTime;
    private FragmentSwitcher fragmentSwitcher;
    private ViewCache navBar;

    private Handler handler = new LinkMessageHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are optional; without them all three flags stay false and the home tab opens.
        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            openMyAccount = extras.getBoolean("toMyAccount", false);
            openInvest = extras.getBoolean("toInvest", false);
            openRecommend = extras.getBoolean("toRecommend",false);
        }
        startLocation();

        //初始化Tabs
        fragmentSwitcher = new FragmentSwitcher(this, R.id.fl_content, getSupportFragmentManager());
        fragmentSwitcher.addFragment("home", new HomePageMainFragment());
        fragmentSwitcher.addFragment("invest", new ProductMainFragment());
        fragmentSwitcher.addFragment("recommend", new Recommend_MainFragment());
        fragmentSwitcher.addFragment("person", new Person_MainFragment());

        navBar = new ViewCache(HomePageFragmentActivity.this,false);

        // When several flags are set, invest wins, then recommend, then person. For example,
        // toInvest and toMyAccount both true opens invest with button 1 selected.
        if (openInvest) {
            fragmentSwitcher.showFragment("invest");
            navBar.setSelectedView(buttonList.get(1));
        } else if(openRecommend){
            fragmentSwitcher.showFragment("recommend");
            navBar.setSelectedView(buttonList.get(2));
        }else if (openMyAccount) {
            fragmentSwitcher.showFragment("person");
            navBar.setSelectedView(buttonList.get(3));
        } else {
            fragmentSwitcher.showFragment("home");
            navBar.setSelectedView(buttonList.get(0));
        }

        loadHomeData();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on create, so the update check repeats each time the
        // activity comes back to the foreground.
        checkForUpdate();
    }

    //友盟自动更新----start
    private void checkForUpdate() {
        UmengUpdateAgent.update(self);
        UmengUpdateAgent.setUpdateListener(new AppUpdateListener(this));
        UmengUpdateAgent.setDeltaUpdate(false);// 增量更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);// 是否只在wifi下提示更新
    }
    //友盟自动更新----end

    private void loadHomeData() {

        // The transition source is observed on a new thread so WelcomeLinkMapper runs off the main
        // thread. Results then switch back to the main thread before they reach the subscribers,
        // and the subscription is registered through addSubscription.
        addSubscription(dataSource.getTransition()
                .observeOn(Schedulers.newThread())
                .flatMap(new WelcomeLinkMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountSubscriber(this), new AccountErrorSubscriber(this))
        );

    }


    /**
     * Picasso's get() loads the bitmap synchronously and may not be called on the main thread, so
     * this must be called from a background thread. An IOException is only printed, and nothing is
     * saved.
     */
    void loadWelcomeBackground(String url) {

        try {
            //根据url缓存图片,后续再使用
            Bitmap bitmap = Picasso.with(self).load(url).get();
            FileUtils.getInstance().saveImage(url, bitmap, self, handler, "welcomeBg");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.main_btn_home)
    public void btnHomeClick() {
        fragmentSwitcher.showFragment("home");
        navBar.setSelectedView(buttonList.get(0));
        // Switching to home also posts REFRESH_EVENT, which HomePageMainFragment subscribes to in
        // order to reload its content.
        RxBus.getInstance().post(HomePageMainFragment.REFRESH_EVENT);
    }

    @OnClick(R.id.main_btn_invest)
    public void btnProductClick() {
        fragmentSwitcher.showFragment("invest");
        navBar.setSelectedView(buttonList.get(1));

        // Posted on every click of the invest tab, even when that tab is already shown.
        RxBus.getInstance().post("product_refresh");
    }

    @OnClick(R.id.main_btn_recommend)
    public void btnRecommendClick(){
        // With no current user the tab stays unchanged and login opens with the recommend index
        // instead; the person tab below uses the same gate with the my-account index.
        if (getCurrentUser() == null) {
            LoginActivity.startWithIndex(self, LoginActivity.INDEX_RECOMMEND);
        } else {
            fragmentSwitcher.showFragment("recommend");
            navBar.setSelectedView(buttonList.get(2));
        }
    }

    @OnClick(R.id.main_btn_person)
    public void btnPersonClick() {

        if (getCurrentUser() == null) {
            LoginActivity.startWithIndex(self, LoginActivity.INDEX_MY_ACCOUNT);
        } else {
            fragmentSwitcher.showFragment("person");
            navBar.setSelectedView(buttonList.get(3));
        }

    }

    public void setUnreadIconVisible(boolean visible) {
        unReadIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 2000 ms finish the activity. A press at 10000 ms shows the prompt and
        // stores 10000; a press at 11500 ms differs by 1500 and finishes, while one at 12500 ms
        // prompts again.
        if (currentTime - lastBackPressTime > 2000) {
            Snackbar snackbar = Snackbar.make(fl_content, "再按一次退出", Snackbar.LENGTH_SHORT);
            snackbar.getView().
                    setBackgroundColor(getResources().getColor(R.color.holo_orange_light));
            snackbar.show();
            lastBackPressTime = currentTime;
        } else {
            finish();

        }
    }

}
