/*
 * Handles InterstitialManager's one-shot admob attempt: a loaded ad is shown at once, and a load
 * failure either falls back to facebook or ends the flow.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

class AdmobLoadListener extends AdListener {
    final InterstitialManager manager;

    AdmobLoadListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    public void onAdFailedToLoad(int errorCode) {
        // facebookLoading true means facebook already had its turn in this flow, so falling back
        // again would loop; the flow ends instead.
        if (!this.manager.facebookEnabled || this.manager.isFacebookLimitReached() || this.manager.facebookLoading) {
            this.manager.dismissLoadingDialog();
            this.manager.resetState();
            return;
        }
        this.manager.tryFacebook();
    }

    /**
     * A show failure ends the flow, and shown stays false.
     */
    public void onAdLoaded() {
        this.manager.dismissLoadingDialog();
        try {
            this.manager.admobAd.show();
            this.manager.shown = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.manager.resetState();
        }
    }
}
