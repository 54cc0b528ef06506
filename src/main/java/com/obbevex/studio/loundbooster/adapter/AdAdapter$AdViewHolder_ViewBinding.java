/*
 * Looks up the six views of a native ad row in the inflated row view and stores them in the
 * matching fields of an AdAdapter.AdViewHolder. The constructor must run before the holder's
 * fields are read. unbind later clears those fields and the held target, and it may run only once
 * per binding.
 */
package com.obbevex.studio.loundbooster.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;
import com.obbevex.studio.loundbooster.R;

public class AdAdapter$AdViewHolder_ViewBinding implements Unbinder {
    private AdAdapter.AdViewHolder target;

    @UiThread
    public AdAdapter$AdViewHolder_ViewBinding(AdAdapter.AdViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from the row or
        // the view is not of the requested type, so the row layout must supply all six ids with
        // these types.
        target.mMediaView = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mMediaView'", MediaView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.native_ad_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.native_ad_title, "field 'mTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.native_ad_body, "field 'mBody'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.native_ad_call_to_action, "field 'mButton'", TextView.class);
        target.nativeAdChoice = Utils.findRequiredViewAsType(source, R.id.nativeAdChoice, "field 'nativeAdChoice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdAdapter.AdViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaView = null;
        target.mIcon = null;
        target.mTitle = null;
        target.mBody = null;
        target.mButton = null;
        target.nativeAdChoice = null;
    }
}
