/*
 * Handles the Facebook native ad callbacks for the splash ad screen. On load it binds the ad
 * layout and fills the call-to-action, title, body, icon and media from the activity's NativeAd,
 * read through SplashAdActivity.getNativeAd. It then adds an AdChoices view and registers the
 * clickable views. On error it hides the media view and requests a Mobvista ad instead. A click
 * sets finish-on-resume on the activity.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.obbevex.studio.loundbooster.SplashAdActivity;

import java.util.Arrays;

public class FacebookAdListener implements AdListener {
    final SplashAdActivity activity;

    public FacebookAdListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        activity.mediaView.setVisibility(View.GONE);

        //Try mobvista
        SplashAdActivity.requestMobVistaAd(activity);
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Ad loaded callback
        try {
            // The layout is bound first, before any of its views are filled.
            AdLayoutBinder.bindLayout(activity, activity.layoutAd);

            // Load Action
            activity.btnCta.setText(SplashAdActivity.getNativeAd(activity).getAdCallToAction());

            //Show Title
            activity.tvTitle.setText(SplashAdActivity.getNativeAd(activity).getAdTitle());

            // Show Marquee
            activity.tvTitle.setSelected(true);

            //Show Body
            activity.tvBody.setText(SplashAdActivity.getNativeAd(activity).getAdBody());

            //Loading Icon
            NativeAd.downloadAndDisplayImage(SplashAdActivity.getNativeAd(activity).getAdIcon(), activity.ivIcon);

            //Loading Banner
            activity.mediaView.setNativeAd(SplashAdActivity.getNativeAd(activity));

            // The AdChoices view is added only while its container is empty, so a second load does
            // not stack another copy.
            if (activity.layoutAdchoice.getChildCount() == 0) {
                activity.layoutAdchoice.addView(new AdChoicesView(activity, SplashAdActivity.getNativeAd(activity), true));
            }

            // Only these five views take ad clicks, not the whole layout.
            SplashAdActivity.getNativeAd(activity).registerViewForInteraction(activity.layoutAd, Arrays.asList(new View[]{activity.tvBody, activity.ivIcon, activity.tvTitle, activity.mediaView, activity.btnCta}));
        } catch (Exception e) {
            // Any exception while filling the views is printed and swallowed, so the layout may be
            // left partly filled and no fallback ad is requested.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Sets a flag on the activity; its name says the screen finishes when the user comes back.
        SplashAdActivity.setFinishOnResume(activity, true);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
