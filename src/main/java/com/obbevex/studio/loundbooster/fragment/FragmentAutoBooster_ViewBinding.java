/*
 * Binds the auto-booster layout's views into the fragment's fields and wires the chooser and boost
 * button to their click listeners. unbind undoes every binding exactly once, and a second call
 * throws.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.view.CurveView;

import unnamed.BoostClickListener;
import unnamed.ChooseTypeClickListener;

public class FragmentAutoBooster_ViewBinding implements Unbinder {
  private FragmentAutoBooster target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View chooseTypeView;

  private View boostView;

  @UiThread
  public FragmentAutoBooster_ViewBinding(final FragmentAutoBooster target, View source) {
    this.target = target;

    View view;
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.text_action_boost, "field 'mTextMessage'", TextView.class);
    target.mCurveView = Utils.findRequiredViewAsType(source, R.id.curve_view, "field 'mCurveView'", CurveView.class);
    // One lookup serves both the field and the click listener. A missing view makes ButterKnife
    // throw, and the description string is used in the error.
    view = Utils.findRequiredView(source, R.id.linear_choose_type, "field 'mLayoutChooseType' and method 'doChooseType'");
    target.mLayoutChooseType = Utils.castView(view, R.id.linear_choose_type, "field 'mLayoutChooseType'", LinearLayout.class);
    chooseTypeView = view;
    view.setOnClickListener(new ChooseTypeClickListener(this, target));
    target.mTypeChooseBoost = Utils.findRequiredViewAsType(source, R.id.text_type_choose_boost, "field 'mTypeChooseBoost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_boost, "field 'mBoost' and method 'doBoost'");
    target.mBoost = Utils.castView(view, R.id.btn_boost, "field 'mBoost'", ImageView.class);
    boostView = view;
    view.setOnClickListener(new BoostClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAutoBooster target = this.target;
    // A second unbind fails here, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMessage = null;
    target.mCurveView = null;
    target.mLayoutChooseType = null;
    target.mTypeChooseBoost = null;
    target.mBoost = null;

    // Removing the listeners drops their hold on this binding and on the fragment.
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    boostView.setOnClickListener(null);
    boostView = null;
  }
}
