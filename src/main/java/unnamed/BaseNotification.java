/*
 * Keeps one player notification under a fixed id. Each show rebuilds it from the subclass's
 * compact and expanded views and posts it from the main looper. Playing changes repost the stored
 * notification as it is, and isPlaying is not used here. onStopped drops and cancels it, so
 * reposts do nothing until the next show.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.service.VolumeService;

/**
 * Builds the player notification from the subclass's compact and expanded RemoteViews. show posts
 * it on the main looper, after the subclass has filled the views; setPlaying posts it again.
 */
public abstract class BaseNotification implements PlayerCallback, Runnable {
    private static final int NOTIFICATION_ID = 101;
    private final Context context;
    private final NotificationManager notificationManager;
    private Notification notification;

    public BaseNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    protected Context getContext() {
        return context;
    }

    protected Notification getNotification() {
        return notification;
    }

    protected int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * A button intent that delivers the action to VolumeService.onStartCommand.
     */
    protected PendingIntent buildActionIntent(int requestCode, String action) {
        Intent intent = new Intent(context, VolumeService.class).setAction(action);
        // An existing PendingIntent with the same requestCode and action is reused, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void show(Song song, boolean isPlaying) {
        notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_eq_app)
                .setContent(getCompactView())
                .setCustomBigContentView(getExpandedView())
                .build();
        // Posted rather than sent at once, so notify runs on the main thread after show returns.
        new Handler(Looper.getMainLooper()).post(this);
    }

    public void setPlaying(boolean isPlaying) {
        // Before show or after onStopped the notification is null, so run posts nothing.
        run();
    }

    @Override
    public void run() {
        if (notification != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        setPlaying(playing);
    }

    @Override
    public void onStopped() {
        // Cleared so that a run already posted, or a later setPlaying, cannot bring back the
        // cancelled notification.
        notification = null;
        notificationManager.cancel(NOTIFICATION_ID);
    }

    protected abstract RemoteViews getCompactView();

    protected abstract RemoteViews getExpandedView();
}
