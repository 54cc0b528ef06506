/*
 * Holds a BoostActivity and fills its message text, percent text and rotation image fields from a
 * view tree; unbind later clears those same three fields.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoostActivity_ViewBinding implements Unbinder {
  private BoostActivity target;

  @UiThread
  public BoostActivity_ViewBinding(BoostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is of another type, so a layout without these ids fails at bind time.
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mTextMessage'", TextView.class);
    target.mTextPercent = Utils.findRequiredViewAsType(source, R.id.textPercent, "field 'mTextPercent'", TextView.class);
    target.mRotationImage = Utils.findRequiredViewAsType(source, R.id.rotation_image, "field 'mRotationImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMessage = null;
    target.mTextPercent = null;
    target.mRotationImage = null;
  }
}
