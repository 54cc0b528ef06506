package unnamed;

import android.media.AudioManager;

/**
 * Sound modes. Each mode raises one audio stream to its maximum (NetworkUtils.applyBoostMode);
 * MAX raises every stream. toString() is the constant name, which is what the prefs and extras
 * carry.
 */
public enum BoostMode {
    MUSIC(AudioManager.STREAM_MUSIC),
    GAME(AudioManager.STREAM_MUSIC),
    MEETING(AudioManager.STREAM_VOICE_CALL),
    SLEEP(AudioManager.STREAM_ALARM),
    MESSAGE(AudioManager.STREAM_NOTIFICATION),
    MAX(AudioManager.STREAM_MUSIC);

    final int streamType;

    BoostMode(int streamType) {
        this.streamType = streamType;
    }

    public static int toStreamType(String modeName) {
        return valueOf(modeName).streamType;
    }
}
