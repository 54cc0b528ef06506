/*
 * A static facade between UI code and the playback service. Direct calls such as seek, play, pause
 * and the queries go to the VolumeService registered through setService. While none is registered,
 * or when the service throws, they do nothing or return null, 0 or false. playNext, playPrevious
 * and playToggle instead send an action Intent that starts the service. The notify methods pass
 * playback events to every PlayerListener added here, and listeners are held until removed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obbevex.studio.loundbooster.service.VolumeService;

import java.util.ArrayList;
import java.util.List;

public final class PlayerControl {

    /**
     * Assigned only by setService and never cleared in this class, so it still points at the last
     * registered service after that service stops.
     */
    private static VolumeService service;
    /**
     * Because the list is static, each listener stays referenced and keeps receiving events until
     * removeListener is called for it.
     */
    private static ArrayList<PlayerListener> listeners = new ArrayList<>(0);

    /**
     * Formats milliseconds as m:ss, or as h:m:ss once an hour is reached, without zero-padding
     * minutes. Example: 3725000 gives hour 1, minute 2 and second 5, so "1:2:05"; 65000 gives
     * "1:05".
     */
    public static String formatDuration(long position) {
        int hour = (int) (position / 3600000);
        int minute = (int) (position % 3600000) / 60000;
        int second = (int) (position % 3600000 % 60000 / 1000);
        String result = "";
        if (hour > 0) {
            result += hour + ":";
        }
        result += minute + ":";
        if (second < 10) {
            result += "0" + second;
        } else {
            result += "" + second;
        }
        return result;
    }

    /**
     * Listeners are called in turn on the caller's thread; adding or removing a listener during
     * the loop makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public static void notifyPlaybackPaused() {
        if (!listeners.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackPaused();
            }
        }
    }

    /**
     * Exceptions from the service are printed and swallowed, so the caller never learns that a
     * track failed to start.
     */
    public static void playTrackAt(int index) {
        try {
            if (service != null) {
                service.startSeekThread(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These action methods go through startService rather than the static field, so they take
     * effect even before setService has run.
     */
    public static void playNext(@NonNull Context context) {
        sendAction(context.getApplicationContext(), "com.obbevex.studio.loundbooster.ACTION_NEXT");
    }

    public static void sendAction(@NonNull Context context, String action) {
        sendServiceIntent(context.getApplicationContext(), action, null);
    }

    /**
     * When bundle is null, the intent carries no extras. Any exception from building or starting
     * the intent is printed and swallowed, so the caller gets no sign that the action was dropped.
     */
    public static void sendServiceIntent(@NonNull Context context, String action, Bundle bundle) {
        try {
            Intent intent = new Intent(context, VolumeService.class);
            intent.setAction(action);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The latest registration wins, so a service that is recreated replaces the destroyed one.
     */
    public static void setService(@NonNull VolumeService service) {
        PlayerControl.service = service;
    }


    /**
     * When no service is registered yet, the list is dropped rather than kept for later.
     */
    public static void setPlaylist(List<Song> list) {
        try {
            if (service != null) {
                service.setPlaylist(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicates are allowed: a listener added twice gets each event twice, and one removeListener
     * call removes only the first copy.
     */
    public static void addListener(PlayerListener playerListener) {
        listeners.add(playerListener);
    }

    public static void notifyTrackChanged(Song song) {
        if (!listeners.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onTrackChanged(song);
            }
        }
    }

    public static void notifyPlaybackStarted() {
        if (!listeners.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackStarted();
            }
        }
    }

    /**
     * The position is passed on unchanged, and no range check happens in this class.
     */
    public static void seekTo(int position) {
        try {
            if (service != null) {
                service.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playToggle(@NonNull Context context) {
        sendAction(context.getApplicationContext(), "com.obbevex.studio.loundbooster.ACTION_TOGGLE");
    }

    public static void removeListener(PlayerListener playerListener) {
        listeners.remove(playerListener);
    }

    public static void notifyStop() {
        if (!listeners.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackStopped();
            }
        }
    }

    public static void playPrevious(@NonNull Context context) {
        sendAction(context.getApplicationContext(), "com.obbevex.studio.loundbooster.ACTION_PREV");
    }

    public static void notifyTrackPrepared() {
        if (!listeners.isEmpty()) {
            for (PlayerListener listener : listeners) {
                listener.onTrackPrepared();
            }
        }
    }



    /**
     * Returns null both when no service is registered and when the service throws, so callers must
     * check for null.
     */
    public static MediaPlayer getMediaPlayer() {
        try {
            if (service != null) {
                return service.getMediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false also covers the cases of no service and a failed call.
     */
    public static boolean isPlaying() {
        try {
            if (service != null) {
                return service.isMediaPlaying();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 0 also stands for no service or a failed call, so callers cannot tell those cases apart from
     * the start of a track.
     */
    public static int getCurrentPosition() {
        try {
            if (service != null) {
                return service.getPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Like getCurrentPosition, this returns 0 when no service is registered or the call fails.
     */
    public static int getDuration() {
        try {
           if (service != null) {
                return service.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null when no service is registered or the call fails.
     */
    public static Song getCurrentTrack() {
        try {
            if (service != null) {
                return service.getCurrentSong();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike playNext, this calls the registered service directly and does nothing until
     * setService has run.
     */
    public static void next() {
        try {
            if (service != null) {
                service.playNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the service directly, unlike playPrevious, which sends an Intent.
     */
    public static void previous() {
        try {
            if (service != null) {
                service.playPrevious();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the service directly, unlike playToggle, which sends an Intent.
     */
    public static void togglePlayPause() {
        try {
            if (service != null) {
                service.togglePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void play() {
        try {
            if (service != null) {
                service.resumePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        try {
            if (service != null) {
                service.pausePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
