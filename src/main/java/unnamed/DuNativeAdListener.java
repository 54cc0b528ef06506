/*
 * Fills the shortcut screen's native ad panel once a DU ad loads. It shows the panel and the
 * call-to-action, sets the title and short description, hides the media view and sizes the cover.
 * Picasso then loads the icon and cover images. A load error does nothing, and a click on the ad
 * finishes the activity.
 */
package unnamed;

import android.view.View;

import com.duapps.ad.AdError;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;
import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.squareup.picasso.Picasso;

public class DuNativeAdListener implements DuAdListener {

    final ShortcutActivity activity;

    public DuNativeAdListener(ShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(DuNativeAd duNativeAd) {
        // The panel is made visible only here, on a successful load; onError leaves it untouched.
        activity.mAdView.setVisibility(View.VISIBLE);

        // Show Action
        activity.mNativeAdCallToAction.setVisibility(View.VISIBLE);
        activity.mNativeAdCallToAction.setText(duNativeAd.getCallToAction());

        // Title
        activity.mNativeAdTitle.setSelected(true);

        //Hide Video
        activity.mNativeAdMedia.setVisibility(View.GONE);
        activity.mNativeAdTitle.setText(duNativeAd.getTitle());
        activity.mNativeAdBody.setText(duNativeAd.getShortDesc());
        // Cover height is 2/7 of the screen height, in integer math: a 1920 px screen gives 3840 /
        // 7 = 548 px. It is set before the Picasso loads because fit() scales the image to the
        // view's measured size.
        activity.mNativeCoverAd.getLayoutParams().height = activity.screenSize.y * 2 / 7;

        Picasso.with(activity)
                .load(duNativeAd.getIconUrl())
                .fit()
                .into(activity.mNativeAdIcon);

        Picasso.with(activity)
                .load(duNativeAd.getImageUrl())
                .fit()
                .into(activity.mNativeCoverAd);

        // Registers the whole panel, so a tap anywhere on it counts as an ad click and leads to
        // onClick.
        duNativeAd.registerViewForInteraction(activity.mAdView);
    }

    @Override
    public void onError(DuNativeAd duNativeAd, AdError adError) {

    }

    @Override
    public void onClick(DuNativeAd duNativeAd) {
        // Closes the shortcut screen once the user has tapped the ad.
        activity.finish();
    }
}
