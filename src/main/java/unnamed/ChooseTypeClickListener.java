/*
 * Holds the generated view binding and the fragment, but only the fragment is used: a click that
 * passes the debounce calls doChooseType, so a fast double tap opens the popup once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster_ViewBinding;

/**
 * Stream-type row: opens the popup that picks the stream to boost.
 */
public class ChooseTypeClickListener extends DebouncingOnClickListener {
    final FragmentAutoBooster_ViewBinding binding;
    final FragmentAutoBooster fragment;

    public ChooseTypeClickListener(FragmentAutoBooster_ViewBinding binding, FragmentAutoBooster fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.doChooseType();
    }
}
