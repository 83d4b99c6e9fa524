/*
 * Shows a preference screen where the user turns push messages on or off, both overall and per
 * topic. On creation the activity puts a PushMessageFragment into its container. The fragment
 * inflates the switches from XML, fetches the saved flag string through the app's data source and
 * applies it through PushValueSubscriber. Clicking the master switch copies its state to the four
 * topic switches. When the fragment's view is destroyed, the master switch starts or stops JPush,
 * and a changed flag string is broadcast on RxBus under "modify_push_id".
 */
package com.calmeria.androidapp.fragment.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.fragment.activitys.base.BaseActivity;
import com.calmeria.androidapp.fragment.activitys.base.BaseToolbarActivity;
import com.calmeria.androidapp.model.RxBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPushMessageActivity extends BaseToolbarActivity {


    @Bind(R.id.settings_container)
    FrameLayout settingsContainer;

    private PushMessageFragment pushFragment;

    @Override
    public int getLayoutId() {
        return R.layout.setting_push_message_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.setting);
        // Every onCreate, including one for a recreated activity, puts a new fragment in place of
        // whatever the container holds.
        pushFragment = new PushMessageFragment();
        getFragmentManager().beginTransaction()
                .replace(R.id.settings_container, pushFragment)
                .commit();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, SettingPushMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The fields are package-private so the subscriber classes in this package can read and set
     * them.
     */
    public static class PushMessageFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

        Resources resources;

        SwitchPreference messageSwitch;

        SwitchPreference paySuccessSwitch, investSuccessSwitch, backMoneySwitch, cashSwitch;

        BaseActivity activity;

        /**
         * Flag string last loaded from the server, one character per topic switch; it stays null
         * until a load succeeds.
         */
        String pushState;

        View rootView;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            activity = (BaseActivity) getActivity();
            // The preferences must be inflated before the findPreference lookups below, which use
            // keys taken from string resources.
            addPreferencesFromResource(R.xml.preferences);
            resources = getResources();
            // All five lookups are cast and dereferenced without checks, so each key must exist in
            // the preferences XML as a switch.
            messageSwitch = (SwitchPreference) findPreference(resources.getString(R.string.push_message));
            paySuccessSwitch = (SwitchPreference) findPreference(resources.getString(R.string.push_pay_success));
            investSuccessSwitch = (SwitchPreference) findPreference(resources.getString(R.string.push_invest_success));
            backMoneySwitch = (SwitchPreference) findPreference(resources.getString(R.string.push_back_money));
            cashSwitch = (SwitchPreference) findPreference(resources.getString(R.string.push_cash));
            paySuccessSwitch.setOnPreferenceClickListener(this);
            investSuccessSwitch.setOnPreferenceClickListener(this);
            backMoneySwitch.setOnPreferenceClickListener(this);
            cashSwitch.setOnPreferenceClickListener(this);
            messageSwitch.setOnPreferenceClickListener(this);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The fetch starts only after the view exists, because PushValueSubscriber writes
            // straight into the switches assigned in onCreateView.
            subscribeToPush();
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Only the master switch cascades. The switch has already toggled when this listener
            // runs, so isChecked gives its new state, which becomes both the checked and the
            // enabled state of the four topic switches.
            if (preference.equals(messageSwitch)) {
                paySuccessSwitch.setChecked(messageSwitch.isChecked());
                investSuccessSwitch.setChecked(messageSwitch.isChecked());
                backMoneySwitch.setChecked(messageSwitch.isChecked());
                cashSwitch.setChecked(messageSwitch.isChecked());

                paySuccessSwitch.setEnabled(messageSwitch.isChecked());
                investSuccessSwitch.setEnabled(messageSwitch.isChecked());
                backMoneySwitch.setEnabled(messageSwitch.isChecked());
                cashSwitch.setEnabled(messageSwitch.isChecked());
            }
            // Returning false leaves the click unconsumed, so the normal preference handling still
            // runs.
            return false;
        }

        @Override
        public void onDestroyView() {
            // One "1"/"0" flag each for pay success, invest success, back money and cash
            StringBuilder pushValue = new StringBuilder("");
            pushValue.append(paySuccessSwitch.isChecked() ? "1" : "0");
            pushValue.append(investSuccessSwitch.isChecked() ? "1" : "0");
            pushValue.append(backMoneySwitch.isChecked() ? "1" : "0");
            pushValue.append(cashSwitch.isChecked() ? "1" : "0");

            // newThread moves the JPush start or stop off the main thread; e.g. with the master
            // switch off, stopPush is called unless push is already stopped.
            Observable.just(messageSwitch.isChecked())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new PushStateSubscriber(this));

            // Nothing is dispatched if the server settings were never loaded; e.g. with "1111"
            // loaded and "1010" now, "1010" is dispatched.
            if (pushState != null && !pushState.equals(pushValue.toString())) {
                RxBus.getInstance().dispatch("modify_push_id", pushValue.toString());
            }
            super.onDestroyView();
        }

        private void subscribeToPush() {

            Subscription subscription = BaseActivity.dataSource.getPushSettings()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PushValueSubscriber(this), new ErrorLogSubscriber(this));
            activity.addSubscription(subscription);
        }
    }

}
