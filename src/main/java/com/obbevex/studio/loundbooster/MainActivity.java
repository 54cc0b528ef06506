/*
 * Hosts the app's main screen, where a tab bar swaps a volume-booster, equalizer or mode fragment
 * into container_inner_view, and buttons open settings, the visualizer, a popup menu and ad walls.
 * onCreate fetches remote config, records open counts and timestamps in PreferenceHelper, and then
 * runs checkPermissions. On API 23 and above, checkPermissions shows one of two dialogs, or calls
 * showMainScreen to reveal the content and load the booster tab. Each tab method repaints the same
 * icons and indicator bars, so only the chosen tab looks selected. Preference keys such as
 * is_equalizer, is_first_mode and rate_main_show carry state between launches and between the
 * dialogs, notifications and this screen.
 */
package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.duapps.ad.offerwall.ui.OfferWallAct;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;
import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;
import com.obbevex.studio.loundbooster.fragment.FragmentMode;
import com.obbevex.studio.loundbooster.service.EqualizerService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppInitializer;
import unnamed.ConfigFetchListener;
import unnamed.ShowGrantPermissionListener;
import unnamed.AskPermissionConfirmListener;
import unnamed.ExitAppClickListener;
import unnamed.ResetFlagTask;
import unnamed.LockScreenConfig;
import unnamed.NoNetworkDialog;
import unnamed.FbAdDialog;
import unnamed.RateAppDialog;
import unnamed.StartMenuPopup;
import unnamed.InterstitialManager;
import unnamed.Analytics;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.BoostMode;
import unnamed.ShortcutHelper;

public class MainActivity extends BaseActivity {

