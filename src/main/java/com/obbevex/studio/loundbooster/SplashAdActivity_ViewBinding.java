/*
 * Binds SplashAdActivity's ad, tip and counter views by id from the given view tree into the
 * activity's fields, checking each against its expected type. It also wires the skip control's
 * click to a listener built with this binding and the activity. The skip view is looked up only
 * for its listener and kept here, since the activity has no field for it. unbind clears every
 * field, detaches that listener and drops the target, so the activity must not use those views
 * afterward.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;

import unnamed.SplashSkipClickListener;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  private View viewSkip;

  @UiThread
  public SplashAdActivity_ViewBinding(final SplashAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // string names the field in that message.
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'tvTitle'", TextView.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaview_facebook, "field 'mediaView'", MediaView.class);
    target.layoutAdchoice = Utils.findRequiredViewAsType(source, R.id.ad_choices_view, "field 'layoutAdchoice'", FrameLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ad_cover_image, "field 'ivBanner'", ImageView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'tvBody'", TextView.class);
    target.btnCta = Utils.findRequiredViewAsType(source, R.id.ad_call_to_action, "field 'btnCta'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", RelativeLayout.class);
    target.tvCounterSkip = Utils.findRequiredViewAsType(source, R.id.counter_skip, "field 'tvCounterSkip'", TextView.class);
    // Only the click is bound here; lb_skip has no field in the activity, so this binding keeps
    // the view itself.
    view = Utils.findRequiredView(source, R.id.lb_skip, "method 'skip'");
    viewSkip = view;
    view.setOnClickListener(new SplashSkipClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHello = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.mediaView = null;
    target.layoutAdchoice = null;
    target.ivBanner = null;
    target.tvBody = null;
    target.btnCta = null;
    target.layoutAd = null;
    target.tvCounterSkip = null;

    // The listener holds this binding and the activity, so it is detached before the reference is
    // dropped.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
