/*
 * Builds and refreshes the player notification from two RemoteViews layouts, a compact one and an
 * expanded one. show recreates both views and calls BaseNotification.show. It then fills in the
 * song text, starts album-art loading into each view, and wires the toggle, next, previous and
 * stop buttons to intents from buildActionIntent. setPlaying only swaps the play/pause icon on the
 * existing views before delegating. getCompactView and getExpandedView override base-class hooks
 * and return the current views.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.obbevex.studio.loundbooster.R;

public class PlayerNotification extends BaseNotification {

    private RemoteViews compactView;
    private RemoteViews expandedView;
    private Song song;

    public PlayerNotification(Context context) {
        super(context);
    }

    private void bindCompactControls(boolean isPlaying) {
        // Each control has its own request code (1 toggle, 2 next, 3 previous, 4 stop), the same
        // numbering bindExpandedControls uses.
        compactView.setOnClickPendingIntent(R.id.btn_smallIcon, buildActionIntent(1, "com.obbevex.studio.loundbooster.ACTION_TOGGLE"));
        compactView.setOnClickPendingIntent(R.id.btn_smallnext, buildActionIntent(2, "com.obbevex.studio.loundbooster.ACTION_NEXT"));
        compactView.setOnClickPendingIntent(R.id.btn_smallpre, buildActionIntent(3, "com.obbevex.studio.loundbooster.ACTION_PREV"));
        compactView.setOnClickPendingIntent(R.id.btn_stop_small, buildActionIntent(4, "com.obbevex.studio.loundbooster.ACTION_STOP"));
        // Shows pause while playing and play while paused, so the icon matches what a tap will do.
        compactView.setImageViewResource(R.id.btn_smallIcon,
                isPlaying ? R.drawable.ic_notify_pause : R.drawable.ic_notify_play);
    }


    /**
     * Mirrors bindCompactControls with the expanded layout's button ids.
     */
    private void bindExpandedControls(boolean isPlaying) {
        expandedView.setOnClickPendingIntent(R.id.btn_play, buildActionIntent(1, "com.obbevex.studio.loundbooster.ACTION_TOGGLE"));
        expandedView.setOnClickPendingIntent(R.id.btn_next, buildActionIntent(2, "com.obbevex.studio.loundbooster.ACTION_NEXT"));
        expandedView.setOnClickPendingIntent(R.id.btn_prev, buildActionIntent(3, "com.obbevex.studio.loundbooster.ACTION_PREV"));
        expandedView.setOnClickPendingIntent(R.id.btn_stop, buildActionIntent(4, "com.obbevex.studio.loundbooster.ACTION_STOP"));
        expandedView.setImageViewResource(R.id.btn_play,
                isPlaying ? R.drawable.ic_notify_pause : R.drawable.ic_notify_play);
    }

    /**
     * Reads the song field, so show must assign it before calling this; a null song throws here.
     */
    private void updateCompactText() {
        compactView.setTextViewText(R.id.txt_smallNameSong, song.getTitle());
        compactView.setTextViewText(R.id.txt_smallNameArtist, song.getArtist());
    }

    private void loadCompactArt() {

        // Loads art through the application context. The placeholder is applied first, and the
        // loader is given the notification and its id along with the target image view.
        ImageLoader.with(getContext().getApplicationContext())
                .load(song.getAlbumArt())
                .asBitmap()
                .placeholder(R.drawable.ic_notify_album)
                .into(compactView, R.id.img_smallAlbum, getNotification(), getNotificationId());
    }

    private void loadExpandedArt() {
        ImageLoader.with(getContext().getApplicationContext())
                .load(song.getAlbumArt())
                .asBitmap()
                .placeholder(R.drawable.ic_notify_album)
                .into(expandedView, R.id.img_l_nf_album, getNotification(), getNotificationId());
    }

    private void updateExpandedText() {
        expandedView.setTextViewText(R.id.txt_l_songTitle, song.getTitle());
        expandedView.setTextViewText(R.id.txt_l_songArtist, song.getArtist());
    }

    @Override
    protected RemoteViews getCompactView() {
        return compactView;
    }

    @Override
    public void show(Song song, boolean isPlaying) {
        try {
            // Fresh RemoteViews on every show discard the actions queued on the previous ones, so
            // each show starts from the layout defaults.
            compactView = new RemoteViews(getContext().getPackageName(), R.layout.notification_player_small);
            expandedView = new RemoteViews(getContext().getPackageName(), R.layout.notification_player_big);

            // Assigned before the helpers run because they all read this field. super.show runs
            // before the text, art and controls are applied.
            this.song = song;
            super.show(song, isPlaying);
            //update title
            updateExpandedText();
            updateCompactText();
            //update icon
            loadCompactArt();
            loadExpandedArt();
            //actions
            bindCompactControls(isPlaying);
            bindExpandedControls(isPlaying);

        } catch (Exception e) {
            // Any failure, such as a null song in the helpers, is printed and swallowed, leaving
            // the views only partly filled.
            e.printStackTrace();
        }

    }

    @Override
    public void setPlaying(boolean isPlaying) {
        try {

            // The null checks cover setPlaying being called before the first show.
            if (compactView != null) {
                compactView.setImageViewResource(R.id.btn_smallIcon,
                        isPlaying ? R.drawable.ic_notify_pause : R.drawable.ic_notify_play);
            }

            // The expanded view is updated only on API 16 and later, where expanded notification
            // layouts exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (expandedView != null) {
                    expandedView.setImageViewResource(R.id.btn_play,
                            isPlaying ? R.drawable.ic_notify_pause : R.drawable.ic_notify_play);
                }
            }

            super.setPlaying(isPlaying);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected RemoteViews getExpandedView() {
        return expandedView;
    }
}
