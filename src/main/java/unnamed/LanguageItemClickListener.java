/*
 * Debounced click handler for one row of the language list: a tap calls the row view holder's
 * onItemClick. The holder's generated binding is kept, but only the holder is used.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.language.LanguageAdapter;
import com.obbevex.studio.loundbooster.language.LanguageAdapter$LanguageItemViewHolder_ViewBinding;

public class LanguageItemClickListener extends DebouncingOnClickListener {
  final LanguageAdapter$LanguageItemViewHolder_ViewBinding binding;
  final LanguageAdapter.LanguageItemViewHolder holder;

  public LanguageItemClickListener(LanguageAdapter$LanguageItemViewHolder_ViewBinding binding,
      LanguageAdapter.LanguageItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onItemClick();
  }
}
