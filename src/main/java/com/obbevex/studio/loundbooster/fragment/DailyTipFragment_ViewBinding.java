/*
 * Finds the seven views of the daily tip layout in the fragment's root view and assigns them to
 * DailyTipFragment's public fields. On unbind it sets those fields, and its own target, back to
 * null. DailyTipFragment receives an instance from ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.obbevex.studio.loundbooster.R;

public class DailyTipFragment_ViewBinding implements Unbinder {
    private DailyTipFragment target;

    @UiThread
    public DailyTipFragment_ViewBinding(DailyTipFragment target, View source) {
        this.target = target;

        // Every id here must exist in the layout with a compatible type, including the ad views
        // used only for enabled tips; a missing or mismatched view throws during onCreateView.
        target.fbMediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'fbMediaView'", MediaView.class);
        target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tvTipTitle, "field 'tvTipTitle'", TextView.class);
        target.tvTipDetail = Utils.findRequiredViewAsType(source, R.id.tvTipDetail, "field 'tvTipDetail'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", TextView.class);
        target.imvAdBanner = Utils.findRequiredViewAsType(source, R.id.imv_ad_banner, "field 'imvAdBanner'", ImageView.class);
        target.fbAdChoicesView = Utils.findRequiredViewAsType(source, R.id.adChoicesView, "field 'fbAdChoicesView'", ViewGroup.class);
        target.fbAdContainer = Utils.findRequiredViewAsType(source, R.id.fb_ad_container, "field 'fbAdContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTipFragment target = this.target;
        // The target is cleared first, so a second unbind throws rather than repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fbMediaView = null;
        target.tvTipTitle = null;
        target.tvTipDetail = null;
        target.btnDone = null;
        target.imvAdBanner = null;
        target.fbAdChoicesView = null;
        target.fbAdContainer = null;
    }
}
