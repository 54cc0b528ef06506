/*
 * Holds a LockScreenActivity and assigns its sixteen bound views (am/pm and day texts, weather
 * image, shimmer text, the ad container with its image, icon, button and title, and seven weekday
 * texts) from a view tree; unbind nulls the same sixteen once. ButterKnife.bind(this) in the
 * activity reaches this class.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.view.sm.ShimmerTextView;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or a view of another type, throws IllegalStateException
    // naming the quoted field, so the layout must hold all sixteen.
    target.mTVTimeOfDay = Utils.findRequiredViewAsType(source, R.id.text_am_pm, "field 'mTVTimeOfDay'", TextView.class);
    target.mTVDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTVDay'", TextView.class);
    target.mImageWeather = Utils.findRequiredViewAsType(source, R.id.image_weather, "field 'mImageWeather'", ImageView.class);
    target.mShimmerTextView = Utils.findRequiredViewAsType(source, R.id.text_shimmer, "field 'mShimmerTextView'", ShimmerTextView.class);
    // The ad container is stored as a plain View, so it is fetched without a type check.
    target.mLayoutAd = Utils.findRequiredView(source, R.id.ad_package, "field 'mLayoutAd'");
    target.mNativeBanner = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mNativeBanner'", ImageView.class);
    target.mNativeIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field 'mNativeIcon'", ImageView.class);
    target.mNativeCTA = Utils.findRequiredViewAsType(source, R.id.ad_cta, "field 'mNativeCTA'", Button.class);
    target.mNativeAdTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'mNativeAdTitle'", TextView.class);
    // Weekday texts are looked up Monday to Sunday, an order that differs from the field
    // declarations but does not matter since each assignment is independent.
    target.mTextMon = Utils.findRequiredViewAsType(source, R.id.text_mon, "field 'mTextMon'", TextView.class);
    target.mTextTue = Utils.findRequiredViewAsType(source, R.id.text_tue, "field 'mTextTue'", TextView.class);
    target.mTextWed = Utils.findRequiredViewAsType(source, R.id.text_wed, "field 'mTextWed'", TextView.class);
    target.mTextThu = Utils.findRequiredViewAsType(source, R.id.text_thu, "field 'mTextThu'", TextView.class);
    target.mTextFri = Utils.findRequiredViewAsType(source, R.id.text_fri, "field 'mTextFri'", TextView.class);
    target.mTextSat = Utils.findRequiredViewAsType(source, R.id.text_sat, "field 'mTextSat'", TextView.class);
    target.mTextSun = Utils.findRequiredViewAsType(source, R.id.text_sun, "field 'mTextSun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    // A second call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVTimeOfDay = null;
    target.mTVDay = null;
    target.mImageWeather = null;
    target.mShimmerTextView = null;
    target.mLayoutAd = null;
    target.mNativeBanner = null;
    target.mNativeIcon = null;
    target.mNativeCTA = null;
    target.mNativeAdTitle = null;
    target.mTextMon = null;
    target.mTextTue = null;
    target.mTextWed = null;
    target.mTextThu = null;
    target.mTextFri = null;
    target.mTextSat = null;
    target.mTextSun = null;
  }
}
