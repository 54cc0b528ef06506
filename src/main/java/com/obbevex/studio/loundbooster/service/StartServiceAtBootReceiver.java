package com.obbevex.studio.loundbooster.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not survive a reboot. Enabled by BoostAlarmReceiver.scheduleAlarm, this receiver sets
 * the daily boost alarm again once the device has booted.
 */
public class StartServiceAtBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new BoostAlarmReceiver().scheduleAlarm(context);
        }
    }
}
