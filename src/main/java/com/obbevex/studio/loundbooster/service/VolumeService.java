/*
 * Plays a playlist of Song objects, using one MediaPlayer per track with the EqualizerManager
 * attached. Commands arrive through the binder, through onStartCommand actions, through the media
 * session callback and through helper classes built with this service; those helpers reach private
 * state through the public static pass-throughs. Most instance methods synchronize on the service,
 * so calls from different threads run one at a time. Track changes go through startSeekThread.
 * Pause and resume publish state by broadcast and through PlayerCallback. stopPlayback tears down
 * the player and the media session, and restoreMediaSession rebuilds the session.
 */
package com.obbevex.studio.loundbooster.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.obbevex.studio.loundbooster.RemoteControlReceiver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioFocusListener;
import unnamed.BackgroundTask;
import unnamed.EqualizerManager;
import unnamed.MediaButtonHelper;
import unnamed.PhoneListener;
import unnamed.PlaybackStartTask;
import unnamed.PlaybackStopTask;
import unnamed.PlayerCallback;
import unnamed.PlayerCompletionListener;
import unnamed.PlayerControl;
import unnamed.PlayerErrorListener;
import unnamed.PlayerInfoListener;
import unnamed.PlayerNotification;
import unnamed.PlayerPreparedListener;
import unnamed.SeekThread;
import unnamed.Song;
import unnamed.VolumeBinder;

public class VolumeService extends Service {
    /**
     * Created with this service and returned by onBind to each client.
     */
    private IBinder binder = new VolumeBinder(this);
    /**
     * Index into playlist of the current track. playNext and playPrevious keep it in range by
     * wrapping around, while playIndex and the static setters take any value.
     */
    private int currentIndex = 0;
    private EqualizerManager equalizer;
    private ArrayList<Song> playlist = new ArrayList<>();

    /**
     * Handler() binds to the Looper of the thread that first loads this class, so posted start and
     * stop tasks run on that thread rather than on the caller's.
     */
    private static Handler handler = new Handler();
    private boolean playing = false;
    private boolean prepared = false;
    private PlayerCallback callback;
    private Song currentSong;
    private MediaSessionCompat mediaSession;
    private AudioManager audioManager;
    private ComponentName mediaButtonReceiver;
    private Thread seekThread;
    private volatile MediaPlayer mediaPlayer;
    /**
     * These four listener objects are made once and set on each new player in createPlayer.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);
    private MediaPlayer.OnInfoListener infoListener = new PlayerInfoListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new PlayerCompletionListener(this);
    private MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);
    /**
     * Set to 1 by resumePlayback, 2 by pausePlayback and 3 by stopPlayback. It starts at 0, and
     * the static setter can write any value.
     */
    private int playState = 0;
    private PhoneListener phoneListener;

    public VolumeService() {
    }

