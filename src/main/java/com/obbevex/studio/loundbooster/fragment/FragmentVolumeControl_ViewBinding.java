/*
 * Looks up FragmentVolumeControl's five seek bars by id in the inflated view and assigns them to
 * the fragment's fields. unbind nulls all five and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

public class FragmentVolumeControl_ViewBinding implements Unbinder {
    private FragmentVolumeControl target;

    @UiThread
    public FragmentVolumeControl_ViewBinding(FragmentVolumeControl target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or the view is not a SeekBar. The quoted field
        // name appears in that failure message.
        target.mSeekBarAlarm = Utils.findRequiredViewAsType(source, R.id.seek_bar_alarm, "field 'mSeekBarAlarm'", SeekBar.class);
        target.mSeekBarMedia = Utils.findRequiredViewAsType(source, R.id.seek_bar_media, "field 'mSeekBarMedia'", SeekBar.class);
        target.mSeekBarNotify = Utils.findRequiredViewAsType(source, R.id.seek_bar_notify, "field 'mSeekBarNotify'", SeekBar.class);
        target.mSeekBarPhone = Utils.findRequiredViewAsType(source, R.id.seek_bar_phone, "field 'mSeekBarPhone'", SeekBar.class);
        target.mSeekBarSystem = Utils.findRequiredViewAsType(source, R.id.seek_bar_system, "field 'mSeekBarSystem'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentVolumeControl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a repeated unbind is caught by the null
        // check above and never touches the fragment.
        this.target = null;

        target.mSeekBarAlarm = null;
        target.mSeekBarMedia = null;
        target.mSeekBarNotify = null;
        target.mSeekBarPhone = null;
        target.mSeekBarSystem = null;
    }
}
