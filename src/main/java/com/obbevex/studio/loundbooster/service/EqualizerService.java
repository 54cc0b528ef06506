/*
 * Keeps the EqualizerManager from getInstance enabled with preset 0 for as long as the service
 * exists. The service cannot be bound. START_STICKY has the system recreate it after a kill, which
 * runs onCreate and enables the equalizer again. onDestroy disables and releases it.
 */
package com.obbevex.studio.loundbooster.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.EqualizerManager;

public class EqualizerService extends Service {

    private EqualizerManager equalizer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        equalizer = EqualizerManager.getInstance(this);
        equalizer.setEnabled(true);
        equalizer.setPreset(0);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        equalizer.setEnabled(false);
        equalizer.release();
        super.onDestroy();
    }



}