    /**
     * If a getter throws, the intent is returned with its action but without extras.
     */
    public static Intent buildPlayerIntent(Song song, MediaPlayer mediaPlayer) {
        Intent intent = new Intent();
        // The extras are track, artist and album from the song, plus duration, position and
        // playing read from the player at the moment of the call.
        intent.setAction("com.android.music.playstatechanged");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("track", song.getTitle());
            bundle.putString("artist", song.getArtist());
            bundle.putString("album", song.getAlbum());
            bundle.putLong("duration", mediaPlayer.getDuration());
            bundle.putLong("position", mediaPlayer.getCurrentPosition());
            bundle.putBoolean("playing", mediaPlayer.isPlaying());
            intent.putExtras(bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Public static pass-throughs such as this one give code holding a VolumeService access to
     * private members. Unlike most instance methods, these take no lock of their own.
     */
    public static void setServicePlaying(VolumeService volumeService, boolean isPlaying) {
        volumeService.setPlaying(isPlaying);
    }

    public static PlayerCallback getCallback(VolumeService volumeService) {
        return volumeService.callback;
    }

    private synchronized void setPlaying(boolean playing) {
        // The callback runs on the calling thread while the service lock is held.
        this.playing = playing;
        if (callback != null) {
            callback.onPlayingChanged(playing);
        }
    }

    /**
     * "source" carries getPath and "cover_url" carries getAlbumArt. "isStream" is always false.
     */
    public static Intent buildStateIntent(Song song, String playerState) {
        Intent intent = new Intent();
        // sendStateBroadcast is called in this class with "play", "pause" or "stop" as the state.
        intent.setAction("com.music.playstatechanged.VOMLUME_BOOSTER");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("track", song.getTitle());
            bundle.putString("artist", song.getArtist());
            bundle.putString("source", song.getPath());
            bundle.putString("state", playerState);
            bundle.putBoolean("isStream", false);
            bundle.putString("cover_url", song.getAlbumArt());
            intent.putExtras(bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    public static boolean requestAudioFocus(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns true when focus was not granted, and playIndex ignores the result. A new
        // AudioFocusListener is made on each call.
        return am.requestAudioFocus(new AudioFocusListener(), AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public static Song getSongFrom(VolumeService volumeService) {
        return volumeService.currentSong;
    }

    public static MediaSessionCompat getMediaSession(VolumeService volumeService) {
        return volumeService.mediaSession;
    }

    public static ArrayList getPlaylist(VolumeService volumeService) {
        return volumeService.playlist;
    }

    public static int setCurrentIndex(VolumeService volumeService, int index) {
        volumeService.currentIndex = index;
        return index;
    }

    public static void playAt(VolumeService volumeService, int currentIndex) {
        volumeService.playIndex(currentIndex);
    }

    /**
     * Sets the media session and button receiver up again after stopPlayback released them. Runs
     * on the main thread, as the session's callback needs a Looper.
     */
    public static void restoreMediaSession(VolumeService volumeService) {
        if (volumeService.mediaSession == null) {
            volumeService.setupMediaSession();
        }
    }

    public static int getCurrentIndex(VolumeService volumeService) {
        return volumeService.currentIndex;
    }

    public static int getAndIncrementIndex(VolumeService volumeService) {
        // Returns the index from before the increment and does not wrap: from 4 it returns 4 and
        // leaves 5.
        return volumeService.currentIndex++;
    }

    public static int setPlayState(VolumeService service, int state) {
        service.playState = state;
        return service.playState;
    }

    public static int getPlayState(VolumeService service) {
        return service.playState;
    }

    public static boolean setPrepared(VolumeService volumeService, boolean isPrepared) {
        // Within this class only this accessor sets prepared to true, and seekTo ignores requests
        // until it has.
        volumeService.prepared = isPrepared;
        return volumeService.prepared;
    }

    private void registerPhoneListener() {
        // Kept in a field so that onDestroy can unregister the same listener object.
        phoneListener = new PhoneListener(this);
        TelephonyManager telephonyService =
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyService != null) {
            telephonyService.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void setupMediaSession() {
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mediaButtonReceiver = new ComponentName(this, RemoteControlReceiver.class);
        try {
            // A failed registration is ignored, so the session below is still created.
            MediaButtonHelper.register(audioManager, mediaButtonReceiver);
        } catch (Exception e) {
        }

        // The button receiver component goes to the session, so media buttons can reach
        // RemoteControlReceiver on platforms that route them by component.
        mediaSession = new MediaSessionCompat(this, "VolumeBoosterService",
                mediaButtonReceiver, null);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat
                .FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaButtonHelper(this));

        // The action mask tells controllers which commands the session accepts. The state starts
        // as STATE_NONE at position 0 with rate 0.
        PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)
                .setState(PlaybackStateCompat.STATE_NONE, 0, 0f/*playback rate*/);

        mediaSession.setPlaybackState(state.build());
        mediaSession.setActive(true);
    }

    /**
     * Always replaces the player, so the equalizer is attached to a fresh one. A null song, an
     * empty source or one that fails to load stops playback. prepare() blocks the calling thread
     * while it holds the service lock. prepared is reset here and never set back by this method.
     */
    private synchronized void prepareCurrentSong() {
        try {
            prepared = false;
            releasePlayer();
            createPlayer();
            if (currentSong == null) {
                stopPlayback();
            } else {
                String url = currentSong.getPath();
                if (TextUtils.isEmpty(url)) {
                    stopPlayback();
                } else {
                    if (url.startsWith("content://")) {
                        mediaPlayer.setDataSource(VolumeService.this,
                                Uri.parse(url));
                    } else {
                        mediaPlayer.setDataSource(url);
                    }
                    // prepare() runs synchronously, so the broadcast below can already read the
                    // track's duration.
                    mediaPlayer.prepare();
                    sendPlayerBroadcast();
                }
            }
        } catch (Exception e) {
            // A song that cannot be loaded ends as a player error does.
            e.printStackTrace();
            stopPlayback();
        }
    }

    private synchronized void playIndex(int index) {

        try {
            requestAudioFocus(this);
            // With an empty playlist, nothing happens beyond the focus request.
            if (!playlist.isEmpty()) {
                currentIndex = index;
                currentSong = playlist.get(currentIndex);
                // The start task is only queued here and runs on the handler's thread, while
                // preparation goes on below on this thread.
                handler.post(new PlaybackStartTask(this));
                prepareCurrentSong();
                // If preparation failed, stopPlayback has already cleared currentSong, so this
                // broadcast is skipped.
                sendStateBroadcast("play");
            }
        } catch (Exception e) {
        }
    }

    public synchronized void seekTo(int value) {
        if (mediaPlayer != null && isPrepared()) {
            // value is a position in milliseconds.
            mediaPlayer.seekTo(value);
        }
    }

    public synchronized void sendStateBroadcast(String playerState) {
        if (currentSong != null) {
            Intent intent = buildStateIntent(currentSong, playerState);
            sendBroadcast(intent);
        }
    }

    public synchronized void setPlaylist(List<Song> playlist) {
        clearPlaylist();
        // The elements are copied into the service's own list. currentIndex is left unchanged, so
        // a shorter list can leave it past the end.
        this.playlist.addAll(playlist);
    }

    public void setCallback(PlayerCallback callback) {
        // Only the first callback is kept. onCreate installs a PlayerNotification, so later calls
        // have no effect.
        if (this.callback == null) {
            this.callback = callback;
        }
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized Song getCurrentSong() {
        return currentSong;
    }

    public synchronized void startSeekThread(int position) {
        // interrupt only asks the previous thread to stop, so it can still be running while the
        // new one starts. Each caller in this class passes currentIndex as the position.
        if (seekThread != null) seekThread.interrupt();
        seekThread = new SeekThread(this, position);
        seekThread.start();
    }

    public synchronized void clearPlaylist() {
        if (!playlist.isEmpty()) {
            playlist.clear();
        }
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    public synchronized int getCurrentPosition() {
        try {
            // Returns 0 when there is no player or when the player call throws.
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public synchronized int getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public synchronized void createPlayer() {
        // Does nothing when a player already exists, so releasePlayer must run first to get a
        // fresh one.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The partial wake lock keeps the CPU running while the player plays with the screen
            // off.
            mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnInfoListener(infoListener);
            equalizer.attachPlayer(mediaPlayer);
        }
    }

    public synchronized MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public synchronized void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                // stop applies only while the player is playing, and reset and release follow in
                // every case. The equalizer is detached even when there was no player. Any failure
                // is logged and ends the method early.
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            equalizer.detachPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerPhoneListener();
        setupMediaSession();
        // Must be set before createPlayer runs, since each new player is attached to it.
        equalizer = EqualizerManager.getInstance(this);
        setCallback(new PlayerNotification(this));
    }

    /**
     * Frees what onCreate and playback set up: the call-state listener, the player with its wake
     * lock, and the media session.
     */
    @Override
    public void onDestroy() {
        TelephonyManager telephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyService != null) {
            // LISTEN_NONE with the same listener object ends its call-state updates.
            telephonyService.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        releasePlayer();
        if (mediaSession != null) {
            mediaSession.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, and an intent without an action carries no
        // command; both are skipped.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.equalizer.volumebooster.COMMAND":
                    // Hands this service to PlayerControl.
                    PlayerControl.setService(this);
                    break;
                case "com.obbevex.studio.loundbooster.ACTION_STOP":
                    stopPlayback();
                    break;
                case "com.obbevex.studio.loundbooster.ACTION_TOGGLE":
                    togglePlayback();
                    break;
                case "com.obbevex.studio.loundbooster.ACTION_PREV":
                    playPrevious();
                    break;
                case "com.obbevex.studio.loundbooster.ACTION_NEXT":
                    playNext();
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after a kill; the restart then
        // arrives here with a null intent.
        return START_STICKY;
    }

    public synchronized int getPosition() {
        // Unlike getCurrentPosition, this lets failures from the player propagate to the caller.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    public synchronized boolean isMediaPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public synchronized void playNext() {
        try {
            if (playlist.isEmpty()) {
                stopPlayback();
            } else {
                // Wraps to the first track after the last: with 3 tracks, index 2 becomes 0 and
                // index 0 becomes 1.
                if (currentIndex < playlist.size() - 1) {
                    currentIndex++;
                    startSeekThread(currentIndex);
                } else {
                    currentIndex = 0;
                    startSeekThread(currentIndex);
                }
            }
        } catch (Exception e) {
        }
    }

    public synchronized void playPrevious() {
        try {
            if (playlist.isEmpty()) {
                stopPlayback();
            } else {
                // Wraps to the last track before the first: with 3 tracks, index 0 becomes 2.
                if (currentIndex > 0) {
                    currentIndex--;
                    startSeekThread(currentIndex);
                } else {
                    currentIndex = playlist.size() - 1;
                    startSeekThread(currentIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void togglePlayback() {
        // With no player, for example after stopPlayback, the current index is loaded again
        // through the seek thread. Otherwise the playing flag, not the player's own state, chooses
        // between pause and resume.
        if (mediaPlayer == null) {
            startSeekThread(currentIndex);
        } else if (isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public synchronized void pausePlayback() {
        try {
            // Only a player that is actually playing gets paused, so a second pause does nothing.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                setPlaying(false);
                playState = 2;
                PlayerControl.notifyPlaybackPaused();
                sendPlayerBroadcast();
                sendStateBroadcast("pause");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void resumePlayback() {
        try {
            // Only an existing player that is not playing gets started; after stopPlayback there
            // is no player and this does nothing.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                setPlaying(true);
                playState = 1;
                PlayerControl.notifyPlaybackStarted();
                sendPlayerBroadcast();
                sendStateBroadcast("play");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order: the "stop" broadcast while the song is still known, release the player, clear the
     * song, release the session, then notify. The next track start sets the session up again
     * (restoreMediaSession). Failures in the inner block are swallowed so the stop task, state and
     * background task still run.
     */
    public synchronized void stopPlayback() {
        try {
            sendStateBroadcast("stop");
            releasePlayer();
            try {
                currentSong = null;
                mediaPlayer = null;
                // Uses the audio manager and receiver component stored by setupMediaSession.
                MediaButtonHelper.unregister(audioManager, mediaButtonReceiver);
                if (mediaSession != null) {
                    mediaSession.release();
                    mediaSession = null;
                }
                setPlaying(false);
                if (callback != null) {
                    callback.onStopped();
                }
            } catch (Exception e) {
            }
            handler.post(new PlaybackStopTask(this));
            playState = 3;
            startBackgroundTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void sendPlayerBroadcast() {
        // Nothing is sent after stopPlayback, since the player and the song are both null then.
        if (mediaPlayer != null && currentSong != null) {
            Intent intent = buildPlayerIntent(currentSong, mediaPlayer);
            sendBroadcast(intent);
        }
    }

    public synchronized void startBackgroundTask() {
        // Each call starts a new BackgroundTask; none is kept or stopped here.
        new BackgroundTask(this).start();
    }

}
