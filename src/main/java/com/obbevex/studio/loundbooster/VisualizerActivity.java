/*
 * Runs a music screen that swaps between a full-screen OpenGL visualizer and a song list, reacting
 * to playback callbacks from PlayerControl. onCreate builds the visualizer (a GLSurfaceView
 * drawing a MorphingGalaxy through AstralRenderer, with one static MusicHandlerRadio kept across
 * instances), the list adapter and an interstitial ad, and takes a screen wake lock. onResume
 * re-registers as PlayerListener, restores track title and duration, sets the views from the
 * current play state and starts a fresh SongListLoadTask. onPause reverses the registration,
 * detaches the GL view, stops progress updates and releases the lock. The static accessors expose
 * private state and the MediaStore query to helper classes that are handed this activity.
 */
package com.obbevex.studio.loundbooster;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.player.SongAdapter;
import com.obbevex.studio.loundbooster.service.VolumeService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lib.visualizer.AstralRenderer;
import lib.visualizer.MorphingGalaxy;
import lib.visualizer.MusicHandlerRadio;
import lib.visualizer.ThreeDVisual;

import unnamed.Analytics;
import unnamed.InterstitialAdBuilder;
import unnamed.InterstitialLoader;
import unnamed.PlayerControl;
import unnamed.PlayerListener;
import unnamed.Song;
import unnamed.SongListLoadTask;
import unnamed.VisualizerFinishListener;
import unnamed.VisualizerItemClickListener;
import unnamed.VisualizerProgressUpdater;
import unnamed.VisualizerSeekBarListener;

