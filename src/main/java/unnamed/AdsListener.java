package unnamed;

import android.view.View;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;

import java.util.Collections;

/**
 * Native ad of a recommended-app tip page: once loaded, the ad's media takes the place of the
 * app icon. On an error the page stays as it is.
 */
public class AdsListener implements NativeAdsManager.Listener {
    final DailyTipFragment fragment;

    public AdsListener(DailyTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsLoaded() {
        NativeAd ad = DailyTipFragment.getAdsManager(fragment).nextNativeAd();
        fragment.imvAdBanner.setVisibility(View.GONE);
        fragment.fbAdContainer.setVisibility(View.VISIBLE);
        fragment.fbMediaView.setNativeAd(ad);
        fragment.fbAdChoicesView.addView(new AdChoicesView(fragment.getContext(), ad, true));
        // Only the media is clickable, so the page's own button keeps its click.
        ad.registerViewForInteraction(DailyTipFragment.getRootView(fragment),
                Collections.<View>singletonList(fragment.fbMediaView));
    }

    @Override
    public void onAdError(AdError adError) {
    }
}
