/*
 * Robolectric tests for the daily tip screen, the alarm-driven reminder and the update dialog.
 * openTips builds DailyTipActivity with or without a Feature extra and idles the main looper, so
 * the pager's fragments are attached before their views are read. The reminder test moves the
 * device's local clock by replacing the JVM default time zone through clockAt. The zone saved when
 * the test instance is made is restored after each test. Results are read from Robolectric's
 * shadow queues of started activities, started services and posted notifications.
 */
package com.obbevex.studio.loundbooster.eqtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.DailyTipActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.dialog.UpdateDialog;
import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;
import com.obbevex.studio.loundbooster.service.BoostAlarmReceiver;
import com.obbevex.studio.loundbooster.service.BoostAlarmService;
import com.obbevex.studio.loundbooster.view.WrapContentHeightViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.TimeZone;

import unnamed.Feature;

/**
 * The daily tips, the 9:00 reminder and the update prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTipTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Captured when the test instance is made, before clockAt can change it, so restoreZone can
     * put the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void enableClicks() {
        // ButterKnife's debounce flag is static; a test that ended right after a click leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void restoreZone() {
        // TimeZone.setDefault is JVM-wide, so a zone left behind by clockAt would shift the clock
        // for every later test in the run.
        TimeZone.setDefault(zone);
    }

    private static void idle() {
        // Runs all work queued on the main looper, including posted tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DailyTipActivity openTips(Feature feature) {
        Intent intent = new Intent(app, DailyTipActivity.class);
        // A null feature leaves the extra out, so the activity picks a feature itself; the last
        // check of the first test relies on this.
        if (feature != null) intent.putExtra(DailyTipActivity.TIP_TYPE, feature);
        DailyTipActivity activity = Robolectric.buildActivity(DailyTipActivity.class, intent).setup().get();
        // Idling lets the pager attach its fragments, so their views exist when the test reads
        // them.
        idle();
        return activity;
    }

    /** The first page shows the feature's own title, summary, icon and hint, the next a
     *  recommended app; the feature page's button ends the tips. */
    @Test
    public void tipPageShowsTheFeature() {
        DailyTipActivity activity = openTips(Feature.EQUALIZER);
        WrapContentHeightViewPager pager = activity.findViewById(R.id.view_pager);
        // One feature page followed by two recommended-app pages.
        assertEquals(3, pager.getAdapter().getCount());
        // instantiateItem hands back the fragment the pager already holds for that position, so
        // its view is the one on screen.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        assertEquals(app.getString(R.string.feature_equalizer_title), ((TextView) page.findViewById(R.id.tvTipTitle)).getText().toString());
        assertEquals(app.getString(R.string.feature_equalizer_summary), ((TextView) page.findViewById(R.id.tvTipDetail)).getText().toString());
        assertEquals(app.getString(R.string.feature_tip_hint), ((TextView) page.findViewById(R.id.btnDone)).getText().toString());
        ImageView icon = page.findViewById(R.id.imv_ad_banner);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from.
        assertEquals(R.drawable.ic_feature_equalizer, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The dots follow the page.
        pager.setCurrentItem(1, false);
        // The indicator keeps its position in a private float field; after a jump to page 1
        // without animation, that field reads 1.
        assertEquals(1f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.circle_indicator), "indicatorPosition"), 0f);
        // The next pages show a recommended app; their button opens that app's store page.
        View recommended = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        String title = ((TextView) recommended.findViewById(R.id.tvTipTitle)).getText().toString();
        // The title and package arrays are parallel, so the title's index picks the package the
        // store link must name. An index of -1 would make the lookup below throw, so the shown
        // title must be one of the listed titles.
        int index = Arrays.asList(app.getResources().getStringArray(R.array.recommend_app_titles)).indexOf(title);
        assertEquals(app.getString(R.string.install_now), ((TextView) recommended.findViewById(R.id.btnDone)).getText().toString());
        recommended.findViewById(R.id.btnDone).performClick();
        assertEquals("market://details?id=" + app.getResources().getStringArray(R.array.recommend_app_packages)[index],
                shadowOf(app).getNextStartedActivity().getDataString());
        // Opening a store page leaves the tips open.
        assertFalse(activity.isFinishing());

        // Unlike the recommended pages, the feature page's button closes the tips.
        page.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        // Without a feature a random one is shown.
        assertTrue(openTips(null).findViewById(R.id.view_pager) instanceof WrapContentHeightViewPager);
    }

    /** "don't remind" toggles the box; closing stores the open count only while it is ticked. */
    @Test
    public void doNotRemindStoresOpenCount() {
        // 7 is an arbitrary open count; the test looks for a copy of it after the screen closes.
        prefs.edit().putInt("app_open_count", 7).commit();
        DailyTipActivity untouched = openTips(Feature.SHORTCUT);
        View label = untouched.findViewById(R.id.tv_do_not_remind);
        // Tapping the label toggles the box, so two taps leave it unticked.
        label.performClick();
        label.performClick();
        assertFalse(((CheckBox) untouched.findViewById(R.id.ckb_do_not_remind)).isChecked());
        untouched.findViewById(R.id.imvClose).performClick();
        assertTrue(untouched.isFinishing());
        // Closing with the box clear writes nothing under the key.
        assertFalse(prefs.contains("do_not_remind_tip"));

        DailyTipActivity ticked = openTips(Feature.SHORTCUT);
        ticked.findViewById(R.id.tv_do_not_remind).performClick();
        assertTrue(((CheckBox) ticked.findViewById(R.id.ckb_do_not_remind)).isChecked());
        ticked.findViewById(R.id.imvClose).performClick();
        assertTrue(ticked.isFinishing());
        // Closing with the box ticked copies the stored open count, 7 here.
        assertEquals(7, prefs.getInt("do_not_remind_tip", 0));
    }

    /** Makes the device's local time the given time of day now, through the default time zone. */
    private static void clockAt(int hour, int minute) {
        // Minutes since midnight UTC, from 0 to 1439.
        long nowUtc = System.currentTimeMillis() / 60000 % (24 * 60);
        // The offset in minutes that makes local time equal hour:minute, folded into -720..719 by
        // adding twelve hours before floorMod and removing them after. Example: at 14:30 UTC
        // nowUtc is 870 and 8:01 is 481; 481 - 870 + 720 = 331, floorMod keeps 331, and 331 - 720
        // = -389, which is GMT-06:29. 14:30 minus 6:29 is 8:01.
        long offset = Math.floorMod(hour * 60 + minute - nowUtc + 12 * 60, 24 * 60) - 12 * 60;
        long abs = Math.abs(offset);
        // Builds a custom GMT±hh:mm id, which TimeZone.getTimeZone parses into a zone with that
        // fixed offset.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", abs / 60, abs % 60)));
    }

    /** Inside the hour around 9:00 the alarm posts reminder 456 (when a stream is below max); outside, nothing. */
    @Test
    public void morningAlarmPostsReminderInsideItsWindow() throws Exception {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Empties the started-service queue, so the first check sees only what the receiver does.
        shadowOf(app).clearStartedServices();
        // 10:01 lies outside the hour around 9:00, so the receiver starts nothing.
        clockAt(10, 1);
        new BoostAlarmReceiver().onReceive(app, new Intent(app, BoostAlarmReceiver.class));
        assertNull(shadowOf(app).getNextStartedService());

        // 8:01 lies inside the window, and music volume 0 keeps a stream below its maximum, so the
        // receiver starts BoostAlarmService.
        clockAt(8, 1);
        new BoostAlarmReceiver().onReceive(app, new Intent(app, BoostAlarmReceiver.class));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BoostAlarmService.class.getName(), started.getComponent().getClassName());
        // The service is built from the receiver's own intent, created, and sent one start command
        // with start id 1.
        ServiceController<BoostAlarmService> service = Robolectric.buildService(BoostAlarmService.class, started).create().startCommand(0, 1);
        // The command is handled on the service's own looper, held in mServiceLooper. Idling that
        // looper, not the main one, runs the work that posts the notification.
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();
        Notification reminder = shadowOf(notifications).getNotification(456);
        // Tapping the reminder opens BoostActivity, read here from the intent saved in its
        // PendingIntent.
        assertEquals(BoostActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // Exactly one notification is posted: the reminder with id 456.
        assertEquals(1, shadowOf(notifications).size());
    }

    /** Update opens this app's store page and closes; Later only closes. */
    @Test
    public void updatePromptButtons() {
        UpdateDialog update = Robolectric.buildActivity(UpdateDialog.class).setup().get();
        // Update starts an ACTION_VIEW intent for the app's own store page and then finishes the
        // dialog.
        update.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(update.isFinishing());
        // Runs any work the first dialog posted before the second dialog is built.
        idle();

        UpdateDialog later = Robolectric.buildActivity(UpdateDialog.class).setup().get();
        later.findViewById(R.id.btnLater).performClick();
        idle();
        assertTrue(later.isFinishing());
        // Later starts no activity; the queue was emptied of the store intent above, and it stays
        // empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
