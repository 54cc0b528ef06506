/*
 * On each broadcast, while is_remove_count_shortcut is true and more than 4 × 3,600,000 ms (four
 * hours) have passed since time_out_app, sets the launcher badge count to 1 and clears the flag so
 * this happens once. A missing time_out_app defaults to now, giving a difference near 0, so
 * nothing happens.
 */
package com.obbevex.studio.loundbooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PreferenceHelper;
import unnamed.ShortcutHelper;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        if (preferences.getBoolean("is_remove_count_shortcut", false) && System.currentTimeMillis() - preferences.getLong("time_out_app", System.currentTimeMillis()) > 4 * 3600000) {
            ShortcutHelper.setBadgeCount(context.getApplicationContext(), 1);
            preferences.putBoolean("is_remove_count_shortcut", false);
        }
    }
}
