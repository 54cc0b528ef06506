package unnamed;

import com.pridefen.ads.core.CTAdEventListener;
import com.pridefen.ads.core.CTNative;

/**
 * Default PrideFen native ad listener: both callbacks do nothing, subclasses override the ones
 * they need.
 */
public class NativeAdCallback implements CTAdEventListener {

    @Override
    public void onAdviewGotAdSucceed(CTNative ad) {
    }

    @Override
    public void onAdviewClicked(CTNative ad) {
    }
}
