/*
 * Handles InterstitialManager's duaps attempt: a received ad is shown at once, and a failure
 * dismisses the loading dialog and ends the flow without falling back to another network.
 */
package unnamed;

import com.duapps.ad.AbsInterstitialListener;

class DuapsLoadListener extends AbsInterstitialListener {
    final InterstitialManager manager;

    DuapsLoadListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    /**
     * A show failure ends the flow, and shown stays false.
     */
    public void onAdReceive() {
        this.manager.dismissLoadingDialog();
        try {
            this.manager.duapsAd.show();
            this.manager.shown = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.manager.resetState();
        }
    }

    public void onAdFail(int errorCode) {
        this.manager.dismissLoadingDialog();
        this.manager.resetState();
    }
}
