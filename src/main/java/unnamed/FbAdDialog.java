package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.obbevex.studio.loundbooster.R;

import java.util.Arrays;

/**
 * The gift button's Facebook native ad in a dialog. show loads the ad; the dialog opens once it
 * has loaded and closes when the ad is clicked. Without an ad nothing is shown.
 */
public class FbAdDialog extends BasePopup implements AdListener {
    private final NativeAd nativeAd;
    private boolean cancelOnTouchOutside;

    public FbAdDialog(Context context) {
        super(context);
        nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        nativeAd.setAdListener(this);
    }

    @Override
    public void show(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        nativeAd.loadAd();
    }

    /**
     * Fills the native-ad row layout (the one AdAdapter uses) from the loaded ad.
     */
    @Override
    protected View createView() {
        View view = LayoutInflater.from(getHostContext()).inflate(R.layout.item_native_ad, null, false);
        MediaView media = view.findViewById(R.id.native_ad_media);
        ImageView icon = view.findViewById(R.id.native_ad_icon);
        TextView title = view.findViewById(R.id.native_ad_title);
        TextView body = view.findViewById(R.id.native_ad_body);
        TextView button = view.findViewById(R.id.native_ad_call_to_action);
        media.setNativeAd(nativeAd);
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), icon);
        title.setText(nativeAd.getAdTitle());
        body.setText(nativeAd.getAdBody());
        button.setText(nativeAd.getAdCallToAction());
        ((ViewGroup) view.findViewById(R.id.nativeAdChoice)).addView(new AdChoicesView(getHostContext(), nativeAd, true));
        nativeAd.registerViewForInteraction(view, Arrays.asList(media, icon, title, body, button));
        return view;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.show(cancelOnTouchOutside);
    }

    @Override
    public void onAdClicked(Ad ad) {
        dismissPopup();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Analytics.log("Gift Facebook ad error");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
