package com.obbevex.studio.loundbooster.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.obbevex.studio.loundbooster.BoostActivity;

/**
 * Watches for a headset being plugged in and then opens the boost screen. The plug broadcast
 * reaches only receivers registered at run time, so the service keeps one registered while it
 * runs.
 */
public class HeadsetPlugService extends Service {
    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sticky broadcast delivered on registration reports the current state, not a plug.
            if (!isInitialStickyBroadcast() && intent.getIntExtra("state", 0) == 1) {
                startActivity(new Intent(context, BoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(headsetReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
