/*
 * The holder's constructor creates this binding through ButterKnife.bind(this, itemView), once for
 * each inflated row. It fills the holder's two view fields and keeps the clicked row view, so
 * unbind can remove its listener.
 */
package com.obbevex.studio.loundbooster.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

import unnamed.LanguageItemClickListener;

/**
 * Binding for LanguageItemViewHolder: finds the row's name and check views and routes the row
 * click to onItemClick; unbind clears them again.
 */
public class LanguageAdapter$LanguageItemViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.LanguageItemViewHolder target;

    private View languageItemView;

    @UiThread
    public LanguageAdapter$LanguageItemViewHolder_ViewBinding(LanguageAdapter.LanguageItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if item_language lacks this id or it is not a TextView.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_language_name, "field 'mTextName'", TextView.class);
        target.mRadioChecked = Utils.findRequiredViewAsType(source, R.id.radio_language_checked, "field 'mRadioChecked'", RadioButton.class);
        // The whole row layout is the click target, not only the radio button, so a tap anywhere
        // on the row selects it.
        view = Utils.findRequiredView(source, R.id.layout_language_item, "method 'onItemClick'");
        languageItemView = view;
        view.setOnClickListener(new LanguageItemClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        LanguageAdapter.LanguageItemViewHolder target = this.target;
        // The null target marks an unbind that already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
        target.mRadioChecked = null;

        languageItemView.setOnClickListener(null);
        languageItemView = null;
    }
}
