/*
 * Applies push settings loaded from the server to the settings screen. It saves the flag string on
 * the fragment, then sets each of the four topic switches from one character of it. The topic
 * switches are enabled only when the master switch is on.
 */
package com.calmeria.androidapp.fragment.setting;

import com.calmeria.androidapp.data.PushValueData;
import com.calmeria.androidapp.util.StringUtils;

import rx.functions.Action1;

class PushValueSubscriber implements Action1 {
    final SettingPushMessageActivity.PushMessageFragment fragment;

    PushValueSubscriber(SettingPushMessageActivity.PushMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        applyPushValue((PushValueData) o);
    }

    public void applyPushValue(PushValueData pushValue) {
        // Stored even when empty, because onDestroyView compares the final switch state against
        // this value to decide whether to report a change.
        fragment.pushState = pushValue.data.values;
        if (!StringUtils.isEmpty(fragment.pushState)) {
            // Needs at least four characters, one per switch; e.g. "1001" checks pay success and
            // cash and unchecks the other two.
            char[] values = fragment.pushState.toCharArray();
            boolean messageSwitched = fragment.messageSwitch.isChecked();
            fragment.paySuccessSwitch.setChecked(String.valueOf(values[0]).equals("1"));
            fragment.investSuccessSwitch.setChecked(String.valueOf(values[1]).equals("1"));
            fragment.backMoneySwitch.setChecked(String.valueOf(values[2]).equals("1"));
            fragment.cashSwitch.setChecked(String.valueOf(values[3]).equals("1"));
            fragment.paySuccessSwitch.setEnabled(messageSwitched);
            fragment.investSuccessSwitch.setEnabled(messageSwitched);
            fragment.backMoneySwitch.setEnabled(messageSwitched);
            fragment.cashSwitch.setEnabled(messageSwitched);
        }
    }
}
