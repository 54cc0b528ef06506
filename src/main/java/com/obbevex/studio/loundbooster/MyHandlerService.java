/*
 * Runs as a started, unbound service that owns the mode notification (id 12321) and a screen
 * on/off receiver. onCreate loads preferences and registers ScreenReceiver, which onDestroy
 * unregisters. onStartCommand dispatches on the intent action: the enable action rebuilds the
 * notification through buildNotification, and the other actions cancel a notification or show a
 * toast. In the notification each of the six mode buttons opens BoostActivity with its mode,
 * except that the button of the mode stored under mode_sound_selected (other than MAX) is drawn
 * checked and sends ACTION_DUPLICATE_MODE back to this service instead.
 */
package com.obbevex.studio.loundbooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.obbevex.studio.loundbooster.service.ScreenReceiver;

import java.util.Arrays;
import java.util.List;

import unnamed.BoostMode;
import unnamed.PreferenceHelper;

public class MyHandlerService extends Service {
    private NotificationManager notificationManager;
    private PreferenceHelper preferences;
    /**
     * Display names and summaries for the music, game and message modes, kept index-aligned: entry
     * i of modeSummaries belongs to entry i of modeNames.
     */
    private List<String> modeNames;
    private List<String> modeSummaries;
    /**
     * Created with the service and registered in onCreate for SCREEN_ON and SCREEN_OFF; this same
     * instance is the one onDestroy unregisters.
     */
    private ScreenReceiver screenReceiver = new ScreenReceiver();

