/*
 * Robolectric tests of the ad rules, which share state through preferences. Each interstitial
 * manager comes from manager(), and the main looper is idled so that posted show and fallback
 * steps complete. The test reads the per-network counts and the day mark from the
 * "inter_sharepref" preferences and tallies onFinished calls in finished. Preference values carry
 * from step to step inside a test, so each step starts from the counts the previous one left. The
 * other tests swap in a Facebook ad that reports itself loaded, bind stub native ads to two
 * adapter rows, and drive FileManager's static cache methods once the global context is set.
 */
package com.obbevex.studio.loundbooster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.adapter.AdAdapter;
import com.pridefen.ads.utils.ContextHolder;
import com.pridefen.ads.utils.FileManager;
import com.pridefen.ads.vo.AdCacheModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.AdFinishedListener;
import unnamed.InterstitialAdBuilder;
import unnamed.InterstitialLoader;
import unnamed.InterstitialManager;

/**
 * The rules the ad placements rest on: the interstitial daily caps and fallbacks, the
 * visualizer's network alternation, the native-ad rows and the PrideFen model cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file where the manager keeps count_fb, count_admob and last_day. The test edits it
     * directly to push a network past its cap or to move the day mark back.
     */
    private final SharedPreferences counts = app.getSharedPreferences("inter_sharepref", Context.MODE_PRIVATE);
    /**
     * Each manager's AdFinishedListener bumps this. It is not reset between managers, so it totals
     * every flow that has ended so far in the test.
     */
    private int finished;

    /**
     * Builds a new manager wired to the shared finished counter, with fixed placement ids.
     * Facebook and AdMob are switched together and Du on its own, so each step depends on the
     * stored preferences rather than on an earlier manager's fields.
     */
    private InterstitialManager manager(boolean facebookAndAdmob, boolean duaps) {
        InterstitialManager manager = new InterstitialManager(app, new AdFinishedListener() {
            @Override
            public void onFinished() {
                finished++;
            }
        });
        manager.setFacebookEnabled(facebookAndAdmob);
        manager.setAdmobEnabled(facebookAndAdmob);
        manager.setDuapsEnabled(duaps);
        manager.setFacebookPlacementId("fb");
        manager.setAdmobPlacementId("admob");
        manager.setDuapsPlacementId("0");
        return manager;
    }

    private static int today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Runs everything queued on the main looper. A flow that still has a network to try finishes,
     * and counts, only after this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Facebook falls back to AdMob, each show counted; a capped network is passed over;
     *  with both capped the flow ends at once, a new day lifts the caps; offline ends at once. */
    @Test
    public void interstitialCapsAndFallbacks() {
        // With both networks on, the flow does not end inside showAd. Once the looper runs it
        // ends, and both counts are 1: the Facebook attempt was counted before the fallback to
        // AdMob.
        manager(true, false).showAd();
        assertEquals(0, finished);
        idle();
        assertEquals(1, finished);
        assertEquals(1, counts.getInt("count_fb", 0));
        assertEquals(1, counts.getInt("count_admob", 0));

        // A count of 99 puts Facebook past its cap, so it is passed over. Its count stays 99 and
        // only AdMob's rises to 2.
        counts.edit().putInt("count_fb", 99).commit();
        manager(true, false).showAd();
        idle();
        assertEquals(2, finished);
        assertEquals(99, counts.getInt("count_fb", 0));
        assertEquals(2, counts.getInt("count_admob", 0));

        // With both counts at 99 no network is tried, and finished reaches 3 inside showAd without
        // idling.
        counts.edit().putInt("count_admob", 99).commit();
        manager(true, false).showAd();
        assertEquals(3, finished);

        int today = today();
        // A last_day other than today makes the manager write today back and reset both counts,
        // which then rise to 1 as in the first run.
        counts.edit().putInt("last_day", today - 1).commit();
        manager(true, false).showAd();
        idle();
        assertEquals(4, finished);
        assertEquals(today, counts.getInt("last_day", 0));
        assertEquals(1, counts.getInt("count_fb", 0));
        assertEquals(1, counts.getInt("count_admob", 0));

        // With no active network, showAd ends the flow at once even with Du also enabled.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        manager(true, true).showAd();
        assertEquals(5, finished);
    }

    /** A network that is off hands over to a capped one and the flow ends, with no
     *  loop; a Du-only manager shown again loads again. */
    @Test
    public void interstitialFlowEndsAndRunsAgain() {
        // Setting last_day to today stops the 99 AdMob count from being reset as a new day.
        counts.edit().putInt("last_day", today())
                .putInt("count_admob", 99).commit();
        InterstitialManager manager = manager(true, false);
        // Facebook is turned off after construction. The flow passes it to the capped AdMob and
        // ends during showAd, so finished moves by exactly one instead of the two networks handing
        // over to each other.
        manager.setFacebookEnabled(false);
        manager.showAd();
        assertEquals(1, finished);

        // A Du-only manager finishes after the looper runs. Calling showAd again on the same
        // instance starts a fresh load that also waits for the looper, so one manager can run the
        // flow repeatedly.
        manager = manager(false, true);
        manager.showAd();
        idle();
        assertEquals(2, finished);
        manager.showAd();
        assertEquals(2, finished);
        idle();
        assertEquals(3, finished);
    }

    /** A loaded Facebook ad shows first and hands the next turn to AdMob; with nothing
     *  loaded nothing shows and the turn stays. */
    @Test
    public void visualizerInterstitialAlternates() {
        // is_show_admob lives in the default preferences and says which network takes the next
        // turn.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        InterstitialLoader loader = new InterstitialAdBuilder(app).setAdmobUnitId("admob")
                .setFacebookPlacementId("fb").build();
        // Lets the loader's initial loads run. Neither ad is loaded here, so showAd returns false
        // and the turn flag stays false.
        idle();
        assertFalse(loader.showAd());
        assertFalse(prefs.getBoolean("is_show_admob", false));

        // Overwrites the private facebookAd field with an ad that claims to be loaded, which opens
        // the Facebook branch.
        ReflectionHelpers.setField(loader, "facebookAd", new InterstitialAd(app, "fb") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        });
        // The first show uses Facebook and passes the turn to AdMob. The second call, made with
        // the turn on AdMob, still returns true and leaves the flag set.
        assertTrue(loader.showAd());
        assertTrue(prefs.getBoolean("is_show_admob", false));
        assertTrue(loader.showAd());
        assertTrue(prefs.getBoolean("is_show_admob", false));
    }

    /** Rows 0 and 5 show the media at two sevenths of the screen height, the rest hide it;
     *  rows created before they are bound (as after notifyDataSetChanged) each register their own view. */
    @Test
    public void adRowsSizeTheirMediaAndRegisterThemselves() {
        AdAdapter adapter = new AdAdapter();
        final List<View> registered = new ArrayList<>();
        List<NativeAd> ads = new ArrayList<>();
        // Each of the six stub ads records the view it is registered with, so a bind can be
        // checked to register that row's own itemView.
        for (int i = 0; i < 6; i++) ads.add(new NativeAd(app, "fb") {
            @Override
            public void registerViewForInteraction(View view, List<View> clickableViews) {
                registered.add(view);
            }
        });
        adapter.setItems(ads);
        FrameLayout parent = new FrameLayout(app);
        // Only two holders are created, both before any bind, and they are bound at positions 5
        // and 1. Each bind must register the holder it is given, not a view captured when the
        // holder was created.
        List<RecyclerView.ViewHolder> rows = Arrays.asList(adapter.onCreateViewHolder(parent, 0), adapter.onCreateViewHolder(parent, 0));
        for (int position : new int[]{5, 1}) {
            RecyclerView.ViewHolder row = rows.get(position == 5 ? 0 : 1);
            adapter.onBindViewHolder(row, position);
            assertSame(row.itemView, registered.get(registered.size() - 1));
            View media = row.itemView.findViewById(R.id.native_ad_media);
            assertEquals(position == 5 ? View.VISIBLE : View.GONE, media.getVisibility());
            if (position == 5) {
                // The media height is heightPixels * 2 / 7 in integer math; a 1920 px screen gives
                // 3840 / 7 = 548.
                assertEquals(app.getResources().getDisplayMetrics().heightPixels * 2 / 7, media.getLayoutParams().height);
            }
            // A bound row holds exactly one view in its ad-choices container.
            assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.nativeAdChoice)).getChildCount());
        }
    }

    /** A saved model reads back; counting deletes expired ones with their video; of
     *  several, the one expiring first comes back. */
    @Test
    public void modelCacheSavesAndLoads() throws Exception {
        // FileManager resolves its paths through the global context, so that is set first. With
        // nothing saved, getModelBean returns null.
        ContextHolder.setGlobalAppContext(app);
        assertNull(FileManager.getModelBean());
        AdCacheModel later = model(60_000, "later");
        FileManager.putBean(later);
        assertEquals("later", FileManager.getModelBean().videoCachePath);
        assertEquals(later.modelFilePath, FileManager.getModelBean().modelFilePath);

        // The 2 ms pauses keep the three saves at distinct clock times.
        Thread.sleep(2);
        FileManager.putBean(model(30_000, "sooner"));
        File video = new File(FileManager.getAdVideoPath(), "old.mp4");
        assertTrue(video.createNewFile());
        Thread.sleep(2);
        // This model expired 1 ms before it was saved, and its video path points to a real file in
        // the ad video folder.
        FileManager.putBean(model(-1, video.getPath()));

        // Counting also prunes. It returns 2, deletes the expired model's video, and leaves two
        // model files. getModelBean then prefers the model expiring in 30 s over the one expiring
        // in 60 s.
        assertEquals(2, FileManager.getVideoCacheSize());
        assertFalse(video.exists());
        assertEquals(2, new File(FileManager.getModelPath()).listFiles().length);
        assertEquals("sooner", FileManager.getModelBean().videoCachePath);
    }

    /**
     * expiresIn is milliseconds from now, so a negative value gives a model that is already
     * expired. The model file path is filled in on save.
     */
    private static AdCacheModel model(long expiresIn, String video) {
        AdCacheModel model = new AdCacheModel();
        model.expireTime = System.currentTimeMillis() + expiresIn;
        model.videoCachePath = video;
        return model;
    }
}
