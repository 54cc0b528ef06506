/*
 * Listens to InterstitialLoader's long-lived facebook interstitial: after the user dismisses it,
 * the close listener runs and a new ad is loaded so that showAd can find one ready.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

class FacebookDismissListener extends AbstractAdListener {
    final InterstitialLoader loader;

    FacebookDismissListener(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        if (this.loader.closeListener != null) {
            this.loader.closeListener.onClosed();
        }
        if (this.loader.facebookAd != null) {
            this.loader.facebookAd.loadAd();
        }
    }
}
