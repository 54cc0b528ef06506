/*
 * Holds a DailyTipActivity and fills its six view fields (title, close icon, pager, checkbox,
 * do-not-remind text and indicator) from a view tree; unbind nulls the same six and can run only
 * once.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.fragment.FragmentIndicator;
import com.obbevex.studio.loundbooster.view.WrapContentHeightViewPager;

public class DailyTipActivity_ViewBinding implements Unbinder {
  private DailyTipActivity target;

  @UiThread
  public DailyTipActivity_ViewBinding(DailyTipActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException whose message names
    // the quoted field, so layout ids and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imvClose, "field 'imvClose'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.ckbDoNotRemind = Utils.findRequiredViewAsType(source, R.id.ckb_do_not_remind, "field 'ckbDoNotRemind'", CheckBox.class);
    target.tvDoNotRemindText = Utils.findRequiredViewAsType(source, R.id.tv_do_not_remind, "field 'tvDoNotRemindText'", TextView.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvTitle = null;
    target.imvClose = null;
    target.viewPager = null;
    target.ckbDoNotRemind = null;
    target.tvDoNotRemindText = null;
    target.mCirclePageIndicator = null;
  }
}