    /**
     * Fills the collapsed and expanded views in parallel, so both sizes behave alike. Every button
     * is first wired to open BoostActivity, and the switch then rewires the selected mode's button
     * in both views.
     */
    private Notification buildNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.view_notify_normal);
        RemoteViews remoteViewsBig = new RemoteViews(getPackageName(), R.layout.view_notify_big);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_eq_app);
        builder.setCustomBigContentView(remoteViewsBig);
        builder.setContent(remoteViews);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(false);

        // mode
        remoteViews.setOnClickPendingIntent(R.id.img_mode_game, createModePendingIntent(BoostMode.GAME, 1));
        remoteViews.setOnClickPendingIntent(R.id.img_mode_music, createModePendingIntent(BoostMode.MUSIC, 2));
        remoteViews.setOnClickPendingIntent(R.id.img_mode_meeting, createModePendingIntent(BoostMode.MEETING, 3));
        remoteViews.setOnClickPendingIntent(R.id.img_mode_sleep, createModePendingIntent(BoostMode.SLEEP, 4));
        remoteViews.setOnClickPendingIntent(R.id.img_mode_fb, createModePendingIntent(BoostMode.MAX, 5));
        remoteViews.setOnClickPendingIntent(R.id.img_mode_message, createModePendingIntent(BoostMode.MESSAGE, 6));

        // The expanded view reuses request codes 1 to 6, so for each mode it gets the same
        // PendingIntent as the collapsed view rather than a second one.
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_game, createModePendingIntent(BoostMode.GAME, 1));
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_music, createModePendingIntent(BoostMode.MUSIC, 2));
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_meeting, createModePendingIntent(BoostMode.MEETING, 3));
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_sleep, createModePendingIntent(BoostMode.SLEEP, 4));
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_fb, createModePendingIntent(BoostMode.MAX, 5));
        remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_message, createModePendingIntent(BoostMode.MESSAGE, 6));

        // The stored mode name picks one button: its icon becomes the checked drawable and its
        // click becomes a service PendingIntent for ACTION_DUPLICATE_MODE. MAX has no case, so
        // when MAX, no value or an unknown value is stored, no button is marked and all six keep
        // opening BoostActivity. The duplicate PendingIntents share request code 10 and an
        // identical Intent, so every call returns the same PendingIntent.
        switch (preferences.getString("mode_sound_selected", "")) {
            case "GAME":
                remoteViews.setImageViewResource(R.id.img_mode_game, R.drawable.ic_notify_game_checked);
                remoteViews.setOnClickPendingIntent(R.id.img_mode_game, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));

                remoteViewsBig.setImageViewResource(R.id.img_mode_game, R.drawable.ic_notify_game_checked);
                remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_game, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));
                break;
            case "MUSIC":
                remoteViews.setImageViewResource(R.id.img_mode_music, R.drawable.ic_notify_music_checked);
                remoteViews.setOnClickPendingIntent(R.id.img_mode_music, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));

                remoteViewsBig.setImageViewResource(R.id.img_mode_music, R.drawable.ic_notify_music_checked);
                remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_music, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));
                break;
            case "MESSAGE":
                remoteViews.setImageViewResource(R.id.img_mode_message, R.drawable.ic_notify_message_checked);
                remoteViews.setOnClickPendingIntent(R.id.img_mode_message, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));

                remoteViewsBig.setImageViewResource(R.id.img_mode_message, R.drawable.ic_notify_message_checked);
                remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_message, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));
                break;
            case "MEETING":
                remoteViews.setImageViewResource(R.id.img_mode_meeting, R.drawable.ic_notify_meeting_checked);
                remoteViews.setOnClickPendingIntent(R.id.img_mode_meeting, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));

                remoteViewsBig.setImageViewResource(R.id.img_mode_meeting, R.drawable.ic_notify_meeting_checked);
                remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_meeting, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));
                break;
            case "SLEEP":
                remoteViews.setImageViewResource(R.id.img_mode_sleep, R.drawable.ic_notify_sleep_checked);
                remoteViews.setOnClickPendingIntent(R.id.img_mode_sleep, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));

                remoteViewsBig.setImageViewResource(R.id.img_mode_sleep, R.drawable.ic_notify_sleep_checked);
                remoteViewsBig.setOnClickPendingIntent(R.id.img_mode_sleep, PendingIntent.getService(this, 10, createDuplicateModeIntent(), 0));
                break;
        }

        // FLAG_NO_CLEAR is assigned rather than OR-ed, so it replaces the builder's flags.
        // Together with setAutoCancel(false), it keeps the notification through clear-all and
        // taps.
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_NO_CLEAR;
        notification.priority = Notification.PRIORITY_MAX;
        return notification;
    }


    /**
     * Request codes have to differ per mode: PendingIntent matching ignores extras, so Intents
     * that differ only in their mode extra would collapse into one PendingIntent, and
     * FLAG_UPDATE_CURRENT would leave it carrying the last mode wired.
     */
    private PendingIntent createModePendingIntent(BoostMode mode, int requestCode) {
        Intent intent = new Intent(MyHandlerService.this, BoostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mode", mode.toString());
        intent.putExtra("is_from_nofify", true);
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Targets this service itself; onStartCommand answers this action with the duplicate-mode
     * toast.
     */
    private Intent createDuplicateModeIntent() {
        return new Intent(this, MyHandlerService.class).setAction("com.obbevex.studio.loundbooster.service.ACTION_DUPLICATE_MODE");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceHelper.getInstance(this);
        notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        modeNames = Arrays.asList(getString(R.string.mode_music), getString(R.string.mode_game), getString(R.string.mode_message));
        modeSummaries = Arrays.asList(getString(R.string.mode_music_summary), getString(R.string.mode_game_summary), getString(R.string.mode_message_summary));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // SCREEN_ON and SCREEN_OFF are delivered only to receivers registered at runtime, so the
        // receiver is registered here.
        registerReceiver(screenReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent arrives when the system restarts this START_STICKY service after
            // killing it; an empty action likewise only keeps the service running.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return START_STICKY;
            }
            switch (intent.getAction()) {
                case "com.obbevex.studio.loundbooster.service.ACTION_ENABLE_MODE_NOTIFY":
                    // The notification is posted only when widget_notification_enabled is true,
                    // which is also the result when the key is missing. Cancelling first removes
                    // the earlier copy before the rebuilt one is posted under the same id, so the
                    // checked button matches the current preference.
                    if (preferences.getBoolean("widget_notification_enabled", true)) {
                        notificationManager.cancel(12321);
                        notificationManager.notify(12321, buildNotification());
                    }
                    break;
                case "com.obbevex.studio.loundbooster.service.ACTION_DISAPLE_MODE_NOTIFY":
                    notificationManager.cancel(12321);
                    break;
                // Nothing to do beyond the start itself, which runs onCreate if the service was
                // not yet running.
                case "com.obbevex.studio.loundbooster.service.ACTION_START":
                    break;
                case "com.obbevex.studio.loundbooster.service.ACTION_CANCEL_NOTIFY":
                    // The boost reminder of BoostAlarmService, separate from the mode notification 12321.
                    notificationManager.cancel(456);
                    break;
                case "com.obbevex.studio.loundbooster.service.ACTION_DUPLICATE_MODE":
                    Toast.makeText(this, getString(R.string.mode_duplicate_message), Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }
}
