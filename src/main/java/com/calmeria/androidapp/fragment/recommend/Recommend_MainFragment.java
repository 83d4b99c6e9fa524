/*
 * Shows the user's referral screen: a share grid, the user's own invite code or a form to create
 * one, a form to enter a recommender, and reward figures with a rank badge. Data comes from
 * getMyRecommendDetail for the stored province and city. It is fetched once through lazyLoad and
 * again on each RxBus location-change event, and RecommendDataAction and ErrorAction set the
 * dataLoaded flag that stops lazyLoad from fetching again. The generated view binder wires the
 * click handlers; the generate and submit handlers check the input, hide the keyboard and send a
 * request whose subscription is added to the host activity.
 */
package com.calmeria.androidapp.fragment.recommend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.data.entities.Product;
import com.calmeria.androidapp.data.entities.Recommend;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.homepage.SharePopupFragment;
import com.calmeria.androidapp.model.RxBus;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.StringUtils;
import com.calmeria.androidapp.widget.custompopwin.QrCodePopwin;
import com.broil.support.widget.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * activity, viewCreated, lazyLoad, shareWithGrid and the message helpers used below come from
 * SharePopupFragment or its ancestors.
 */
public class Recommend_MainFragment extends SharePopupFragment {
    /**
     * RxBus key: onStart registers under it and onDestroyView unregisters it, so a publisher must
     * post with exactly this string.
     */
    public static final String LOCATION_CHANGE_EVENT = "location_change";
    /**
     * Set to true by RecommendDataAction on success and by ErrorAction on failure, and never
     * cleared here; once it is true lazyLoad skips the fetch, but location events still reload.
     */
    protected boolean dataLoaded;

