/*
 * Maps a tap on the person main menu table to the screen for that row, and launches each screen
 * from the fragment's activity. Rows 0 to 4 open, in order, the welfare screen, the score web
 * page, the loans list, the profile settings and the service screen. Any other position does
 * nothing.
 */
package com.calmeria.androidapp.fragment.person;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.app.AnjdApplication;
import com.calmeria.androidapp.fragment.activitys.ServiceActivity;
import com.calmeria.androidapp.fragment.score.Score_WebViewActivity;
import com.calmeria.androidapp.util.UserPrefs;
import com.calmeria.androidapp.widget.MyTableView;

class MainFragmentMenuListener implements MyTableView.ClickListener {

    final Person_MainFragment fragment;

    MainFragmentMenuListener(Person_MainFragment target) {
        fragment = target;
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                Person_WelfareFragmentActivity.start(fragment.activity);
                break;
            case 1: {
                // The stored private code is appended to the score page address as its
                // privateToken query value. The page title comes from a string resource.
                String privateCode = new UserPrefs(AnjdApplication.context).getPrivateCode();
                String url = "https://m.lending.example/toScore.app?privateToken=" + privateCode;
                Score_WebViewActivity.start(fragment.activity, fragment.getString(R.string.person_score_text), url);
            }
            break;
            case 2:
                Person_LoansListActivity.start(fragment.activity);
                break;
            case 3:
                Person_ProfileSettingActivity.start(fragment.activity);
                break;
            case 4:
                ServiceActivity.start(fragment.activity);
                break;
        }
    }
}
