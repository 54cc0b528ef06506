/*
 * Schedules a daily reminder and filters its deliveries. scheduleAlarm sets an inexact repeating
 * wake-up alarm aimed at 09:00:00 today that broadcasts back to this receiver, and it enables
 * StartServiceAtBootReceiver. onReceive starts BoostAlarmService under a wake lock only when a
 * delivery lands within an hour of 09:00 today.
 */
package com.obbevex.studio.loundbooster.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

public class BoostAlarmReceiver extends WakefulBroadcastReceiver {
    private AlarmManager alarmManager;
    public static final int ALARM_HOUR = 9;
    public static final int ALARM_MINUTE = 0;
    public static final int ALARM_SECOND = 0;
    private PendingIntent pendingIntent;

    public void scheduleAlarm(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, BoostAlarmReceiver.class);
        // Request code 0 and an unchanged intent give the same PendingIntent on every call, so
        // rescheduling replaces the earlier alarm instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, ALARM_HOUR);
        calendar.set(Calendar.MINUTE, ALARM_MINUTE);
        calendar.set(Calendar.SECOND, ALARM_SECOND);
        // If 09:00 has already passed, the first trigger lies in the past and the alarm fires soon
        // after. Called at 14:00, that delivery is five hours off, and onReceive ignores it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        ComponentName receiver = new ComponentName(context, StartServiceAtBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, ALARM_HOUR);
        calendar.set(Calendar.MINUTE, ALARM_MINUTE);
        calendar.set(Calendar.SECOND, ALARM_SECOND);
        // 60 × 60 × 1000 = 3,600,000 ms, one hour, so deliveries between 08:00 and 10:00 start the
        // service.
        if (Math.abs(currentTime - calendar.getTimeInMillis()) <= 60 * 60 * 1000) {
            Intent serviceIntent = new Intent(context, BoostAlarmService.class);
            // The wake lock taken here is held until BoostAlarmService calls
            // completeWakefulIntent.
            startWakefulService(context, serviceIntent);
        }
    }

}
