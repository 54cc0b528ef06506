/*
 * Wires SplashActivity's views and clicks. The constructor finds the policy text and start button
 * in the given view tree, stores them in the activity's fields and attaches click listeners built
 * with this binding and the activity; unbind reverses each step. The views are also kept here so
 * unbind can detach their listeners after the activity's fields are cleared.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SplashFirstStartClickListener;
import unnamed.SplashPolicyClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewTextPolicy;

  private View viewBtnStart;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.text_policy, "field 'textPolicy' and method 'openPolicy'");
    target.textPolicy = Utils.castView(view, R.id.text_policy, "field 'textPolicy'", TextView.class);
    viewTextPolicy = view;
    view.setOnClickListener(new SplashPolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'firstStart'");
    target.mBtnStart = view;
    viewBtnStart = view;
    view.setOnClickListener(new SplashFirstStartClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPolicy = null;
    target.mBtnStart = null;

    viewTextPolicy.setOnClickListener(null);
    viewTextPolicy = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