public class VisualizerActivity extends BaseActivity implements PlayerListener {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.visualizerView)
	public FrameLayout visualizerView;
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;
	@BindView(R.id.txtTimeStart)
	public TextView mTextTimeStart;
	@BindView(R.id.prg_loading)
	public ProgressBar loadingView;
	@BindView(R.id.txtTimeTotal)
	TextView mTextTotalTime;
	@BindView(R.id.skBar)
	public SeekBar mSeekbar;
	@BindView(R.id.txtNameSong)
	TextView mTextNameSong;
	@BindView(R.id.txtAuthor)
	TextView mTextSinger;
	@BindView(R.id.imgPlay)
	ImageView mImagePlay;
	@BindView(R.id.layoutNameSong)
	public View mLayoutNameSong;
	@BindView(R.id.imgList)
	public ImageView mImageListSong;
	@BindView(R.id.txt_no_content)
	public View mTextNoContent;
	@BindView(R.id.layoutMedia)
	public View mLayoutControlMedia;

	/**
	 * Static and shared by all instances: every post and removal of progressUpdater goes through
	 * it, so one removeCallbacks stops the updater whichever callback queued it.
	 */
	private static Handler mainHandler = new Handler();
	protected PowerManager.WakeLock wakeLock;
	private SongAdapter songAdapter;
	private List<Song> songList;
	private SongListLoadTask loadSongsTask;
	private InterstitialLoader interstitialAd;
	/**
	 * Starts at 1, so the first tap on the visualizer makes it 2 (even) and hides the controls,
	 * and the next makes it 3 and shows them again.
	 */
	private int toggleCount = 1;
	/**
	 * These statics outlive the activity: musicHandler is built once and reused, while the visual,
	 * GL view and renderer are replaced on every setupVisualizer call.
	 */
	public static MusicHandlerRadio musicHandler;
	public static GLSurfaceView glSurfaceView;
	public static AstralRenderer renderer;
	private Runnable progressUpdater = new VisualizerProgressUpdater(this);

	public static ThreeDVisual currentTVisual;
	public static AudioManager audiomanager;
	/**
	 * Set only by onPlaybackStopped; helpers read it through isPlaybackStopped.
	 */
	private boolean playbackStopped = false;

	/**
	 * Static accessors let helper classes that receive this activity reach its private fields and
	 * queryMediaSongs; setSongList returns the list it just stored.
	 */
	public static Handler getMainHandler() {return mainHandler;}
	public static List getSongList(VisualizerActivity activity) { return activity.songList; }
	public static List setSongList(VisualizerActivity activity, List songs) { return activity.songList = songs; }
	public static boolean isPlaybackStopped(VisualizerActivity activity) {return activity.playbackStopped;}
	public static Runnable getProgressUpdater(VisualizerActivity activity) {return activity.progressUpdater;}
	public static List getQueriedSongs(VisualizerActivity activity) { return activity.queryMediaSongs(); }
	public static SongAdapter getSongAdapter(VisualizerActivity activity) { return activity.songAdapter; }

	@Override
	protected Integer getLayoutResId() {
		return R.layout.activity_visualizer;
	}

	@Override
	protected void setupToolbar() {
		mToolbar.setTitle(getString(R.string.visualizer));
		setSupportActionBar(mToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startService(new Intent(this, VolumeService.class).setAction("com.equalizer.volumebooster.COMMAND"));

		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// Held with no timeout while the screen is in front: onPause releases it and onResume
		// takes it again.
		this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");
		this.wakeLock.acquire();
		setupVisualizer();
		setupRecyclerView();

		// onBackPressed and the home button call finish() themselves only when showAd returns
		// false; otherwise the close listener runs when the ad is dismissed.
		interstitialAd = new InterstitialAdBuilder(this)
				.setAdmobUnitId("ca-app-pub-0000000000000000/0000000000")
				.setFacebookPlacementId("000000000000000_000000000000000")
				.setCloseListener(new VisualizerFinishListener(this))
				.build();
	}

	@OnClick(R.id.visualizerView)
	public void doHideLayoutControlMedia() {
		toggleCount++;
		// Parity of the counter picks the state: even hides the media controls, odd shows them.
		mLayoutControlMedia.setVisibility(toggleCount % 2 == 0 ? View.GONE : View.VISIBLE);
	}

	@OnClick(R.id.btnOpenList)
	public void doOpenListSong() {
		try {
			Analytics.logEvent("VISUAL_SCREEN_CLICK_LIST_SONG");
			// Opening the list always happens, but going back to the visualizer only happens while
			// a track plays, so when paused the list stays on screen. Any exception is swallowed.
			if (recyclerView.getVisibility() == View.GONE) {
				visualizerView.setVisibility(View.GONE);
				mLayoutNameSong.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);
				mImageListSong.setImageResource(R.drawable.ic_avd_anim2);
			} else {
				if (PlayerControl.isPlaying()) {
					visualizerView.setVisibility(View.VISIBLE);
					mLayoutNameSong.setVisibility(View.VISIBLE);
					mImageListSong.setImageResource(R.drawable.ic_avd_anim);
					recyclerView.setVisibility(View.GONE);
				}
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Switches the layout to the visualizer before asking PlayerControl to toggle playback; the
	 * previous and next handlers below follow the same pattern.
	 */
	@OnClick(R.id.imgPlay)
	public void doPause() {
		visualizerView.setVisibility(View.VISIBLE);
		mLayoutNameSong.setVisibility(View.VISIBLE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim);
		recyclerView.setVisibility(View.GONE);
		PlayerControl.playToggle(this);
	}

	@OnClick(R.id.imgPrev)
	public void doPrevious() {
		visualizerView.setVisibility(View.VISIBLE);
		mLayoutNameSong.setVisibility(View.VISIBLE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim);
		recyclerView.setVisibility(View.GONE);
		PlayerControl.playPrevious(this);
	}

	@OnClick(R.id.imgNext)
	public void doNext() {
		visualizerView.setVisibility(View.VISIBLE);
		mLayoutNameSong.setVisibility(View.VISIBLE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim);
		recyclerView.setVisibility(View.GONE);
		PlayerControl.playNext(this);
	}

	/**
	 * Stops progress ticks and shows the list instead of the visualizer.
	 */
	@Override
	public void onPlaybackPaused() {
		mainHandler.removeCallbacks(progressUpdater);
		mImagePlay.setImageResource(R.drawable.ic_play_arrow_2);
		visualizerView.setVisibility(View.GONE);
		mLayoutNameSong.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim2);
	}

	@Override
	public void onTrackChanged(Song song) {
		showSongInfo(song);
	}

	@Override
	public void onPlaybackStarted() {
		mainHandler.post(progressUpdater);
		mImagePlay.setImageResource(R.drawable.ic_play_arrow_1);
		try {
			// Removing first keeps addView from throwing when the GL view already has this parent;
			// removeView does nothing if it is not a child.
			visualizerView.removeView(glSurfaceView);
			visualizerView.addView(glSurfaceView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		recyclerView.setVisibility(View.GONE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim);
		visualizerView.setVisibility(View.VISIBLE);
		mLayoutNameSong.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike a pause, this also zeroes the seek bar and elapsed time and forces the control bar
	 * visible in case a tap had hidden it.
	 */
	@Override
	public void onPlaybackStopped() {
		this.playbackStopped = true;
		mImagePlay.setImageResource(R.drawable.ic_play_arrow_2);
		mainHandler.removeCallbacks(progressUpdater);
		visualizerView.setVisibility(View.GONE);
		mImageListSong.setImageResource(R.drawable.ic_avd_anim2);
		mLayoutNameSong.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
		mLayoutControlMedia.setVisibility(View.VISIBLE);
		mSeekbar.setProgress(0);
		mTextTimeStart.setText("0:00");
	}

	/**
	 * Once prepared, the track's duration is taken as both the total time and the seek bar maximum.
	 */
	@Override
	public void onTrackPrepared() {
		try {
			mTextTotalTime.setText(PlayerControl.formatDuration(PlayerControl.getDuration()));
			mSeekbar.setMax(PlayerControl.getDuration());
			mImagePlay.setImageResource(R.drawable.ic_play_arrow_1);
			// Removing before posting leaves at most one pending copy of the updater queued, even
			// if onPlaybackStarted posted one already.
			mainHandler.removeCallbacks(progressUpdater);
			mainHandler.post(progressUpdater);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The adapter starts on an empty list. The seek bar is made non-clickable, yet its change
	 * listener is still attached here.
	 */
	private void setupRecyclerView() {
		songAdapter = new SongAdapter(this, new ArrayList<>());
		recyclerView.setAdapter(songAdapter);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		songAdapter.setListener(new VisualizerItemClickListener(this));
		mSeekbar.setClickable(false);
		mSeekbar.setOnSeekBarChangeListener(new VisualizerSeekBarListener(this));
	}

	/**
	 * Runs from onResume to undo onPause: re-registers as listener, refills song info, and only
	 * when a MediaPlayer exists sets duration and schedules the first progress tick 100 ms later.
	 * Exceptions are logged so the rest of onResume still runs.
	 */
	private void restorePlayerState() {
		try {
			PlayerControl.addListener(this);
			showSongInfo(PlayerControl.getCurrentTrack());
			if (PlayerControl.getMediaPlayer() != null) {
				mTextTotalTime.setText(PlayerControl.formatDuration(PlayerControl.getDuration()));
				mImageListSong.setImageResource(R.drawable.ic_avd_anim);
				mSeekbar.setMax(PlayerControl.getDuration());
				mainHandler.postDelayed(progressUpdater, 100);
			}
			visualizerView.removeView(glSurfaceView);
			visualizerView.addView(glSurfaceView);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Picks one of two full layouts from PlayerControl.isPlaying: playing shows the visualizer and
	 * title, anything else shows the list.
	 */
	private void updateViewsForPlayState() {
		if (PlayerControl.isPlaying()) {
			mImagePlay.setImageResource(R.drawable.ic_play_arrow_1);
			recyclerView.setVisibility(View.GONE);
			visualizerView.setVisibility(View.VISIBLE);
			mLayoutNameSong.setVisibility(View.VISIBLE);
			mImageListSong.setImageResource(R.drawable.ic_avd_anim);
		} else {
			mImagePlay.setImageResource(R.drawable.ic_play_arrow_2);
			mImageListSong.setImageResource(R.drawable.ic_avd_anim2);
			recyclerView.setVisibility(View.VISIBLE);
			visualizerView.setVisibility(View.GONE);
			mLayoutNameSong.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		if (!interstitialAd.showAd()) {
			finish();
		}
	}

	/**
	 * Releases the wake lock only if onPause has not already done so, cancels any pending song
	 * load and frees the ads before the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		if (wakeLock != null && wakeLock.isHeld()) {
			this.wakeLock.release();
		}
		if (loadSongsTask != null) {
			loadSongsTask.cancel(true);
		}
		if (interstitialAd != null) {
			interstitialAd.destroyAds();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (!interstitialAd.showAd()) {
				finish();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Unregistering first stops playback callbacks from touching views while the screen is hidden;
	 * the GL view is re-added by restorePlayerState on resume.
	 */
	@Override
	public void onPause() {
		try {
			PlayerControl.removeListener(this);
			Thread.yield();
			visualizerView.removeView(glSurfaceView);
		} catch (Exception ex) {
		}
		mainHandler.removeCallbacks(progressUpdater);
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Taken again here because onPause released it.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		try {
			Thread.yield();
			// The visual is initialized only when its inited flag is still false.
			if ((currentTVisual != null) && (!currentTVisual.inited)) {
				currentTVisual.initialize("t");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		super.onResume();
		restorePlayerState();
		updateViewsForPlayState();
		try {
			// Any earlier load task is cancelled so only the newest one runs.
			if (loadSongsTask != null) {
				loadSongsTask.cancel(true);
			}
			loadSongsTask = new SongListLoadTask(this);
			loadSongsTask.execute();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads every external audio row flagged is_music=1, ordered by title_key, into Song objects;
	 * the title comes from the display-name column rather than a title column. Failures are logged
	 * and whatever songs were collected so far are returned.
	 */
	private List<Song> queryMediaSongs() {
		ArrayList<Song> songs = new ArrayList<>();
		try {
			Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			ContentResolver resolver = getContentResolver();
			String searchKeyword = "is_music"+"=1";
			String sortMode = "title_key";
			Cursor cursor = resolver.query(uri, null, searchKeyword, null, sortMode);
			if (cursor != null) {
				// On an empty cursor isAfterLast is already true after moveToFirst, so the loop is
				// skipped and an empty list comes back.
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					String path = cursor.getString(cursor.getColumnIndex("_data"));
					String title = cursor.getString(cursor.getColumnIndex("_display_name"));
					String author = cursor.getString(cursor.getColumnIndex("artist"));
					String duration = cursor.getString(cursor.getColumnIndex("duration"));
					String album = cursor.getString(cursor.getColumnIndex("album"));
					Long albumId = cursor.getLong(cursor.getColumnIndex("album_id"));

					// Album art is addressed by appending the album id as the last path segment,
					// e.g. album_id 7 gives an albumart URI ending in /7.
					Uri artworkUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);

					Song song = new Song();
					song.setPath(path);
					song.setTitle(title);
					song.setArtist(author);
					// A null or non-numeric duration throws here, which ends the loop through the
					// outer catch.
					song.setDuration(Integer.parseInt(duration));
					song.setAlbumArt(artworkUri.toString());
					song.setAlbumId(albumId);
					song.setAlbum(album);

					songs.add(song);
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return songs;
	}

	/**
	 * A null song leaves the previous title and artist on screen.
	 */
	private void showSongInfo(Song songTrackTemp) {
		if (songTrackTemp != null) {
			mTextNameSong.setText(songTrackTemp.getTitle());
			// Selecting the title view is what lets a marquee-ellipsized TextView scroll.
			mTextNameSong.setSelected(true);
			mTextSinger.setText(songTrackTemp.getArtist());
		}
	}

	/**
	 * On API 19 and above, builds a SubtitleController by reflection, sets its mHandler field to a
	 * new Handler and attaches it through setSubtitleAnchor. Any failure is caught and the plain
	 * MediaPlayer is still returned.
	 */
	MediaPlayer createMediaPlayer(Context context) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class<?> cMediaTimeProvider = Class.forName("android.media.MediaTimeProvider");
				Class<?> cSubtitleController = Class.forName("android.media.SubtitleController");
				Class<?> iSubtitleControllerAnchor = Class.forName("android.media.SubtitleController$Anchor");
				Class<?> iSubtitleControllerListener = Class.forName("android.media.SubtitleController$Listener");

				Constructor constructor = cSubtitleController.getConstructor(new Class[]{Context.class, cMediaTimeProvider, iSubtitleControllerListener});

				// Constructed with the context and null for both the time provider and the
				// listener.
				Object subtitleInstance = constructor.newInstance(context, null, null);

				Field f = cSubtitleController.getDeclaredField("mHandler");

				// Every path through the inner try resets accessibility to false afterwards.
				f.setAccessible(true);
				try {
					f.set(subtitleInstance, new Handler());
					f.setAccessible(false);

					Method setSubtitleAnchor = mediaPlayer.getClass().getMethod("setSubtitleAnchor", cSubtitleController, iSubtitleControllerAnchor);
					setSubtitleAnchor.invoke(mediaPlayer, subtitleInstance, null);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					f.setAccessible(false);
				} catch (Throwable e) {
					f.setAccessible(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mediaPlayer;
	}

	/**
	 * Only the first call in the process creates the MediaPlayer; each activity gets its own
	 * visual, renderer and GL view. setRenderer creates the render thread, so it has to run before
	 * the view is added and its surface created.
	 */
	private void setupVisualizer() {
		try {
			if (musicHandler == null) {
				musicHandler = new MusicHandlerRadio(this.createMediaPlayer(this));
			}
			currentTVisual = new MorphingGalaxy(this);
			audiomanager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
			glSurfaceView = new GLSurfaceView(this);
			renderer = new AstralRenderer(currentTVisual);
			glSurfaceView.setRenderer(renderer);
			visualizerView.addView(glSurfaceView);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
