/*
 * Binds UpdateDialog to its layout. It stores the description TextView in the dialog and attaches
 * click listeners to the Update and Later buttons, keeping the buttons so unbind can detach them.
 * unbind clears the dialog field and both listeners, and it may be called only once.
 */
package com.obbevex.studio.loundbooster.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

import unnamed.LaterClickListener;
import unnamed.UpdateClickListener;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;
    private View updateButton;
    private View laterButton;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        target.updateDesc = Utils.findRequiredViewAsType(source, R.id.txt_update_description, "field 'updateDesc'", TextView.class);
        // Both buttons must be present in the layout; a missing id throws, and the message names
        // the method it was meant for.
        updateButton = Utils.findRequiredView(source, R.id.btnUpdate, "method 'update'");
        updateButton.setOnClickListener(new UpdateClickListener(this, target));
        laterButton = Utils.findRequiredView(source, R.id.btnLater, "method 'later'");
        laterButton.setOnClickListener(new LaterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateDesc = null;
        // Detaching the listeners stops the buttons from holding them, and with them this binding
        // and the dialog they were given.
        this.updateButton.setOnClickListener(null);
        this.updateButton = null;
        this.laterButton.setOnClickListener(null);
        this.laterButton = null;
    }
}
