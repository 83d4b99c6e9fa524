/*
 * Handles a fired alarm broadcast. It reads the serialized Alarm from the extras, cancels that
 * alarm, schedules the next one, refreshes the reminder and posts a notification that opens
 * HomePageFragmentActivity. When the extras are missing it still schedules the next alarm, so the
 * chain continues.
 */
package com.calmeria.androidapp.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calmeria.androidapp.R;
import com.calmeria.androidapp.util.NotificationHelper;
import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.fragment.homepage.HomePageFragmentActivity;
import com.calmeria.androidapp.model.AlarmReminder;
import com.calmeria.androidapp.model.AlarmScheduler;

public class AlarmReceiver  extends BroadcastReceiver {

    private static final int HALF_HOUR_MILLIS = 30 * 60 * 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Missing extras still trigger scheduleNext, so one bad intent does not stop later alarms.
        // A bundle that holds no Alarm under ALARM_RAW, by contrast, does nothing at all.
        if (bundle == null) {
            Log.v("ajd", "Failed to parse the alarm from the intent");
            // invalid alarm
            AlarmScheduler.scheduleNext(context);
            return;
        }

        Alarm alarm = (Alarm) bundle.getSerializable(AlarmScheduler.ALARM_RAW);
        if (alarm != null) {
            // cancel the current alarm (if exist) and schedule a new one.
            AlarmScheduler.cancelAlarm(context, alarm.id);
            AlarmScheduler.scheduleNext(context);

            AlarmReminder.updateReminder(context);

            // The app name is the notification title and alarm.message its text; alarm.id is
            // passed alongside both icons.
            String title = context.getString(R.string.app_name);
            NotificationHelper.showNotification(
                    context,
                    HomePageFragmentActivity.class,
                    title, alarm.message, R.mipmap.anjd_app_icon, R.mipmap.anjd_app_icon, alarm.id);
        }
    }
}
