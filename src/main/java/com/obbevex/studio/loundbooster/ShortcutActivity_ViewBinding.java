/*
 * Connects ShortcutActivity to its layout. Sixteen views are looked up under the source view and
 * written to the activity's fields, and the close image gets a listener that leads to doClose. The
 * close view is kept here only so unbind can remove its listener. unbind may run once, and
 * afterwards the activity's view fields are null.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;

import unnamed.ShortcutCloseClickListener;

public class ShortcutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private ShortcutActivity target;

  private View closeView;

  @UiThread
  public ShortcutActivity_ViewBinding(final ShortcutActivity target, View source) {
    this.target = target;

    View view;
    target.mNativeAdIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mNativeAdIcon'", ImageView.class);
    target.mNativeAdTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mNativeAdTitle'", TextView.class);
    target.mNativeAdBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mNativeAdBody'", TextView.class);
    // The media view type comes from the Facebook ads library; the lookup throws if the view with
    // this id is of another class.
    target.mNativeAdMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mNativeAdMedia'", MediaView.class);
    target.mNativeAdCallToAction = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mNativeAdCallToAction'", TextView.class);
    // mAdView, mLayoutRoot and mTextBoostSuccess are plain View fields, so they are found without
    // a type check.
    target.mAdView = Utils.findRequiredView(source, R.id.native_ad_container, "field 'mAdView'");
    target.mLayoutRoot = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.layoutAnim = Utils.findRequiredViewAsType(source, R.id.layout_anim, "field 'layoutAnim'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_root_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mBoost = Utils.findRequiredViewAsType(source, R.id.boost_view_anim, "field 'mBoost'", ImageView.class);
    target.mNativeCoverAd = Utils.findRequiredViewAsType(source, R.id.native_ad_image, "field 'mNativeCoverAd'", ImageView.class);
    target.mViewBorder = Utils.findRequiredViewAsType(source, R.id.view_border, "field 'mViewBorder'", ImageView.class);
    target.mBoostLight = Utils.findRequiredViewAsType(source, R.id.boost_light, "field 'mBoostLight'", ImageView.class);
    target.mTextBoostSuccess = Utils.findRequiredView(source, R.id.text_boost_success, "field 'mTextBoostSuccess'");
    target.mTextNoBoost = Utils.findRequiredViewAsType(source, R.id.textnoboost, "field 'mTextNoBoost'", TextView.class);
    target.mNativeAdChoice = Utils.findRequiredViewAsType(source, R.id.native_ad_choices_container, "field 'mNativeAdChoice'", LinearLayout.class);
    // The close image is not a field on the activity; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_close_ad, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new ShortcutCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, while the fields below are
    // nulled through the local reference.
    ShortcutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeAdIcon = null;
    target.mNativeAdTitle = null;
    target.mNativeAdBody = null;
    target.mNativeAdMedia = null;
    target.mNativeAdCallToAction = null;
    target.mAdView = null;
    target.mLayoutRoot = null;
    target.layoutAnim = null;
    target.mRelativeLayout = null;
    target.mBoost = null;
    target.mNativeCoverAd = null;
    target.mViewBorder = null;
    target.mBoostLight = null;
    target.mTextBoostSuccess = null;
    target.mTextNoBoost = null;
    target.mNativeAdChoice = null;

    // Removing the listener stops the close view from holding a listener built with this binding
    // and the activity after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