    @Bind(R.id.recommend_main_layout)
    LinearLayout recommendMainLayout;
    @Bind(R.id.recommend_main_info_layout)
    RelativeLayout recommendMainInfoLayout;
    @Bind(R.id.recommend_info_layout)
    LinearLayout recommendInfoLayout;
    @Bind(R.id.recommend_info_btn)
    TextView recommendInfoBtn;
    @Bind(R.id.recommend_rank_layout)
    RelativeLayout recommendRankLayout;
    @Bind(R.id.recommend_rank_text)
    TextView recommendLevelText;
    @Bind(R.id.recommend_rank_icon)
    ImageView recommendLevelIcon;
    @Bind(R.id.month_reward_text)
    TextView monthRewardText;
    @Bind(R.id.total_reward_text)
    TextView totalRewardText;
    @Bind(R.id.recommend_number_text)
    TextView recommendNumberText;
    @Bind(R.id.invite_code_text)
    TextView personCodeText;
    @Bind(R.id.generate_code_edit)
    ClearEditText generateCodeEdit;
    @Bind(R.id.generate_code_layout)
    LinearLayout generateCodeLayout;
    @Bind(R.id.person_code_layout)
    LinearLayout personCodeLayout;
    @Bind(R.id.share_gridview)
    GridView shareGridview;
    @Bind(R.id.person_recommender_edit)
    ClearEditText personRecommenderEdit;
    @Bind(R.id.recommend_person_layout)
    LinearLayout recommendPersonLayout;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_fragment_layout;
    }

    /**
     * Builds a four-entry SimpleAdapter that binds each map's "icon" value to the share_icon view
     * of one row; the order of the list sets each icon's position in the grid.
     */
    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        /**
         * 初始化分享GridView控件
         */
        List<Map<String, Integer>> shareInfoList = new ArrayList<>();
        Map<String, Integer> wechatFriend = new HashMap<>();
        wechatFriend.put("icon", R.mipmap.share_icon_wechat_friend);
        Map<String, Integer> wechatCircle = new HashMap<>();
        wechatCircle.put("icon", R.mipmap.share_icon_wechat_circle);
        Map<String, Integer> tecent = new HashMap<>();
        tecent.put("icon", R.mipmap.share_icon_tecent);
        Map<String, Integer> weibo = new HashMap<>();
        weibo.put("icon", R.mipmap.share_icon_weibo);

        shareInfoList.add(wechatFriend);
        shareInfoList.add(wechatCircle);
        shareInfoList.add(tecent);
        shareInfoList.add(weibo);
        SimpleAdapter shareAdapter = new SimpleAdapter(activity,
                shareInfoList,
                R.layout.popwin_row_share_item,
                new String[]{"icon"},
                new int[]{R.id.share_icon});

        shareGridview.setAdapter(shareAdapter);
    }

    @Override
    protected void lazyLoad() {
        // The fetch runs only once the view exists, because the response handler writes into bound
        // views; a call made before viewCreated does nothing.
        if (viewCreated) {
            if (!dataLoaded) {
                loadRecommendData();
            }
        }
    }

    /**
     * Registered on every onStart, replacing the registration of the start before, and removed in
     * onDestroyView.
     */
    @Override
    public void onStart() {
        super.onStart();
        RxBus.getInstance().unregister(LOCATION_CHANGE_EVENT);
        // observeOn delivers each event on the main thread before LocationChangeAction starts the
        // reload.
        RxBus.getInstance().<String>register(LOCATION_CHANGE_EVENT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationChangeAction(this));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the bus registration here stops a location event from reloading into views that
        // are no longer bound.
        RxBus.getInstance().unregister(LOCATION_CHANGE_EVENT);
    }

    /**
     * Fetches the recommend data for the stored province and city; the
     * subscription is tied to the host activity's lifetime.
     */
    final void loadRecommendData() {
        // Province and city are read at call time, so a reload after a location event uses
        // whatever AccountInfo stores at that moment.
        String province = AccountInfo.getProvince(activity);
        String city = AccountInfo.getCity(activity);
        // observeOn delivers both handlers on the main thread, because RecommendDataAction updates
        // views.
        Subscription subscription = BaseActivity.dataSource.getMyRecommendDetail(province, city)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendDataAction(this),
                        new ErrorAction(this));
        activity.addSubscription(subscription);
    }


    void showRecommendInfo(Recommend data) {
        // The recommender form is hidden when the user already has a recommender or when
        // hasActivity is false; this method can only hide it, never show it.
        if (data.hasRecommender||!data.hasActivity) {
            recommendPersonLayout.setVisibility(View.GONE);
        }
        final Recommend.InViteCode speInviteCodeDetail = data.speInviteCodeDetail;
        // Only one of the two invite-code sections is made visible: the existing code, or the
        // generate form with the server's codePrompt as its hint.
        if (speInviteCodeDetail.hasSpeInviteCode) {
            personCodeLayout.setVisibility(View.VISIBLE);
            personCodeText.setText(speInviteCodeDetail.speInviteCode);
        } else {
            generateCodeLayout.setVisibility(View.VISIBLE);
            generateCodeEdit.setHint(speInviteCodeDetail.codePrompt);
        }

        Recommend.DRecommend recommendDetail = data.recommendDetail;
        if (recommendDetail != null) {
            recommendMainInfoLayout.setVisibility(View.VISIBLE);
            // Ranks 1, 2 and 3 pick the gold, silver and bronze label and icon; any other rank,
            // such as 0, hides the whole rank row, while the reward figures below are still filled
            // in.
            if (recommendDetail.rank == 1) {
                recommendLevelText.setText("金牌推荐人");
                recommendLevelIcon.setImageResource(R.mipmap.recommend_rank_icon_gold);
            } else if (recommendDetail.rank == 2) {
                recommendLevelText.setText("银牌推荐人");
                recommendLevelIcon.setImageResource(R.mipmap.recommend_rank_icon_silver);
            } else if (recommendDetail.rank == 3) {
                recommendLevelText.setText("铜牌推荐人");
                recommendLevelIcon.setImageResource(R.mipmap.recommend_rank_icon_cul);
            } else {
                recommendRankLayout.setVisibility(View.GONE);
            }
            monthRewardText.setText(Product.getMoneyKbNot(recommendDetail.currentRewardMoney) + "元");
            totalRewardText.setText(Product.getMoneyKbNot(recommendDetail.totalRewardMoney) + "元");
            recommendNumberText.setText(recommendDetail.recommendNum + "人");

            // With no referrals the figures are set but the block is hidden again; for example,
            // recommendNum 0 hides it even at rank 1.
            if (recommendDetail.recommendNum == 0) {
                recommendMainInfoLayout.setVisibility(View.GONE);
            }
        } else {
            recommendMainInfoLayout.setVisibility(View.GONE);
        }

        // The share grid is set up last, from the server's shareDetail, whichever sections the
        // branches above showed.
        shareWithGrid(data.shareDetail, shareGridview);
    }


    @OnClick(R.id.recommend_info_btn)
    void onRecommendInfoClick() {
        Drawable top = ContextCompat.getDrawable(activity, R.mipmap.arrow_turn_up);
        Drawable down = ContextCompat.getDrawable(activity, R.mipmap.arrow_turn_down);

        // A visible panel is hidden and gets the down arrow; a hidden panel is shown and gets the
        // up arrow, placed as the button's right-hand drawable.
        if (recommendInfoLayout.getVisibility() == View.VISIBLE) {
            recommendInfoLayout.setVisibility(View.GONE);
            recommendInfoBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        } else {
            recommendInfoLayout.setVisibility(View.VISIBLE);
            recommendInfoBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, top, null);
        }
    }

    @OnClick(R.id.generate_btn)
    void onGenerateCodeClick() {
        String generateCode = generateCodeEdit.getText().toString();
        // Rejects empty input and any single character; for example, "A" shows the error and
        // returns before the keyboard is hidden or any request is sent.
        if (StringUtils.isEmpty(generateCode) || generateCode.length() < 2) {
            showErrorMessage("邀请码为2-10位字符，可使用汉字，字母，数字");
            return;
        }
        ActivityUtils.hideKeyboard(activity);
        generateCode(generateCode);
    }

    @OnClick(R.id.submit_recommender_btn)
    void onSubtmitClick() {
        String recommender = personRecommenderEdit.getText().toString();
        // Applies the same minimum-length check as the generate form, here to the recommender
        // entry.
        if (StringUtils.isEmpty(recommender) || recommender.length() < 2) {
            showErrorMessage("请输入2-10位字符，可使用汉字，字母，数字");
            return;
        }
        ActivityUtils.hideKeyboard(activity);
        submitRecommender(recommender);
    }

    @OnClick(R.id.recommend_ruler_text)
    void onRecommendRulerClick() {
        Recommend_RuleInfoActivity.start(activity);
    }

    @OnClick(R.id.show_code_btn)
    void onShowQrcodeClick() {
        // Each click creates a new popup and centres it over the root layout.
        QrCodePopwin codePopwin = new QrCodePopwin(activity);
        codePopwin.showAtCenter(recommendMainLayout);
    }

    private void generateCode(String generateCode) {
        // showDefaultMessage is called before the request; GenerateInviteCodeAction receives the
        // submitted code along with the fragment.
        showDefaultMessage();
        Subscription subscription = BaseActivity.dataSource.addSpecialInviteCode(generateCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenerateInviteCodeAction(this, generateCode),
                        new GenerateInviteCodeErrorAction(this));
        activity.addSubscription(subscription);
    }

    private void submitRecommender(String recommender) {
        // Follows the same pattern as generateCode, using addRecommender and the submit handlers,
        // and its subscription also goes to the host activity.
        showDefaultMessage();
        Subscription subscription = BaseActivity.dataSource.addRecommender(recommender)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitInviteCodeAction(this),
                        new SubmitInviteCodeErrorAction(this));
        activity.addSubscription(subscription);
    }

}
