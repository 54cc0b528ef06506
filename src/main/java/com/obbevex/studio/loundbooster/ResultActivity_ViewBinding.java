/*
 * Connects ResultActivity to its inflated layout. The constructor looks up each required view
 * under the given source view, stores it in the activity's fields, and attaches click listeners to
 * four actionable views. Those four clickable views are also kept here so that unbind can later
 * detach their listeners. The constructor must run on the UI thread after the layout exists.
 * unbind may run only once, and afterwards the activity's view fields are null and must not be
 * used.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.view.RecommendAppView1;
import com.obbevex.studio.loundbooster.view.RecommendAppView2;

import unnamed.EnableEqualizerClickListener;
import unnamed.EnableNotifyClickListener;
import unnamed.EnableVisualizerClickListener;
import unnamed.RateAppClickListener;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ResultActivity target;

  private View enableNotifyView;

  private View enableEqualizerView;

  private View enableVisualizerView;

  private View rateAppView;

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class; the quoted text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLayoutRate = Utils.findRequiredViewAsType(source, R.id.luyout_rate, "field 'mLayoutRate'", LinearLayout.class);
    target.mItems = Utils.findRequiredViewAsType(source, R.id.luyout_items, "field 'mItems'", LinearLayout.class);
    target.mLayoutNotify = Utils.findRequiredViewAsType(source, R.id.luyout_notify, "field 'mLayoutNotify'", LinearLayout.class);
    target.mLayoutEqualizer = Utils.findRequiredViewAsType(source, R.id.luyout_equalizer, "field 'mLayoutEqualizer'", LinearLayout.class);
    target.mLayoutRecommendApp1 = Utils.findRequiredViewAsType(source, R.id.luyout_recommend_app_1, "field 'mLayoutRecommendApp1'", RecommendAppView1.class);
    target.mLayoutRecommendApp2 = Utils.findRequiredViewAsType(source, R.id.luyout_recommend_app_2, "field 'mLayoutRecommendApp2'", RecommendAppView2.class);
    target.mLayoutVisualizer = Utils.findRequiredViewAsType(source, R.id.luyout_visualizer, "field 'mLayoutVisualizer'", LinearLayout.class);
    target.mTittleResult = Utils.findRequiredViewAsType(source, R.id.tittle_result, "field 'mTittleResult'", TextView.class);
    target.mSumRateApp = Utils.findRequiredViewAsType(source, R.id.tv_sum_rate, "field 'mSumRateApp'", TextView.class);
    // Click-only views are not stored on the activity, so the field here keeps the reference
    // needed to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.enable_notify, "method 'doEnableNotify'");
    enableNotifyView = view;
    view.setOnClickListener(new EnableNotifyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.enable_equalizer, "method 'doEnableEqualizer'");
    enableEqualizerView = view;
    view.setOnClickListener(new EnableEqualizerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.enable_visualizer, "method 'doEnableVisualizer'");
    enableVisualizerView = view;
    view.setOnClickListener(new EnableVisualizerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rate_app, "method 'doRateApp'");
    rateAppView = view;
    view.setOnClickListener(new RateAppClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method clear this.target before nulling fields,
    // so a repeated call hits the exception instead of working on cleared state.
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNestedScrollView = null;
    target.mLayoutRate = null;
    target.mItems = null;
    target.mLayoutNotify = null;
    target.mLayoutEqualizer = null;
    target.mLayoutRecommendApp1 = null;
    target.mLayoutRecommendApp2 = null;
    target.mLayoutVisualizer = null;
    target.mTittleResult = null;
    target.mSumRateApp = null;

    // Clearing each listener stops the view from holding a listener built with this binding and
    // the activity after unbind.
    enableNotifyView.setOnClickListener(null);
    enableNotifyView = null;
    enableEqualizerView.setOnClickListener(null);
    enableEqualizerView = null;
    enableVisualizerView.setOnClickListener(null);
    enableVisualizerView = null;
    rateAppView.setOnClickListener(null);
    rateAppView = null;
  }
}
