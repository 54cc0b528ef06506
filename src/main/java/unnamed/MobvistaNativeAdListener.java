/*
 * Fills the shortcut screen's native ad panel from the first campaign of a Mobvista load. It sets
 * the call-to-action, app name and description, hides the media view, sizes the cover and loads
 * both images through Picasso. It then registers the panel with the handler given at construction.
 * Load errors, clicks and frame loads do nothing.
 */
package unnamed;

import android.view.View;

import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MobvistaNativeAdListener implements NativeListener.NativeAdListener {
    final ShortcutActivity activity;
    /**
     * The handler that loaded the campaigns; clicks must be registered with it.
     */
    final MvNativeHandler handler;

    public MobvistaNativeAdListener(ShortcutActivity activity, MvNativeHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int template) {
        // A null or empty list returns before any view changes, so the panel stays as it was.
        if(list == null || list.isEmpty()) return;

        try {
            // Only the first campaign is shown; any others in the list are ignored.
            Campaign campaign = list.get(0);

            activity.mAdView.setVisibility(View.VISIBLE);

            // Show Action
            activity.mNativeAdCallToAction.setVisibility(View.VISIBLE);
            activity.mNativeAdCallToAction.setText(campaign.getAdCall());

            // Title
            activity.mNativeAdTitle.setSelected(true);

            //Hide Video
            activity.mNativeAdMedia.setVisibility(View.GONE);
            activity.mNativeAdTitle.setText(campaign.getAppName());
            activity.mNativeAdBody.setText(campaign.getAppDesc());
            // Same sizing as the DU panel: on a 1280 px screen, 2560 / 7 = 365 px of cover height.
            activity.mNativeCoverAd.getLayoutParams().height = activity.screenSize.y * 2 / 7;

            Picasso.with(activity)
                    .load(campaign.getIconUrl())
                    .fit()
                    .into(activity.mNativeAdIcon);

            Picasso.with(activity)
                    .load(campaign.getImageUrl())
                    .fit()
                    .into(activity.mNativeCoverAd);

            // Ties taps on the whole panel to this campaign through the handler that loaded it.
            handler.registerView(activity.mAdView, campaign);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, which can leave the panel visible but only
            // partly filled.
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoadError(String message) {

    }

    @Override
    public void onAdClick(Campaign campaign) {

    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }

}
