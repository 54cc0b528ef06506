/*
 * Shows the first campaign of a Mobvista load on the splash ad screen. It makes the banner
 * visible, binds the ad layout, fills the call-to-action, title and body, and loads the icon and
 * banner through Picasso. It then registers five views with the handler. Load errors are only
 * logged, and a click sets finish-on-resume on the activity, as the Facebook path does.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SplashAdActivity;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;

public class MobvistaSplashAdListener implements NativeListener.NativeAdListener {

    final SplashAdActivity activity;
    final MvNativeHandler handler;

    public MobvistaSplashAdListener(SplashAdActivity activity, MvNativeHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int template) {
        // A null or empty list returns before anything is logged or shown.
        if(list == null || list.isEmpty()) return;
        try {
            Log.i("MOBVISTA", "onAdLoaded");

            // The banner is shown before its image downloads, so its placeholder fills the space
            // meanwhile.
            activity.ivBanner.setVisibility(View.VISIBLE);
            AdLayoutBinder.bindLayout(activity, activity.layoutAd);
            // Only the first campaign is used.
            Campaign campaign = list.get(0);
            // Load Action
            activity.btnCta.setText(campaign.getAdCall());

            //Show Title
            activity.tvTitle.setText(campaign.getAppName());

            // Show Marquee
            activity.tvTitle.setSelected(true);

            //Show Body
            activity.tvBody.setText(campaign.getAppDesc());

            //Loading Icon
            Picasso.with(activity)
                    .load(campaign.getIconUrl())
                    .placeholder(R.drawable.ic_default_app)
                    .centerCrop()
                    .fit()
                    .into(activity.ivIcon);

            // The placeholder stays until the download finishes; centerCrop with fit fills the
            // banner's measured size and crops the overflow.
            Picasso.with(activity)
                    .load(campaign.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .fit()
                    .into(activity.ivBanner);

            // Only these five views take ad clicks; other parts of layoutAd do not.
            handler.registerView(activity.layoutAd, Arrays.asList(new View[]{activity.ivBanner, activity.ivIcon, activity.btnCta, activity.tvTitle, activity.tvBody}), campaign);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is only logged; no other ad is requested from here.
            Log.i("MOBVISTA", "Load Exception");
        }
    }

    @Override
    public void onAdLoadError(String message) {
        // Logs only, so the screen keeps whatever it already showed.
        Log.i("MOBVISTA", "Load Error");
    }

    @Override
    public void onAdClick(Campaign campaign) {
        SplashAdActivity.setFinishOnResume(activity,true);
    }

    @Override
    public void onAdFramesLoaded(List<Frame> list) {

    }
}
