/*
 * Turns stored Alarm records into system alarms. pendingIntent builds one broadcast to
 * AlarmReceiver per alarm id, and schedule registers it with AlarmManager. cancelAlarm removes
 * both the system alarm and the database row, while scheduleNext picks the earliest enabled future
 * alarm from DbHelper. Each scheduleNext call sets at most one alarm.
 */
package com.calmeria.androidapp.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calmeria.androidapp.data.entities.Alarm;
import com.calmeria.androidapp.receive.AlarmReceiver;
import com.calmeria.androidapp.util.DbHelper;

import java.util.List;

/**
 * 开售提醒：用 AlarmManager 在提醒时间把 Alarm 交给 AlarmReceiver
 */
public class AlarmScheduler {
    /**
     * Extra key under which the Alarm object travels to AlarmReceiver.
     */
    public static final String ALARM_RAW = "intent.extra.alarm_raw";

    private static PendingIntent pendingIntent(Context context, int alarmId, Alarm alarm) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        if (alarm != null)
            intent.putExtra(ALARM_RAW, alarm);
        // The alarm id is the request code, so each alarm gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extra when an id is scheduled again, and Android 12
        // and later require a mutability flag such as FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void schedule(Context context, Alarm alarm) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads alarmtime as wall-clock epoch milliseconds and wakes the device when
        // that time comes.
        manager.set(AlarmManager.RTC_WAKEUP, alarm.alarmtime, pendingIntent(context, alarm.id, alarm));
    }

    /**
     * 取消该提醒并删除记录
     */
    public static void cancelAlarm(Context context, int alarmId) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Extras do not take part in PendingIntent matching, so an intent without the Alarm still
        // matches the one scheduled for this id.
        manager.cancel(pendingIntent(context, alarmId, null));
        DbHelper.delete(Alarm.class, "_id=?", new String[]{String.valueOf(alarmId)});
    }

    /**
     * 安排最早的一个尚未到时的提醒
     */
    public static void scheduleNext(Context context) {
        List<Alarm> alarms = DbHelper.query(Alarm.class, "enable=1 AND time>?",
                new String[]{String.valueOf(System.currentTimeMillis())});
        Alarm next = null;
        for (Alarm alarm : alarms) {
            // Strict < keeps the first of several alarms with the same time; for example, times
            // 900, 500, 500 select the first 500.
            if (next == null || alarm.alarmtime < next.alarmtime)
                next = alarm;
        }
        if (next != null)
            schedule(context, next);
    }
}
