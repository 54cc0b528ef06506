/*
 * Looks up FragmentMode's list view in the inflated layout and assigns it to the fragment. unbind
 * clears that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

public class FragmentMode_ViewBinding implements Unbinder {
    private FragmentMode target;

    @UiThread
    public FragmentMode_ViewBinding(FragmentMode target, View source) {
        this.target = target;

        // The lookup fails if R.id.list_view is absent or is not a ListView. The quoted field name
        // is used in that failure message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMode target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
