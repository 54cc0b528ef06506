/*
 * The Language array and the selected value are fixed when the adapter is built, so the check mark
 * shows the saved language as it was when the screen opened. onBindViewHolder stores each row's
 * language on its holder, and the holder's click handler reads it back.
 */
package com.obbevex.studio.loundbooster.language;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.R;

import unnamed.Language;
import unnamed.LanguageSelectListener;

/**
 * One row per Language value, in enum order, with the selected one checked; a row click reports
 * its language to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageItemViewHolder> {
    /**
     * values() copies the enum array on every call, so it is read once here. Positions and the
     * item count follow enum order.
     */
    private final Language[] languages = Language.values();
    /**
     * Compared with ==, so if this is null no row is checked.
     */
    private final Language selected;
    private final LanguageSelectListener listener;

    public LanguageAdapter(Language selected, LanguageSelectListener listener) {
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public LanguageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new LanguageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageItemViewHolder holder, int position) {
        // Holders are reused for other positions, so the language is reset on each bind and a
        // click reports the row now shown.
        holder.language = languages[position];
        holder.mTextName.setText(holder.language.toString());
        // setChecked runs on every bind, so a recycled row that was checked before is unchecked.
        holder.mRadioChecked.setChecked(holder.language == selected);
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    /**
     * Not static, so the click handler can reach the adapter's listener.
     */
    public class LanguageItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_language_name)
        TextView mTextName;
        @BindView(R.id.radio_language_checked)
        RadioButton mRadioChecked;

        Language language;

        public LanguageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_language_item)
        public void onItemClick() {
            listener.onLanguageSelected(language);
        }
    }
}
