package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.obbevex.studio.loundbooster.MyApp;

/**
 * Network state for the ad loaders, and the stream-volume checks and boost behind the sound modes.
 */
public class NetworkUtils {
    /**
     * The streams the ALL boost raises: system, phone (ring), media, alarm and notification.
     */
    private static final int[] ALL_STREAMS = {AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION};

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isStreamMaxVolume(Context context, int streamType) {
        AudioManager am = audio(context);
        return am.getStreamVolume(streamType) >= am.getStreamMaxVolume(streamType);
    }

    public static boolean isStreamMinVolume(Context context, int streamType) {
        return audio(context).getStreamVolume(streamType) == 0;
    }

    /**
     * True when every stream of the ALL boost is already at its maximum, so there is nothing left
     * to boost.
     */
    public static boolean areAllStreamsAtMax(Context context) {
        for (int stream : ALL_STREAMS) {
            if (!isStreamMaxVolume(context, stream)) return false;
        }
        return true;
    }

    /**
     * Raises the mode's stream to its maximum; MAX raises every stream of the ALL boost.
     */
    public static void applyBoostMode(Context context, BoostMode mode) {
        AudioManager am = audio(context);
        for (int stream : mode == BoostMode.MAX ? ALL_STREAMS : new int[]{mode.streamType}) {
            am.setStreamVolume(stream, am.getStreamMaxVolume(stream), 0);
        }
    }

    public static boolean isOffline() {
        return !InterstitialManager.isNetworkConnected(MyApp.instance);
    }

    /**
     * Ads are not requested without a network.
     */
    public static boolean shouldSkipAds() {
        return isOffline();
    }
}
