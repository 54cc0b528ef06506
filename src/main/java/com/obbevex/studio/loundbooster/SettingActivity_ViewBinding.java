/*
 * Connects SettingActivity to its layout. Required views are looked up under the source view and
 * written to the activity's fields, and eight views get click listeners that lead to the
 * activity's handlers. Two views serve both roles, the lock screen row and the notification switch
 * image, so one lookup fills the field and also receives the listener. Every clicked view is kept
 * here so unbind can detach its listener. unbind may run once, and afterwards the activity's view
 * fields are null.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.ChooseLanguageClickListener;
import unnamed.CreateShortcutClickListener;
import unnamed.LockscreenSwitchClickListener;
import unnamed.RateClickListener;
import unnamed.ReadPolicyClickListener;
import unnamed.ViewTipsClickListener;
import unnamed.WidgetNotificationContainerClickListener;
import unnamed.WidgetNotificationSwitchClickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to reject a second call.
   */
  private SettingActivity target;

  private View lockScreenFuncView;

  private View notificationSwitchView;

  private View chooseLanguageView;

  private View widgetNotificationView;

  private View readPolicyView;

  private View rateView;

  private View tipsView;

  private View createShortcutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_setting_language, "field 'tvLanguage'", TextView.class);
    // Looked up without a type check because the field is a plain View.
    target.mHrFuncLockScreen = Utils.findRequiredView(source, R.id.hr_setting_func_lockscreen, "field 'mHrFuncLockScreen'");
    // The error text names both the field and the click method, since this one view fills
    // mSettingItemLockScreenFunc and gets the lock screen toggle listener.
    view = Utils.findRequiredView(source, R.id.setting_item_lockscreen_func, "field 'mSettingItemLockScreenFunc' and method 'onClickFuncLockscreenSwitch'");
    target.mSettingItemLockScreenFunc = view;
    lockScreenFuncView = view;
    view.setOnClickListener(new LockscreenSwitchClickListener(this, target));
    target.tvSettingWidgetNotification = Utils.findRequiredViewAsType(source, R.id.tv_setting_widget_notification, "field 'tvSettingWidgetNotification'", TextView.class);
    target.tvSettingFuncLockTitle = Utils.findRequiredViewAsType(source, R.id.good_setting_lockscreen_title, "field 'tvSettingFuncLockTitle'", TextView.class);
    // Found first as a plain View so the same reference can be cast for the ImageView field and
    // also carry the listener; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.notification_switch, "field 'widgetNotificationSwitch' and method 'onClickWidgetNotificationSwitch'");
    target.widgetNotificationSwitch = Utils.castView(view, R.id.notification_switch, "field 'widgetNotificationSwitch'", ImageView.class);
    notificationSwitchView = view;
    view.setOnClickListener(new WidgetNotificationSwitchClickListener(this, target));
    target.settingFuncLockScreenSwitch = Utils.findRequiredViewAsType(source, R.id.setting_func_lockscreen_switch, "field 'settingFuncLockScreenSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_item_choose_language, "method 'chooseLanguage'");
    chooseLanguageView = view;
    view.setOnClickListener(new ChooseLanguageClickListener(this, target));
    // Together with the switch image above, this row gives the widget notification toggle two
    // click targets.
    view = Utils.findRequiredView(source, R.id.setting_item_widget_notification, "method 'onClickWidgetNotificationContainer'");
    widgetNotificationView = view;
    view.setOnClickListener(new WidgetNotificationContainerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_item_read_policy, "method 'readPolicy'");
    readPolicyView = view;
    view.setOnClickListener(new ReadPolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_item_rate, "method 'doRate'");
    rateView = view;
    view.setOnClickListener(new RateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_item_tips, "method 'viewTips'");
    tipsView = view;
    view.setOnClickListener(new ViewTipsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_item_create_shortcut, "method 'createShortcut'");
    createShortcutView = view;
    view.setOnClickListener(new CreateShortcutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvLanguage = null;
    target.mHrFuncLockScreen = null;
    target.mSettingItemLockScreenFunc = null;
    target.tvSettingWidgetNotification = null;
    target.tvSettingFuncLockTitle = null;
    target.widgetNotificationSwitch = null;
    target.settingFuncLockScreenSwitch = null;

    // Each listener is removed before its reference is dropped, because afterwards there is no way
    // to reach the view; the views then no longer hold listeners built with the activity.
    lockScreenFuncView.setOnClickListener(null);
    lockScreenFuncView = null;
    notificationSwitchView.setOnClickListener(null);
    notificationSwitchView = null;
    chooseLanguageView.setOnClickListener(null);
    chooseLanguageView = null;
    widgetNotificationView.setOnClickListener(null);
    widgetNotificationView = null;
    readPolicyView.setOnClickListener(null);
    readPolicyView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    createShortcutView.setOnClickListener(null);
    createShortcutView = null;
  }
}
