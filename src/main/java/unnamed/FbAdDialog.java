/*
 * show displays nothing itself: it records the outside-touch flag and starts the ad load.
 * onAdsLoaded later calls the base show with that flag. createView builds the content, a list of
 * AD_COUNT ads taken from the manager and bound through AdAdapter. A load error is only logged.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.obbevex.studio.loundbooster.adapter.AdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift button's Facebook native ads in a dialog. show loads them; the dialog opens once they
 * have loaded and lists them through AdAdapter. Without ads nothing is shown.
 */
public class FbAdDialog extends BasePopup implements NativeAdsManager.Listener {
    private static final int AD_COUNT = 6;
    private final NativeAdsManager adsManager;
    /**
     * Kept from show until onAdsLoaded, because the load finishes later.
     */
    private boolean cancelOnTouchOutside;

    public FbAdDialog(Context context) {
        super(context);
        // Asks for up to AD_COUNT ads in one batch, and this dialog is the listener for the
        // result.
        adsManager = new NativeAdsManager(context, "YOUR_FACEBOOK_PLACEMENT_ID", AD_COUNT);
        adsManager.setListener(this);
    }

    @Override
    public void show(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        adsManager.loadAds();
    }

    @Override
    protected View createView() {
        List<NativeAd> ads = new ArrayList<>();
        // One nextNativeAd call per slot, so the list always holds AD_COUNT entries, in the order
        // the manager hands them out.
        for (int i = 0; i < AD_COUNT; i++) {
            ads.add(adsManager.nextNativeAd());
        }
        AdAdapter adapter = new AdAdapter();
        adapter.setItems(ads);
        RecyclerView list = new RecyclerView(getHostContext());
        list.setLayoutManager(new LinearLayoutManager(getHostContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onAdsLoaded() {
        // Calls the base show, because this class's show would only start another load.
        super.show(cancelOnTouchOutside);
    }

    @Override
    public void onAdError(AdError adError) {
        // Only logs, so the dialog does not open when loading fails.
        Analytics.log("Gift Facebook ad error");
    }
}
