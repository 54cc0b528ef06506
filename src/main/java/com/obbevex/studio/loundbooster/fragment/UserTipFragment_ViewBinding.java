/*
 * Looks up UserTipFragment's three text views and its icon in the inflated view and assigns them
 * to the fragment's fields. unbind nulls them and drops the target, so a second unbind throws
 * IllegalStateException instead of clearing twice.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

public class UserTipFragment_ViewBinding implements Unbinder {
    private UserTipFragment target;

    @UiThread
    public UserTipFragment_ViewBinding(UserTipFragment target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or the view is of the wrong type. The quoted field
        // name appears in that failure message.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'mTextSubtitle'", TextView.class);
        target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so the null check above catches any later
        // call.
        this.target = null;

        target.mTextTitle = null;
        target.mTextSubtitle = null;
        target.mTextContent = null;
        target.mIcon = null;
    }
}
