/*
 * Welcome screen that shows an optional saved poster as its background and then moves on to either
 * the splash guide or the home screen. Leaving needs two triggers through tryGoNext: onCreate
 * supplies one, and the other comes from the three-second timer or a skip click, whichever comes
 * first. The saved version code picks the target. When it is lower than the installed version, the
 * skip button is hidden, the new code is saved and the splash guide opens; otherwise the home
 * screen opens.
 */
package com.calmeria.androidapp.fragment.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.util.AccountInfo;
import com.calmeria.androidapp.util.ActivityUtils;
import com.calmeria.androidapp.util.BitmapUtils;
import com.calmeria.androidapp.util.FileUtils;
import com.calmeria.androidapp.util.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WelcomeActivity extends BaseActivity {

    private static final int DELAY_MILLIS = 3000;

    @Bind(R.id.welcome_rootview)
    RelativeLayout welcomeView;
    @Bind(R.id.skip_button)
    Button skipButton;

    /**
     * Counts calls to tryGoNext since onCreate; navigation fires only when the count reaches
     * exactly 2, so later triggers do nothing.
     */
    private int triggerCount = 0;
    private final byte[] lock = new byte[0];
    private int initialized = 0;

    @Override
    public int getLayoutId() {
        return R.layout.welcome_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        triggerCount = 0;

        String mPoster = AccountInfo.getWelcomePoster(self);
        // welcomeView is already bound here because BaseActivity.onCreate inflated the layout and
        // ran ButterKnife.
        if (!StringUtils.isEmpty(mPoster)) {
            String bitPath = FileUtils.getInstance().getImagePath(mPoster);
            Bitmap bitmap = BitmapUtils.decodeFile(bitPath);
            // A poster file that cannot be decoded clears the saved poster, so it is not tried
            // again on later launches.
            if (bitmap == null) {
                AccountInfo.setWelcomePoster(self, null);
            } else {
                Resources res = self.getResources();
                BitmapDrawable bd = new BitmapDrawable(res, bitmap);
                welcomeView.setBackgroundDrawable(bd);
            }
        }

        // 有新版本时隐藏跳过按钮
        if (AccountInfo.getSavedVersionCode(getApplicationContext()) < ActivityUtils.getVersionCode(getApplicationContext())) {
            skipButton.setVisibility(View.GONE);
        }

        scheduleTimer();
        tryGoNext();
    }

    @OnClick({R.id.skip_button})
    void onSkipClick() {
        tryGoNext();
    }

    public void tryGoNext() {
        synchronized (lock) {
            triggerCount++;
            // Example: onCreate makes the count 1, a skip click makes it 2 and navigates, and the
            // timer firing later makes it 3 and is ignored.
            if (triggerCount == 2) {
                goToNextScreen();
            }
        }

    }

    private void scheduleTimer() {
        addSubscription(Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelcomeTimerAction(this)));
    }

    private void goToNextScreen() {
        // 有新版本才跳转到SplashActivity
        if (AccountInfo.getSavedVersionCode(getApplicationContext()) < ActivityUtils.getVersionCode(getApplicationContext())) {
            AccountInfo.setSavedVersionCode(getApplicationContext(), ActivityUtils.getVersionCode(getApplicationContext()));
            SplashActivity.start(self, true);
            skipButton.setVisibility(View.GONE);
            finish();
        } else {
            startActivity(new Intent(this, HomePageFragmentActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.releaseBackground(welcomeView);
    }
}
