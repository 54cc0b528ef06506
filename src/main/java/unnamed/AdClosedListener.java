/*
 * Callback that InterstitialLoader's ad listeners run when a shown interstitial is closed.
 */
package unnamed;

public interface AdClosedListener {
    void onClosed();
}
