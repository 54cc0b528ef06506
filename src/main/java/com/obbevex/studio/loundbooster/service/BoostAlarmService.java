/*
 * Handles the daily reminder once BoostAlarmReceiver has started it. It builds a notification from
 * the small_notification layout whose tap opens BoostActivity and posts it, then releases the wake
 * lock the receiver took.
 */
package com.obbevex.studio.loundbooster.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.R;

import unnamed.NetworkUtils;

/**
 * Runs on the IntentService worker thread. It posts a reminder notification only when
 * NetworkUtils.areAllStreamsAtMax returns false.
 */
public class BoostAlarmService extends IntentService {
    public BoostAlarmService() {
        super("BoostAlarmService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent is skipped whole, including completeWakefulIntent, which needs the intent
        // to find its wake lock.
        if (intent != null) {
            Log.d("BoostAlarmService", "onHandleIntent: ");
            if (!NetworkUtils.areAllStreamsAtMax(getApplicationContext())) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.small_notification);
                Intent resultIntent = new Intent(this, BoostActivity.class);
                // If BoostActivity is already in the task, the activities above it are closed and
                // that instance is brought forward.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                        resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.drawable.ic_set_ping);
                builder.setAutoCancel(true);
                // The texts set below still show, because the builder keeps this RemoteViews
                // object and reads it only at build time.
                builder.setContent(remoteViews);
                builder.setContentIntent(pendingIntent);
                remoteViews.setTextViewText(R.id.text_noti_title, getResources().getString(R.string.reboost));
                remoteViews.setTextViewText(R.id.text_noti_mess, getResources().getString(R.string.boost_left));
                remoteViews.setTextViewText(R.id.text_boost, getResources().getString(R.string.boost_now));
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // The fixed id 456 makes a new reminder replace one that is still showing instead
                // of stacking beside it.
                notificationManager.notify(456, builder.build());
            }
            // Runs whether or not a notification was posted.
            BoostAlarmReceiver.completeWakefulIntent(intent);
        }
    }
}
