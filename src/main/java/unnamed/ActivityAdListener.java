/*
 * Reacts to native-ad events on the lock screen: a click closes the activity, and a loaded ad is
 * handed to the activity for display before the base callback is told.
 */
package unnamed;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTNative;
import com.obbevex.studio.loundbooster.LockScreenActivity;

public class ActivityAdListener extends NativeAdCallback {
    final LockScreenActivity activity;

    public ActivityAdListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdviewClicked(CTNative ctn) {
        activity.finish();
        super.onAdviewClicked(ctn);
    }

    @Override
    public void onAdviewGotAdSucceed(CTNative ctNative) {
        if (ctNative != null) {
            // Assumes every ad delivered here is an advanced native ad, since any other subtype
            // would throw ClassCastException; a null ad skips both display and the base callback.
            CTAdvanceNative advanceNative = (CTAdvanceNative) ctNative;
            LockScreenActivity.showNativeAd(activity, advanceNative);
            super.onAdviewGotAdSucceed(ctNative);
        }
    }
}
