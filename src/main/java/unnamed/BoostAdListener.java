package unnamed;

import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;

/**
 * Continues the boost once the interstitial flow before it has ended, shown or not.
 */
public class BoostAdListener implements AdFinishedListener {
    final FragmentAutoBooster fragment;

    public BoostAdListener(FragmentAutoBooster fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        FragmentAutoBooster.runBoost(fragment);
    }
}