    /**
     * While true, the next back press finishes the activity; onBackPressed sets it and posts a
     * ResetFlagTask, built with this activity, to run 2000 ms later.
     */
    public boolean exitPending = false;
    /**
     * Filled by MainActivity_ViewBinding. The gift button flickers from onCreate, and tapping it
     * runs openGift.
     */
    @BindView(R.id.image_gift)
    ImageView mImageGift;
    /**
     * showMainScreen swaps these two views, hiding mMainGrantPer and showing this content view.
     */
    @BindView(R.id.content_main)
    public View mContentMain;
    @BindView(R.id.main_grant_permission)
    public View mMainGrantPer;
    @BindView(R.id.title_fragment)
    TextView mTitle;
    @BindView(R.id.title_img_view)
    ImageView mTitleImageView;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvDate)
    TextView tvDate;


    @BindView(R.id.debugInfoContainer)
    LinearLayout debugInfoContainer;
    /**
     * Tab icons and the indicator bars under them. openEqualizer, openModeSelect and
     * showVolumeBooster each set all six, giving the chosen tab its selected drawable and a
     * colorPrimaryDark bar and the others the default look.
     */
    @BindView(R.id.volume_booster_image_tool)
    ImageView mVolumeImage;
    @BindView(R.id.equalizer_mode_image_tab)
    ImageView mModeIcon;
    @BindView(R.id.equalizer_image_tab)
    ImageView mEqualizerImage;
    @BindView(R.id.equalizer_indicator_volume)
    View mVolumeIndicator;
    @BindView(R.id.equalizer_indicator_mode)
    View mModeIndicator;
    @BindView(R.id.equalizer_indicator)
    View mEqualizerIndicator;
    /**
     * Both badges show while is_first_mode is true, which is its default. openModeSelect and
     * openSetting clear that flag. onResume updates both badges, but openModeSelect updates only
     * mIconNewMenu.
     */
    @BindView(R.id.mode_icon_new)
    ImageView mIconNewMenu;
    @BindView(R.id.iconRed)
    ImageView mIconRed;
    /**
     * Assigned in onCreate ahead of checkPermissions and the rate-dialog check, which both read
     * it.
     */
    private PreferenceHelper prefs;

    /**
     * Set by fetchRemoteConfig at the start of onCreate and exposed through getRemoteConfig.
     */
    private FirebaseRemoteConfig remoteConfig;

    @Override
    protected void setupViews() {
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Runs from the ask_per button on the grant-permission panel. It shows the dialog that matches
     * the current permission state, or the main screen if both permissions are granted and
     * is_ask_permission is set.
     */
    @OnClick(R.id.ask_per)
    public void doAskPerm() {
        checkPermissions();
    }

    @OnClick(R.id.image_tool)
    public void doShowDialogGame() {
        new StartMenuPopup(MainActivity.this).show(false);
    }

    /**
     * Static accessors expose the private remoteConfig, prefs and showMainScreen outside the
     * class. remoteConfig stays null until onCreate has called fetchRemoteConfig.
     */
    public static FirebaseRemoteConfig getRemoteConfig(MainActivity activity) {
        return activity.remoteConfig;
    }

    public static PreferenceHelper getPrefs(MainActivity activity) {
        return activity.prefs;
    }

    public static void startMainScreen(MainActivity activity) {
        activity.showMainScreen();
    }

    /**
     * getIntent() keeps returning the launching intent, because onNewIntent never calls setIntent.
     * Its "is_call_notifi_equa" extra is removed once used, like the stored "is_equalizer" flag, so
     * a later resume keeps the user's tab.
     */
    public void checkEqualizerIntent() {
        if ((getIntent() != null && getIntent().getBooleanExtra("is_call_notifi_equa", false)) || prefs.getBoolean("is_equalizer", false)) {
            openEqualizer();
            // showMainScreen also clears this flag. On a launch where permissions are already
            // settled, checkPermissions clears it in onCreate before onResume reaches this check,
            // so only the intent extra can still open the equalizer then.
            prefs.putBoolean("is_equalizer", false);
            if (getIntent() != null) getIntent().removeExtra("is_call_notifi_equa");
        }
    }

    @Override
    public void onBackPressed() {
        // Exits in two presses: the first press only sets exitPending and shows a toast, and a
        // second press while it is still set takes the normal back path.
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, getString(R.string.press_back_again_toexit), Toast.LENGTH_SHORT).show();

        // new Handler() here is bound to the main thread's looper, so the task runs on the UI
        // thread.
        new Handler().postDelayed(new ResetFlagTask(this), 2000);
    }

    /**
     * Fetches the latest Remote Config values from Firebase.
     */
    private void fetchRemoteConfig() {
        // The fetch result goes to a ConfigFetchListener, which receives this activity.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Cache expiration is set to one hour.
        remoteConfig.fetch(3600L).addOnCompleteListener(new ConfigFetchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs is still null during these two calls, so getPrefs returns null if either of them
        // reaches it synchronously.
        fetchRemoteConfig();
        new AppInitializer(this).init();

        prefs = PreferenceHelper.getInstance(this);
        // Marks the session start; onDestroy writes the matching time_out_app.
        prefs.putLong("time_in_app", System.currentTimeMillis());
        // The counter defaults to 0, so the first launch stores 1 and the second launch stores 2.
        int count = prefs.getInt("app_open_count", 0) + 1;
        prefs.putInt("app_open_count", count);
        Log.d("MainActivity", "onCreate: App open count: " + count);

        // Open DailyTipActivity when open app at the second time
        if (count == 2) {
            startActivity(new Intent(this, DailyTipActivity.class));
        }

        Animation flickerAnimation = AnimationUtils.loadAnimation(this, R.anim.flickering);
        mImageGift.startAnimation(flickerAnimation);

        // The permission check runs before the rate check, so one onCreate can show both a
        // permission dialog and the rate dialog.
        checkPermissions();

        startEqualizerServiceIfEnabled();

        // When the rate dialog is shown, the repeat daily-tip check below is skipped for this
        // launch.
        if (maybeShowRateDialog()) return;

        // Open DailyTipActivity again once the open count is past the "do not remind" mark
        if ((count - 2) % 1 == 0 && count > prefs.getInt("do_not_remind_tip", 0) + 3) {
            // Reached when the count exceeds do_not_remind_tip + 3 and no rate dialog was shown.
            // With that key at 0, launches 4, 5, 6 and so on open the tip screen.
            startActivity(new Intent(this, DailyTipActivity.class));
        }

    }

    /**
     * Shows the rate dialog on every fourth call until is_rate_app is true. rate_main_show climbs
     * 0→1→2→3 on the first three calls; the call that finds 3 resets it to 0 and shows the dialog.
     * Returns true only on that call.
     */
    private boolean maybeShowRateDialog() {
        if (prefs.getBoolean("is_rate_app", false)) return false;
        int mainShow = prefs.getInt("rate_main_show", 0);
        if (mainShow != 3) {
            prefs.putInt("rate_main_show", prefs.getInt("rate_main_show", 0) + 1);
            return false;
        }

        prefs.putInt("rate_main_show", 0);
        new RateAppDialog(MainActivity.this).show(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stores the session end time, paired with time_in_app from onCreate.
        prefs.putLong("time_out_app", System.currentTimeMillis());

        // If removing the shortcut throws, the error is only printed and is_remove_count_shortcut
        // is not written.
        try {
            ShortcutHelper.removeCountShortcut(getApplicationContext());
            prefs.putBoolean("is_remove_count_shortcut", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Any exception from these tab switches is only printed.
            try {
                if (intent.getBooleanExtra("is_call_notifi_equa", false))
                    openEqualizer();

                // This extra comes from a notification. The booster tab opens with from_notify
                // true, which FragmentAutoBooster receives in its arguments, and the extra is then
                // removed.
                if (intent.getBooleanExtra("booster", false)) {
                    Analytics.logEvent("Boost from notification on MainActivity");
                    showVolumeBooster(true);
                    intent.removeExtra("booster");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // The ad preload and the equalizer check both run before super.onResume.
        preloadAd();
        checkEqualizerIntent();
        super.onResume();
        startService(new Intent(this, MyHandlerService.class).setAction("com.obbevex.studio.loundbooster.service.ACTION_CANCEL_NOTIFY"));
        // The badges reflect is_first_mode each time the screen comes back, which covers a return
        // from SettingActivity after openSetting cleared the flag.
        mIconNewMenu.setVisibility(prefs.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);
        mIconRed.setVisibility(prefs.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);

        // "MAX" is the default. Any other value names a mode that BoostMode.toStreamType maps to
        // an audio stream.
        String sModeSelect = prefs.getString("mode_sound_selected", "MAX");
        // These prints only log stream volume states; nothing below uses their results.
        System.out.println("isStreamMaxVolume(this, AudioManager.STREAM_MUSIC) = " + NetworkUtils.isStreamMaxVolume(this, AudioManager.STREAM_MUSIC));
        System.out.println("isStreamMinVolume(context, AudioManager.STREAM_ALARM) = " + NetworkUtils.isStreamMinVolume(this, AudioManager.STREAM_ALARM));
        System.out.println("isStreamMaxVolume(context, AudioManager.STREAM_NOTIFICATION) = " + NetworkUtils.isStreamMaxVolume(this, AudioManager.STREAM_NOTIFICATION));
        System.out.println("isStreamMaxVolume(context, AudioManager.STREAM_NOTIFICATION) = " + NetworkUtils.isStreamMaxVolume(this, AudioManager.STREAM_NOTIFICATION));
        System.out.println("iisStreamMinVolume(context, AudioManager.STREAM_DTMF) = " + NetworkUtils.isStreamMinVolume(this, AudioManager.STREAM_DTMF));

        if (!TextUtils.isEmpty(sModeSelect)) {
            if (!sModeSelect.equals("MAX")) {
                // Runs when a non-MAX mode is stored but its stream is no longer at maximum
                // volume, for example after the user lowered that stream's volume. The mode then
                // falls back to MAX, and MyHandlerService gets the ACTION_ENABLE_MODE_NOTIFY
                // action.
                if (!NetworkUtils.isStreamMaxVolume(this, BoostMode.toStreamType(sModeSelect))) {
                    prefs.putString("mode_sound_selected", "MAX");
                    getApplicationContext().startService(new Intent(getApplicationContext(), MyHandlerService.class)
                            .setAction("com.obbevex.studio.loundbooster.service.ACTION_ENABLE_MODE_NOTIFY"));
                }
            }
        }
    }

    private void startEqualizerServiceIfEnabled() {
        // Only starts the service when the equalizer_service preference is true; this class never
        // stops it.
        if (prefs.getBoolean("equalizer_service", false)) {
            startService(new Intent(this, EqualizerService.class));
        }
    }

    /**
     * Bound to equalizer_layout and also called from checkEqualizerIntent and onNewIntent. It
     * shows the text title instead of the title image, marks the equalizer tab selected, resets
     * the other two tabs, and commits a new FragmentEqualizer each time.
     */
    @OnClick(R.id.equalizer_layout)
    public void openEqualizer() {
        mTitle.setVisibility(View.VISIBLE);
        mTitleImageView.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.equalizer));

        mVolumeImage.setImageResource(R.drawable.ic_volume_booster);
        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        mEqualizerImage.setImageResource(R.drawable.icon_equalizer_sel);
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));
        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));

        mModeIcon.setImageResource(R.drawable.ic_logo_mode);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_inner_view, new FragmentEqualizer())
                .commit();
    }

    /**
     * With no network this shows NoNetworkDialog and returns. Otherwise it loads the wall activity
     * by class name, so Class.forName throws if that class is absent. That failure and any other
     * is only printed, and the analytics event is then skipped.
     */
    private void openAppWall() {
        try {
            if (!InterstitialManager.isNetworkConnected(this)) {
                new NoNetworkDialog(MainActivity.this).show(false);
                return;
            }
            Class mvActivityClass = Class.forName("com.mobvista.msdk.shell.MVActivity");
            Intent intent = new Intent(MainActivity.this, mvActivityClass);
            intent.putExtra("unit_id", "14254");
            // Most wall colours are passed as colour resource ids, but the tab text colours go as
            // hex strings.
            intent.putExtra("wall_status_color", R.color.color_main);
            intent.putExtra("wall_navigation_color", R.color.color_main_app);
            intent.putExtra("wall_title_background_color", R.color.color_main_app);
            intent.putExtra("wall_tab_background_id", R.color.color_tab);
            intent.putExtra("wall_button_background_id", R.color.colorPrimaryDark);
            intent.putExtra("wall_tab_line_background_id", R.color.colorPrimaryDark);
            intent.putExtra("wall_tab_selected_text_color", "#000000");
            intent.putExtra("wall_tab_unselected_text_color", "#8c8c8c");
            startActivity(intent);
            Analytics.logEvent("Open Mobvista App Wall");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.image_gift)
    public void openGift() {
        // When LockScreenConfig reports DU enabled, the DU offer wall opens. Otherwise
        // gift_is_fb_ads alternates taps between openAppWall and FbAdDialog, starting with the app
        // wall because the flag defaults to false. The flag flips even when openAppWall returns
        // early for lack of network.
        if (LockScreenConfig.getInstance(this).isDuEnabled()) {
            Intent intent = new Intent(this, OfferWallAct.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pid", 142507);
            bundle.putInt("KEY_TITLE_ID", R.string.permission_msg_recode_title);
            bundle.putString("KEY_TAB_BACKGROUND_COLOR", "#262a36");
            bundle.putString("KEY_TAB_INDICATOR_COLOR", "#f4ce0b");
            bundle.putString("KEY_TAB_TEXT_COLOR", "#ffffff");
            intent.putExtras(bundle);
            startActivity(intent);

        } else {
            if (prefs.getBoolean("gift_is_fb_ads", false)) {
                new FbAdDialog(MainActivity.this).show(false);
                prefs.putBoolean("gift_is_fb_ads", false);
            } else {
                openAppWall();
                prefs.putBoolean("gift_is_fb_ads", true);
            }
        }

    }

    /**
     * Repaints the tabs in the same way as openEqualizer but selects the mode tab. It then clears
     * is_first_mode so the "new" icon hides; mIconRed is only hidden on the next onResume.
     */
    @OnClick(R.id.equalizer_layout_mode)
    public void openModeSelect() {
        mTitle.setVisibility(View.VISIBLE);
        mTitleImageView.setVisibility(View.GONE);
        mTitle.setText(getString(R.string.equalizer_tab2));

        mVolumeImage.setImageResource(R.drawable.ic_volume_booster);
        mEqualizerImage.setImageResource(R.drawable.ic_equalizer);
        mModeIcon.setImageResource(R.drawable.icon_mode_sel);

        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));
        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_inner_view, new FragmentMode())
                .commit();
        prefs.putBoolean("is_first_mode", false);
        mIconNewMenu.setVisibility(prefs.getBoolean("is_first_mode", true) ? View.VISIBLE : View.GONE);
        tracker.logEvent("USER_CLICK_PAGE_MODE");
    }

    /**
     * Clears is_first_mode without touching the badges; onResume hides them when the user comes
     * back.
     */
    @OnClick(R.id.equalizer_layout_setting)
    public void openSetting() {
        openActivity(SettingActivity.class);
        prefs.putBoolean("is_first_mode", false);
    }

    @OnClick(R.id.visualize_layout)
    public void openVisualizer() {
        openActivity(VisualizerActivity.class);
    }

    @OnClick(R.id.volume_booster_layout)
    public void openVolumeBooster() {
        showVolumeBooster(false);
    }

    /**
     * Shared by the tab click (false) and the notification path in onNewIntent (true). The flag
     * reaches FragmentAutoBooster as the from_notify argument. Unlike the other tabs, this one
     * hides the text title and shows the title image.
     */
    private void showVolumeBooster(boolean isFromNotification) {
        Analytics.logEvent("Open Volume booster");
        mTitle.setVisibility(View.GONE);
        mTitleImageView.setVisibility(View.VISIBLE);

        mVolumeImage.setImageResource(R.drawable.ic_volume);
        mVolumeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        mEqualizerImage.setImageResource(R.drawable.ic_equalizer);
        mEqualizerIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));

        mModeIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_indicator_default));
        mModeIcon.setImageResource(R.drawable.ic_logo_mode);

        FragmentAutoBooster fragment = new FragmentAutoBooster();

        Bundle bundle = new Bundle();
        bundle.putBoolean("from_notify", isFromNotification);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_inner_view, fragment)
                .commit();

    }

    /**
     * Runs on every onResume and asks the Mobvista SDK to preload the same unit_id that
     * openAppWall opens.
     */
    private void preloadAd() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 3);
        preloadMap.put("unit_id", "14254");
        sdk.preload(preloadMap);
    }

    /**
     * Below API 23 the runtime-permission dialogs are skipped. Otherwise, a missing storage or
     * record-audio permission shows the denied dialog. With both granted but is_ask_permission
     * unset, it shows the explanatory dialog. With both granted and the flag set, it goes to the
     * main screen.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showMainScreen();
            return;
        }
        int storagePermission = PermissionChecker.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int recordAudioPermission = PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        boolean isAsk = prefs.getBoolean("is_ask_permission", false);
        if (storagePermission != PackageManager.PERMISSION_GRANTED || recordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            showPermissionDeniedDialog();
        } else if (!isAsk) {
            showPermissionDialog();
        } else {
            showMainScreen();
        }
    }

    /**
     * Back presses and outside taps do not close this dialog. OK goes to
     * AskPermissionConfirmListener and No goes to ShowGrantPermissionListener, and each listener
     * is given this activity and the dialog.
     */
    private void showPermissionDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
        TextView tvContent = (TextView) v.findViewById(R.id.dialog_permission_tv_content);
        TextView tvOk = (TextView) v.findViewById(R.id.dialog_permission_bt_ok);
        TextView tvNo = (TextView) v.findViewById(R.id.dialog_permission_bt_no);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(v).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        String title = getString(R.string.permission_msg_recode_title);
        // permission_msg takes the title string as its format argument and is rendered as HTML.
        String content = getString(R.string.permission_msg, title);
        tvContent.setText(Html.fromHtml(content));
        tvOk.setOnClickListener(new AskPermissionConfirmListener(this,alertDialog));

        tvNo.setOnClickListener(new ShowGrantPermissionListener(this,alertDialog));
    }

    /**
     * Reuses dialog_permission with its header hidden and its buttons relabelled. The positive
     * button runs ShowGrantPermissionListener, the listener the first dialog uses for No. The
     * other button exits through ExitAppClickListener.
     */
    private void showPermissionDeniedDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null, false);
        TextView tvContent = (TextView) v.findViewById(R.id.dialog_permission_tv_content);
        TextView tvOk = (TextView) v.findViewById(R.id.dialog_permission_bt_ok);
        TextView tvNo = (TextView) v.findViewById(R.id.dialog_permission_bt_no);
        View larHeader = v.findViewById(R.id.dialog_permission_lar_header);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(v).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        larHeader.setVisibility(View.GONE);
        tvContent.setText(getString(R.string.permission_msg_denied));
        tvOk.setText(getString(R.string.main_per_allow));
        tvNo.setText(getString(R.string.permission_exit_app));
        tvOk.setOnClickListener(new ShowGrantPermissionListener(this,alertDialog));
        tvNo.setOnClickListener(new ExitAppClickListener(this));
    }

    /**
     * Swaps the grant panel for the main content and loads a fresh FragmentAutoBooster without
     * repainting the tab bar. On the first call ever (is_first_run false) it runs onFirstRun and
     * then sets the flag. It clears is_equalizer and is_visualizer on every call.
     */
    private void showMainScreen() {
        mMainGrantPer.setVisibility(View.GONE);
        mContentMain.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_inner_view, new FragmentAutoBooster())
                .commit();
        if (!prefs.getBoolean("is_first_run", false)) {
            onFirstRun();
            prefs.putBoolean("is_first_run", true);
        }
        prefs.putBoolean("is_equalizer", false);
        prefs.putBoolean("is_visualizer", false);
    }
}
