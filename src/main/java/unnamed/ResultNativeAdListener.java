/*
 * Listener for a native ad SDK that places loaded campaigns into the result screen's item list,
 * using the handler it was built with; errors, clicks and frame loads are ignored.
 */
package unnamed;

import com.obbevex.studio.loundbooster.ResultActivity;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener.NativeAdListener;

import java.util.List;

public class ResultNativeAdListener implements NativeAdListener {

    final ResultActivity activity;
    final MvNativeHandler handler;

    public ResultNativeAdListener(ResultActivity activity, MvNativeHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded(List<Campaign> list, int template) {
        if (list != null && !list.isEmpty()) {
            try {
                // The first campaign goes in at position 1 of the item container, below whatever
                // child sits at position 0.
                Campaign campaign = list.get(0);
                ResultActivity.addMobVistaAdView(activity, handler, campaign, 1);

                // The second campaign is appended at the current child count, meaning the end;
                // with a one-campaign list get(1) throws, the catch logs it, and only the first
                // view is kept.
                Campaign campaign2 = list.get(1);
                ResultActivity.addMobVistaAdView(activity, handler, campaign2, activity.mItems.getChildCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onAdLoadError(String message) {}

    @Override public void onAdClick(Campaign campaign) {}

    @Override public void onAdFramesLoaded(List<Frame> list) {}
}
