/*
 * Connects PolicyActivity's toolbar and WebView fields to views found under a root view, then
 * clears them again. The constructor looks up each id with a required, type-checked lookup; unbind
 * nulls both fields and drops the activity reference, so a second unbind throws
 * IllegalStateException.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity activity;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity activity, View view) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mWebview = Utils.findRequiredViewAsType(view, R.id.webView, "field 'mWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mToolbar = null;
        activity.mWebview = null;
    }
}
