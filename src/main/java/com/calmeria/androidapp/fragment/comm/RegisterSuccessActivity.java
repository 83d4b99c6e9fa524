/*
 * Shows the success screen after registration, with two ways out: the profile screen opened with
 * true, or the home page. Both handlers call finishAffinity. That closes this activity and the
 * activities below it in the task that share its affinity, so back does not lead into them.
 */
package com.calmeria.androidapp.fragment.comm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.fragment.person.Person_ProfileActivity;

public class RegisterSuccessActivity extends BaseToolbarActivity {

    @Bind(R.id.open_later_text)
    TextView wanderTextView;
    @Bind(R.id.tiyanjin_charge_success)
    TextView chargeTextView;

    @Override
    public int getLayoutId() {
        return R.layout.register_success_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.register);
        wanderTextView.getPaint().setAntiAlias(true);
        // Underline is added to the paint flags, keeping the anti-alias set on the line above.
        wanderTextView.getPaint().setFlags(wanderTextView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only the amount at the start is colored orange; the rest of the sentence keeps the
        // default text color.
        chargeTextView.setText(Html.fromHtml("<font color='"+ "#FF8C00" +"'>1万元</font>体验金已充值成功"));
    }

    @OnClick(R.id.open_account_btn)
    void onOpenClick(){
        Person_ProfileActivity.start(self, true);
        finishAffinity();
    }

    @OnClick(R.id.open_later_text)
    void onWanderClick(){
        Intent intent = new Intent(this, HomePageFragmentActivity.class);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * The calling activity is left running; this screen's handlers close the stack later through
     * finishAffinity.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        activity.startActivity(intent);
    }
}
