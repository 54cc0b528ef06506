/*
 * Holds the generated view binding and the fragment, but only the fragment is used: a click that
 * passes the debounce calls doBoost, and further clicks are dropped until the listener re-enables
 * itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster_ViewBinding;

/**
 * Boost button: starts the ad flow that leads to the boost.
 */
public class BoostClickListener extends DebouncingOnClickListener {
    final FragmentAutoBooster_ViewBinding binding;
    final FragmentAutoBooster fragment;

    public BoostClickListener(FragmentAutoBooster_ViewBinding binding, FragmentAutoBooster fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.doBoost();
    }
}
