/*
 * Close-icon handler on the loading dialog: it dismisses the dialog, ends the flow through
 * resetState, and then tears down the ad objects.
 */
package unnamed;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final InterstitialManager manager;

    DismissClickListener(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    public void onClick(View v) {
        this.manager.dismissLoadingDialog();
        this.manager.resetState();
        this.manager.destroyAds();
    }
}
