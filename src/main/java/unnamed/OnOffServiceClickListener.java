/*
 * Holds the generated view binding and the equalizer fragment, but only the fragment is used: a
 * click that passes the debounce calls onOffService, so a fast double tap runs it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;
import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer_ViewBinding;

/**
 * Debounced click on the equalizer's on/off button.
 */
public class OnOffServiceClickListener extends DebouncingOnClickListener {
    final FragmentEqualizer_ViewBinding binding;
    final FragmentEqualizer fragment;

    public OnOffServiceClickListener(FragmentEqualizer_ViewBinding binding, FragmentEqualizer fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onOffService();
    }
}
