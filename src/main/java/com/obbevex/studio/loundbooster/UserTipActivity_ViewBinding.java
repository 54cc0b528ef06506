/*
 * Binds UserTipActivity's toolbar, pager, indicator, start button and skip layout from the given
 * view tree into the activity's fields. It wires the start button's click to a listener built with
 * this binding and the activity. The button is also kept here so unbind can detach its listener
 * after clearing the activity's fields. A second unbind throws because the target is already null.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.fragment.FragmentIndicator;

import unnamed.UserTipGoAppClickListener;

public class UserTipActivity_ViewBinding implements Unbinder {
  private UserTipActivity target;

  private View viewBtnGoApp;

  @UiThread
  public UserTipActivity_ViewBinding(final UserTipActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
    // One lookup serves both the mBtnGoApp field and the goApp click, so the string names both for
    // the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnGoApp' and method 'goApp'");
    target.mBtnGoApp = view;
    viewBtnGoApp = view;
    view.setOnClickListener(new UserTipGoAppClickListener(this, target));
    // The skip layout is stored as a plain View, with no type check and no click handler.
    target.mLayoutSkip = Utils.findRequiredView(source, R.id.layout_skip, "field 'mLayoutSkip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTipActivity target = this.target;
    // target is nulled below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScroll = null;
    target.mCirclePageIndicator = null;
    target.mBtnGoApp = null;
    target.mLayoutSkip = null;

    viewBtnGoApp.setOnClickListener(null);
    viewBtnGoApp = null;
  }
}
