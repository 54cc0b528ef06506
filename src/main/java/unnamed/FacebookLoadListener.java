/*
 * Handles InterstitialManager's facebook attempt: a loaded ad is shown at once, and a load error
 * falls back to admob unless admob is off, capped or already tried.
 */
package unnamed;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FacebookLoadListener extends AbstractAdListener {
    final InterstitialManager manager;

    FacebookLoadListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    public void onAdLoaded(Ad ad) {
        this.manager.dismissLoadingDialog();
        try {
            this.manager.facebookAd.show();
        } catch (Exception e) {
            e.printStackTrace();
            this.manager.resetState();
        }
    }

    public void onError(Ad ad, AdError error) {
        if (!this.manager.admobEnabled || this.manager.isAdmobLimitReached() || this.manager.admobLoading) {
            this.manager.dismissLoadingDialog();
            this.manager.resetState();
            return;
        }
        this.manager.tryAdmob();
    }

    /**
     * For a facebook ad that was shown, the flow ends here, when the user closes it, rather than
     * when it appears.
     */
    public void onInterstitialDismissed(Ad ad) {
        this.manager.resetState();
    }
}
