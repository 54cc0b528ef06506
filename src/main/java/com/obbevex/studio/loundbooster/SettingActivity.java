/*
 * Settings screen that shows the saved language and two on/off switches, and routes the other rows
 * to language, policy, tips, shortcut and rating actions. Switch state lives in PreferenceHelper
 * under widget_notification_enabled and setting_func_lock_screen_enable, both read with a default
 * of true when unset. onCreate obtains the helper, then refreshState paints every control from
 * storage; each click flips one stored value and repaints only that control. The widget
 * notification repaint also starts MyHandlerService with an enable or disable action, so the
 * service is told the state on every refresh and every toggle.
 */
package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.language.LanguageActivity;

import unnamed.LanguageUtils;
import unnamed.LockScreenConfig;
import unnamed.PreferenceHelper;
import unnamed.RateAppDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_setting_language)
    TextView tvLanguage;

    @BindView(R.id.hr_setting_func_lockscreen)
    View mHrFuncLockScreen;

    @BindView(R.id.setting_item_lockscreen_func)
    View mSettingItemLockScreenFunc;

    @BindView(R.id.tv_setting_widget_notification)
    TextView tvSettingWidgetNotification;

    @BindView(R.id.good_setting_lockscreen_title)
    TextView tvSettingFuncLockTitle;

    @BindView(R.id.notification_switch)
    ImageView widgetNotificationSwitch;

    @BindView(R.id.setting_func_lockscreen_switch)
    ImageView settingFuncLockScreenSwitch;

    /**
     * Assigned in onCreate; the toggle and refresh methods read it, so they must not run earlier.
     */
    private PreferenceHelper settings;

    @Override
    protected void setupToolbar() {
        mToolbar.setTitle(R.string.setting);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_settings;
    }

    @OnClick(R.id.setting_item_choose_language)
    public void chooseLanguage() {
        openActivity(LanguageActivity.class);
    }

    @OnClick(R.id.setting_item_create_shortcut)
    public void createShortcut() {
        addShortcut();
    }

    @OnClick(R.id.setting_item_rate)
    public void doRate() {
        RateAppDialog rd = new RateAppDialog(this);
        rd.show(false);
    }

    /**
     * Flips the stored flag, repaints with the new value, then saves it: a stored true (or no
     * entry) becomes a displayed and saved false. Both the row and the switch image reach this
     * method.
     */
    void toggleWidgetNotification() {
        boolean savedOn = settings.getBoolean("widget_notification_enabled", true);
        updateWidgetNotificationUi(!savedOn);
        settings.putBoolean("widget_notification_enabled", !savedOn);
    }

    /**
     * Same flip, repaint and save order for the lock screen flag, reached only from its row, which
     * refreshState hides when the lock screen feature is off.
     */
    void toggleLockScreen() {
        boolean savedOn = settings.getBoolean("setting_func_lock_screen_enable", true);
        updateLockScreenUi(!savedOn);
        settings.putBoolean("setting_func_lock_screen_enable", !savedOn);
    }

    @OnClick(R.id.setting_item_lockscreen_func)
    public void onClickFuncLockscreenSwitch() {
        toggleLockScreen();
    }

    @OnClick(R.id.setting_item_widget_notification)
    public void onClickWidgetNotificationContainer() {
        toggleWidgetNotification();
    }

    @OnClick(R.id.notification_switch)
    public void onClickWidgetNotificationSwitch() {
        toggleWidgetNotification();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must be set before refreshState, because every update it triggers reads
        // stored flags.
        settings = PreferenceHelper.getInstance(this);
        refreshState();
    }

    @OnClick(R.id.setting_item_read_policy)
    public void readPolicy() {
        openActivity(PolicyActivity.class);
    }

    private void refreshState() {
        tvLanguage.setText(LanguageUtils.getSavedLanguage().toString());
        updateWidgetNotificationUi(settings.getBoolean("widget_notification_enabled", true));
        updateLockScreenUi(
                settings.getBoolean("setting_func_lock_screen_enable", true));
        // The lock screen row and its divider are shown only when LockScreenConfig reports the
        // lock screen enabled; otherwise both are GONE and take no space.
        boolean enableLockscreen = LockScreenConfig.getInstance(this)
                .isLockScreenEnabled();
        mHrFuncLockScreen.setVisibility(enableLockscreen ? View.VISIBLE:View.GONE);
        mSettingItemLockScreenFunc.setVisibility(enableLockscreen ? View.VISIBLE : View.GONE);
    }

    private void updateLockScreenUi(boolean enableLockScreen) {
        int currentIcon = enableLockScreen ? R.drawable.ic_switch_on : R.drawable.ic_switch_off;
        settingFuncLockScreenSwitch.setImageResource(currentIcon);
    }

    private void updateWidgetNotificationUi(boolean enableWidgetNotification) {
        tvSettingWidgetNotification.setText(enableWidgetNotification ? getString(R.string.seting_widget_notification_enable) : getString(R.string.setting_widget_notification_disable));
        int currentIcon = enableWidgetNotification ? R.drawable.ic_switch_on : R.drawable.ic_switch_off;
        widgetNotificationSwitch.setImageResource(currentIcon);
        // Uses the application context so the service start is not tied to this activity; the
        // action string tells the service which mode to apply.
        getApplicationContext().startService(new Intent(getApplicationContext(), MyHandlerService.class)
                .setAction(enableWidgetNotification ? "com.obbevex.studio.loundbooster.service.ACTION_ENABLE_MODE_NOTIFY" : "com.obbevex.studio.loundbooster.service.ACTION_DISAPLE_MODE_NOTIFY"));
    }

    @OnClick(R.id.setting_item_tips)
    public void viewTips() {
        startActivity(new Intent(this, UserTipActivity.class).putExtra("first", false));
    }
}
