/*
 * Binds the equalizer layout's views into FragmentEqualizer's fields and attaches the click
 * listener for the on/off button. Each lookup goes through ButterKnife's required-view helpers,
 * which throw with the given description if a view is missing or of the wrong type, so a layout
 * without any of these ids fails at bind time rather than later. The preset control is only stored
 * here; its click listener is set by the fragment itself. unbind clears every field and the
 * listener exactly once, and a second call throws.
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
import com.obbevex.studio.loundbooster.view.LineChart;
import com.obbevex.studio.loundbooster.view.VerticalSeekBar;

import unnamed.OnOffServiceClickListener;

public class FragmentEqualizer_ViewBinding implements Unbinder {
  private FragmentEqualizer target;

  /**
   * The only view given a listener here, so it is kept for unbind to clear.
   */
  private View onOffView;

  @UiThread
  public FragmentEqualizer_ViewBinding(final FragmentEqualizer target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View because the fragment only toggles its visibility.
    target.mViewClickable = Utils.findRequiredView(source, R.id.stream_equalizer_on_off_clickable_view, "field 'mViewClickable'");
    // One lookup serves both the mBtnOnOff field and the onOffService click handler.
    view = Utils.findRequiredView(source, R.id.stream_equalizer_on_off, "field 'mBtnOnOff' and method 'onOffService'");
    target.mBtnOnOff = Utils.castView(view, R.id.stream_equalizer_on_off, "field 'mBtnOnOff'", ImageView.class);
    onOffView = view;
    view.setOnClickListener(new OnOffServiceClickListener(this, target));
    // Stored without a listener; the fragment's initViews attaches ChoosePresetClickListener to
    // it.
    target.mChoosePresetLayout = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_active_preset_control, "field 'mChoosePresetLayout'", LinearLayout.class);
    target.mPresetLabel = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_active_preset, "field 'mPresetLabel'", TextView.class);
    // The five bars must be VerticalSeekBar in the layout, or the cast fails here.
    target.eqBand50hz = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_50hz_seek, "field 'eqBand50hz'", VerticalSeekBar.class);
    target.eqBand130hz = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_130hz_seek, "field 'eqBand130hz'", VerticalSeekBar.class);
    target.eqBand320hz = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_320hz_seek, "field 'eqBand320hz'", VerticalSeekBar.class);
    target.eqBand800hz = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_800hz_seek, "field 'eqBand800hz'", VerticalSeekBar.class);
    target.eqBand2khz = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_2khz_seek, "field 'eqBand2khz'", VerticalSeekBar.class);
    target.eqBand50hzGainText = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_50hz, "field 'eqBand50hzGainText'", TextView.class);
    target.eqBand130hzGainText = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_130hz, "field 'eqBand130hzGainText'", TextView.class);
    target.eqBand320hzGainText = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_320hz, "field 'eqBand320hzGainText'", TextView.class);
    target.eqBand800hzGainText = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_800hz, "field 'eqBand800hzGainText'", TextView.class);
    target.eqBand2khzGainText = Utils.findRequiredViewAsType(source, R.id.stream_equalizer_frequency_2khz, "field 'eqBand2khzGainText'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEqualizer target = this.target;
    // The target is nulled just below, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared so the fragment holds no views after
    // unbinding.
    target.mViewClickable = null;
    target.mBtnOnOff = null;
    target.mChoosePresetLayout = null;
    target.mPresetLabel = null;
    target.eqBand50hz = null;
    target.eqBand130hz = null;
    target.eqBand320hz = null;
    target.eqBand800hz = null;
    target.eqBand2khz = null;
    target.eqBand50hzGainText = null;
    target.eqBand130hzGainText = null;
    target.eqBand320hzGainText = null;
    target.eqBand800hzGainText = null;
    target.eqBand2khzGainText = null;
    target.mLineChart = null;

    // The binding drops its listener before it forgets the view.
    onOffView.setOnClickListener(null);
    onOffView = null;
  }
}
