/*
 * Robolectric tests that drive the player through each surface a user or the system can reach: the
 * visualizer's song list and buttons, the notification's two layouts, media-session keys, headset
 * clicks, the unplug receiver, call states and audio focus. Every test checks which song the
 * service reports as playing. setUp clears static state in PlayerControl, RemoteControlReceiver
 * and the click debouncer so no test sees another's leftovers, installs the fake media table, and
 * starts a fresh VolumeService. The service plays tracks on its seek thread and posts results to
 * the main looper, so every action is followed by settle or deliver before asserting.
 */
package com.obbevex.studio.loundbooster.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.RemoteControlReceiver;
import com.obbevex.studio.loundbooster.VisualizerActivity;
import com.obbevex.studio.loundbooster.service.VolumeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.PlayerControl;
import unnamed.Song;

/**
 * The visualizer's song list and controls, and VolumeService with its notification,
 * media buttons and interruptions.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String ACTION = "com.obbevex.studio.loundbooster.ACTION_";
    /**
     * The Robolectric application; started services, sent broadcasts and granted permissions are
     * all read back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp and again in recreatedServiceTakesOverTheControls; every helper reads this
     * field, so after the reassignment they all act on the new instance.
     */
    private VolumeService service;

    /** The device's audio table: one row per title, played from /music/<title>.mp3. */
    public static class Media extends ContentProvider {
        /**
         * Static so setUp can install a fresh cursor before the provider is built. query ignores
         * its URI, projection, selection and sort, and returns this same cursor, so the rows
         * addSongs appended are exactly what a reader sees, in the order they were added.
         */
        static MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        /**
         * Read-only: inserts, deletes and updates change nothing and report a null URI or zero
         * rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // PlayerControl keeps its service and listener list in static fields that outlive a test;
        // emptying them first leaves the service built below as the only one registered.
        ReflectionHelpers.setStaticField(PlayerControl.class, "service", null);
        ReflectionHelpers.setStaticField(PlayerControl.class, "listeners", new ArrayList<>());
        // -10000 puts the last media-button time far in the past, so the first key press of a test
        // is never measured against one from an earlier test.
        ReflectionHelpers.setStaticField(RemoteControlReceiver.class, "lastEventTime", -10000L);
        // Butter Knife's debouncer drops clicks while its static flag is false; forcing it true
        // keeps a flag left false by an earlier test from swallowing this test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // AsyncTasks then run inline on the calling thread, so their work has finished before the
        // next statement.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Column names as in the platform's audio table; addSongs fills the six values in this
        // same order.
        Media.rows = new MatrixCursor(new String[]{"_data", "_display_name", "artist", "duration", "album", "album_id"});
        // Registered under the authority "media", which the platform's media content URIs use, so
        // queries for device audio reach this provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        // What MyApp and the visualizer send on start: it registers the service with PlayerControl.
        service = Robolectric.buildService(VolumeService.class,
                new Intent(app, VolumeService.class).setAction("com.equalizer.volumebooster.COMMAND"))
                .create().startCommand(0, 1).get();
    }

    /**
     * One path per title, used both as the cursor's _data value and as the fake player's media
     * key, so the two always match.
     */
    private static String path(String title) {
        return "/music/" + title + ".mp3";
    }

    private void addSongs(String... titles) {
        for (String title : titles) {
            // Duration 180000 ms is three minutes, shown as 03:00 in the list and 3:00 on the
            // player; album id 7 matches the album-art URI built in playlist.
            Media.rows.addRow(new Object[]{path(title), title, "Artist " + title, "180000", "Album", 7});
            // Gives the fake player a 180000 ms track at this path that prepares with no delay, so
            // a requested song is ready as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(title)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
    }

    /**
     * Skips the visualizer: adds the same rows and media info, then hands the service Song objects
     * that match them, index 0 being the first title.
     */
    private void playlist(String... titles) {
        addSongs(titles);
        ArrayList<Song> songs = new ArrayList<>();
        for (String title : titles) {
            Song song = new Song();
            song.setTitle(title);
            song.setArtist("Artist " + title);
            song.setAlbumArt("content://media/external/audio/albumart/7");
            song.setPath(path(title));
            songs.add(song);
        }
        service.setPlaylist(songs);
    }

    /** Lets the seek thread play its index, then runs what it posted (track notice, prepared). */
    private void settle() throws InterruptedException {
        // Read by reflection because the field is private; a null thread skips the join.
        Thread seekThread = ReflectionHelpers.getField(service, "seekThread");
        // The five-second bound makes a stuck thread fail the assertions that follow instead of
        // hanging the run.
        if (seekThread != null) seekThread.join(5000);
        // The join has to come first: idling before the thread has posted would leave its track
        // notice and prepared message for some later step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands every intent started for VolumeService (buttons, pending intents) to the service. */
    private void deliver() throws InterruptedException {
        Intent intent;
        // Each getNextStartedService call removes the intent it returns, so the loop stops when
        // the queue is empty and no intent is handed over twice.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Intents for other services are dropped; start id 2 follows the id 1 the service was
            // built with.
            if (VolumeService.class.getName().equals(intent.getComponent().getClassName())) {
                // Robolectric only records startService calls, so the service never sees a button
                // or pending-intent command unless it is passed on here.
                service.onStartCommand(intent, 0, 2);
            }
        }
        // A command may ask for a new track, so the seek thread and its posts are settled before
        // the caller asserts.
        settle();
    }

    private String playing() {
        // null stands for paused or stopped; comparing titles makes a wrong track and a silent
        // player fail differently.
        return service.isMediaPlaying() ? service.getCurrentSong().getTitle() : null;
    }

    private VisualizerActivity openVisualizer() {
        // setup runs the lifecycle through create, start, resume and visible; the idle then runs
        // what those steps posted.
        VisualizerActivity activity = Robolectric.buildActivity(VisualizerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent lastState() {
        Intent state = null;
        // Broadcasts are kept in send order, so the last match wins; null when none was sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getAction().startsWith("com.music.playstatechanged")) state = sent;
        }
        return state;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void songListFromMediaStoreTapPlaysItInTheService() throws Exception {
        addSongs("Alpha", "Bravo");
        ActivityController<VisualizerActivity> controller = Robolectric.buildActivity(VisualizerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        VisualizerActivity activity = controller.get();
        // Both fake rows are listed, and the list stays visible while nothing plays.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        // Position 1 is Bravo, the second row added, since the provider returns rows in insertion
        // order.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bravo", text(row, R.id.text_name_song));
        assertEquals("03:00", text(row, R.id.text_time));

        // The static GL surface must be the first child of the visualizer container after setup.
        assertSame(VisualizerActivity.glSurfaceView, activity.visualizerView.getChildAt(0));
        // The tap starts the song on the service's seek thread, so settle must run before the
        // checks.
        row.performClick();
        settle();
        assertEquals("Bravo", playing());
        assertTrue(service.isPrepared());
        // Once a song plays, the screen swaps the list for the visualizer.
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.visualizerView.getVisibility());
        assertEquals("Bravo", text(activity.getWindow().getDecorView(), R.id.txtNameSong));
        // Unlike the list row's 03:00, the total time here has no leading zero.
        assertEquals("3:00", text(activity.getWindow().getDecorView(), R.id.txtTimeTotal));
        // The state broadcast names the play state and the song's path as its source.
        Intent state = lastState();
        assertEquals("play", state.getStringExtra("state"));
        assertEquals(path("Bravo"), state.getStringExtra("source"));

        // The screen-on lock is held only while the screen is in front.
        PowerManager.WakeLock screenOn = ReflectionHelpers.getField(activity, "wakeLock");
        assertTrue(screenOn.isHeld());
        controller.pause();
        assertFalse(screenOn.isHeld());
        controller.resume();
        assertTrue(screenOn.isHeld());
    }

    @Test
    public void visualizerButtonsSeekBarAndLayoutToggles() throws Exception {
        addSongs("Alpha", "Bravo");
        VisualizerActivity activity = openVisualizer();
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        // Button clicks start the service with an intent that deliver replays. From Alpha, next
        // gives Bravo, next again wraps to Alpha, and previous from Alpha wraps to Bravo, the last
        // of two.
        activity.findViewById(R.id.imgNext).performClick();
        deliver();
        assertEquals("Bravo", playing());
        activity.findViewById(R.id.imgNext).performClick();
        deliver();
        assertEquals("Alpha", playing());
        activity.findViewById(R.id.imgPrev).performClick();
        deliver();
        assertEquals("Bravo", playing());

        SeekBar seekBar = activity.mSeekbar;
        // Calls the listener as a user drag would, with fromUser true; 65000 ms is 1:05, which the
        // player must report once the looper runs.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 65000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(65000, service.getMediaPlayer().getCurrentPosition());
        // A second of looper time lets the periodic progress update run: the bar's max is the
        // 180000 ms duration and its progress is at or past the seek point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(180000, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 65000);
        // The start-time label uses PlayerControl's formatter on the bar's progress, so the two
        // agree whatever the progress reached.
        assertEquals(PlayerControl.formatDuration(seekBar.getProgress()), activity.mTextTimeStart.getText().toString());

        // Play while a song plays pauses it, and the list comes back once nothing plays.
        activity.findViewById(R.id.imgPlay).performClick();
        deliver();
        assertFalse(service.isMediaPlaying());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());

        // The first tap hides the controls at once; the idle runs whatever it posted before the
        // second tap shows them again.
        activity.visualizerView.performClick();
        assertEquals(View.GONE, activity.mLayoutControlMedia.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        activity.visualizerView.performClick();
        assertEquals(View.VISIBLE, activity.mLayoutControlMedia.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationShowsTheSongAndItsButtonsReachTheService() throws Exception {
        // Alpha at index 0 of three songs; the notification posted for it has a compact and an
        // expanded layout.
        playlist("Alpha", "Bravo", "Charlie");
        service.startSeekThread(0);
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Inflating the RemoteViews gives real views whose clicks fire their pending intents,
        // which Robolectric records as service starts for deliver to replay.
        View compact = notification.contentView.apply(app, new FrameLayout(app));
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("Alpha", text(compact, R.id.txt_smallNameSong));
        assertEquals("Artist Alpha", text(expanded, R.id.txt_l_songArtist));

        // Each row is a layout, a button and the title expected afterwards. From Alpha, two nexts
        // reach Charlie, two previouses return to Alpha, the small icon pauses (null) and play
        // resumes Alpha; the two layouts alternate so both are shown to reach the service.
        for (Object[] press : new Object[][]{
                {compact, R.id.btn_smallnext, "Bravo"}, {expanded, R.id.btn_next, "Charlie"},
                {compact, R.id.btn_smallpre, "Bravo"}, {expanded, R.id.btn_prev, "Alpha"},
                {compact, R.id.btn_smallIcon, null}, {expanded, R.id.btn_play, "Alpha"}}) {
            ((View) press[0]).findViewById((Integer) press[1]).performClick();
            deliver();
            assertEquals(press[2], playing());
        }
        // Stop clears the current song, broadcasts "stop" and removes every notification.
        expanded.findViewById(R.id.btn_stop).performClick();
        deliver();
        assertNull(service.getCurrentSong());
        assertEquals("stop", lastState().getStringExtra("state"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // A later song takes the media buttons again.
        service.startSeekThread(1);
        settle();
        assertTrue(VolumeService.getMediaSession(service).isActive());
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Charlie", playing());
    }

    /** A song that fails to load ends as a stop, with no notification, instead of looking played. */
    @Test
    public void unreadableSongEndsStopped() throws Exception {
        playlist("Alpha");
        // The fake player throws this IOException when the path is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path("Alpha")), new IOException("unreadable"));
        service.startSeekThread(0);
        settle();
        assertNull(service.getCurrentSong());
        assertEquals("stop", lastState().getStringExtra("state"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** A start without an action is ignored; a destroyed service frees its player, and a new one takes over. */
    @Test
    public void recreatedServiceTakesOverTheControls() throws Exception {
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(app, VolumeService.class), 0, 2));
        playlist("Alpha");
        service.startSeekThread(0);
        settle();
        // Kept before onDestroy so the released player can still be checked; END is the state
        // MediaPlayer.release leaves.
        MediaPlayer player = service.getMediaPlayer();
        service.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // Built like the one in setUp; playlist and startSeekThread now use this new instance
        // through the field.
        service = Robolectric.buildService(VolumeService.class,
                new Intent(app, VolumeService.class).setAction("com.equalizer.volumebooster.COMMAND"))
                .create().startCommand(0, 1).get();
        playlist("Alpha");
        service.startSeekThread(0);
        settle();
        assertTrue(PlayerControl.isPlaying());
    }

    @Test
    public void previousWrapsAroundThePlaylist() throws Exception {
        playlist("Alpha", "Bravo", "Charlie");
        // On a fresh three-song playlist, previous lands on the last song, Charlie.
        service.playPrevious();
        settle();
        assertEquals("Charlie", playing());
    }

    /**
     * A key press as the system hands it to the service's active media session (Robolectric does
     * not route key events to sessions, so the session's callback is called as the system would).
     */
    private void press(int keyCode) throws InterruptedException {
        // Down time and event time are both now; only ACTION_DOWN is sent, with no matching up.
        long now = SystemClock.uptimeMillis();
        // Two reflective hops: the platform session's mCallback holds a handler, and that
        // handler's mCallback holds the app's callback.
        Object handler = ReflectionHelpers.getField(VolumeService.getMediaSession(service).getMediaSession(), "mCallback");
        MediaSession.Callback callback = ReflectionHelpers.getField(handler, "mCallback");
        callback.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0)));
        settle();
    }

    private void headsetClicks(int count) throws InterruptedException {
        // Clicks 150 ms apart, then 400 ms of quiet; the tests expect each call's clicks to count
        // as one gesture that ends before settle runs.
        for (int i = 0; i < count; i++) {
            press(KeyEvent.KEYCODE_HEADSETHOOK);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        settle();
    }

    @Test
    public void headsetClickCountsToggleGoNextAndPrevious() throws Exception {
        playlist("Alpha", "Bravo", "Charlie");
        // One click starts Alpha and another pauses it; two clicks skip to Bravo, three go back to
        // Alpha.
        headsetClicks(1);
        assertEquals("Alpha", playing());
        headsetClicks(1);
        assertNull(playing());
        headsetClicks(2);
        assertEquals("Bravo", playing());
        headsetClicks(3);
        assertEquals("Alpha", playing());
    }

    @Test
    public void unplugPauseKeyCallsAndFocusLossPauseWhilePlayResumes() throws Exception {
        playlist("Alpha", "Bravo");
        service.startSeekThread(0);
        settle();
        // The unplug broadcast goes straight to the receiver, and playback pauses.
        new RemoteControlReceiver().onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertNull(playing());
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertEquals("Alpha", playing());
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertNull(playing());
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals("Alpha", playing());
        // Next from Alpha gives Bravo, the song the call and focus checks below resume.
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Bravo", playing());

        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Setting the call state notifies the listener: ringing pauses Bravo, and returning to
        // idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull(playing());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals("Bravo", playing());
        // A call while paused by the user does not start playback when it ends.
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(playing());

        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Read after the play press, so it is the listener of the latest focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient loss pauses, and regaining focus resumes Bravo.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertNull(playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("Bravo", playing());
        // A permanent loss pauses for good; the listener a track change replaces is told of a loss too.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(playing());
        // Next from Bravo wraps to Alpha; the old listener's loss must then leave Alpha playing.
        press(KeyEvent.KEYCODE_MEDIA_NEXT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals("Alpha", playing());
    }
}
