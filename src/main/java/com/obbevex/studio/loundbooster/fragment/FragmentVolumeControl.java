/*
 * Five seek bars mirror the alarm, media, notification, ring and system volume streams. initViews
 * sets each bar's range to its stream's maximum and its position to the stream's current level,
 * and only then attaches this fragment as the listener. After that, every change writes the level
 * straight back to the stream, and letting go of a bar plays a preview sound for that stream.
 * Previews share two fields: a Ringtone for system sounds and a MediaPlayer for the bundled media
 * sample. Each new preview stops the previous ringtone, hiding the fragment stops whichever
 * preview is playing, and the player is released on destroy.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.obbevex.studio.loundbooster.R;

public class FragmentVolumeControl extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek_bar_alarm)
    SeekBar mSeekBarAlarm;

    @BindView(R.id.seek_bar_media)
    SeekBar mSeekBarMedia;

    @BindView(R.id.seek_bar_notify)
    SeekBar mSeekBarNotify;

    @BindView(R.id.seek_bar_phone)
    SeekBar mSeekBarPhone;

    @BindView(R.id.seek_bar_system)
    SeekBar mSeekBarSystem;


    /**
     * Set in initViews. onProgressChanged relies on it, which is safe because the listeners are
     * attached after it is assigned.
     */
    private AudioManager audioManager;
    /**
     * Non-null only from a media preview until that player is released by the next media preview
     * or by onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holds the most recently started ringtone preview so that later previews, onPause and a
     * hidden hint can stop it.
     */
    private Ringtone ringtone;

    public static FragmentVolumeControl newInstance () {
        return new FragmentVolumeControl();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_volume_control;
    }

    @Override
    protected void initViews(View rootView) {
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // The max is set before the progress so that each stream level is applied inside that
        // stream's own range.
        mSeekBarAlarm.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));

        mSeekBarAlarm.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        mSeekBarMedia.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        mSeekBarNotify.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        mSeekBarPhone.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        mSeekBarSystem.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM));

        // The listeners are attached after the initial setProgress calls, so filling in the
        // current levels does not trigger writes back to the streams.
        mSeekBarAlarm.setOnSeekBarChangeListener(this);
        mSeekBarMedia.setOnSeekBarChangeListener(this);
        mSeekBarNotify.setOnSeekBarChangeListener(this);
        mSeekBarPhone.setOnSeekBarChangeListener(this);
        mSeekBarSystem.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onPause() {
        // Only the ringtone preview is stopped here.
        if (ringtone != null) {
            ringtone.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The sample player is released with the fragment, so it holds no native player after it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This fires for every change, including programmatic ones. progress is the new level in
        // 0..stream max. A flag of 0 means no system volume UI and no sound.
        switch (seekBar.getId()) {
            case R.id.seek_bar_alarm:
                // Example: dragging the media bar to 7 calls setStreamVolume(STREAM_MUSIC, 7, 0).
                // The phone bar drives STREAM_RING.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0);
                break;
            case R.id.seek_bar_media:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            case R.id.seek_bar_notify:
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress, 0);
                break;
            case R.id.seek_bar_system:
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, progress, 0);
                break;
            case R.id.seek_bar_phone:
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Previews play only when a touch ends, not on every change, so dragging a bar plays one
        // sound. The media bar passes null to get the bundled sample, and the system bar uses the
        // default URI for TYPE_ALL.
        switch (seekBar.getId()) {
            case R.id.seek_bar_alarm:
                playPreview(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                break;
            case R.id.seek_bar_media:
                playPreview(null);
                break;
            case R.id.seek_bar_notify:
                playPreview(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                break;
            case R.id.seek_bar_system:
                playPreview(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL));
                break;
            case R.id.seek_bar_phone:
                playPreview(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                break;
        }
    }

    // A null uri plays the bundled sound through the media player; otherwise the given ringtone is played.
    private void playPreview(Uri uri) {
        // Any ringtone is stopped and any earlier player is released before a new player is
        // created, so at most one MediaPlayer is held at a time.
        if (uri == null) {
            if (ringtone != null) {
                ringtone.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.sound_preview);
            mediaPlayer.start();
        } else {
            // Any exception from fetching or playing the ringtone is printed and swallowed, which
            // leaves that preview silent.
            try {
                if (ringtone != null) {
                    ringtone.stop();
                }
                ringtone = RingtoneManager.getRingtone(getContext(), uri);
                ringtone.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            try {
                if (ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
