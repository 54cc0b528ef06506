package lib.visualizer;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

/**
 * Feeds the visuals from what the app plays. The capture runs on the output mix (session 0), so it
 * follows VolumeService's changing players; the player given here stays idle. Needs RECORD_AUDIO.
 */
public class MusicHandlerRadio implements Visualizer.OnDataCaptureListener {
    private static volatile float level = 0f;
    private final Visualizer visualizer;

    public MusicHandlerRadio(MediaPlayer mediaPlayer) {
        visualizer = new Visualizer(0);
        visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /**
     * Loudness of the latest waveform, from 0 (silence) to 1.
     */
    public static float getLevel() {
        return level;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        long sum = 0;
        for (byte sample : waveform) {
            sum += Math.abs((sample & 0xff) - 128);
        }
        level = waveform.length == 0 ? 0f : sum / (128f * waveform.length);
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }
}
