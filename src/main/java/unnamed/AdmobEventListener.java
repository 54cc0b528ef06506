/*
 * Listens to InterstitialLoader's long-lived admob interstitial: on close it runs the loader's
 * close listener and then requests a fresh ad, while load failures are only logged.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdmobEventListener extends AdListener {
    final InterstitialLoader loader;

    AdmobEventListener(InterstitialLoader interstitialLoader) {
        this.loader = interstitialLoader;
    }

    public void onAdClosed() {
        super.onAdClosed();
        if (this.loader.closeListener != null) {
            this.loader.closeListener.onClosed();
        }
        if (this.loader.admobAd != null) {
            // A shown interstitial must be loaded again before isLoaded can report true, which
            // InterstitialLoader.showAd relies on.
            this.loader.admobAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Analytics.log("Load admob error");
    }
}
