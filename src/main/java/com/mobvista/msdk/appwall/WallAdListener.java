/*
 * Forwards native ad callbacks to a ShuffleFragment: loaded campaigns go to renderCampaigns, and
 * an error hides the content and loading views, re-enables the buttons and shows a retry message.
 */
package com.mobvista.msdk.appwall;

import android.view.View;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.NativeListener;

import java.util.List;

class WallAdListener implements NativeListener.NativeAdListener {
	final ShuffleFragment wallFragment;

	WallAdListener( ShuffleFragment wallFragment) {
		this.wallFragment = wallFragment;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaigns, int template) {
		wallFragment.renderCampaigns(campaigns);
	}

	@Override
	public void onAdLoadError(final String message) {
		if(wallFragment.contentLayout != null) {
			wallFragment.contentLayout.setVisibility(View.GONE);
		}
		wallFragment.setButtonsClickable(true);
		wallFragment.hideLoadingView();
		// A null message is shown as the text "null".
		wallFragment.showRetryMessage(""+message);
	}

	/**
	 * Frame and click callbacks are ignored.
	 */
	@Override
	public void onAdFramesLoaded(List<Frame> frames) {

	}

	@Override
	public void onAdClick(Campaign campaign) {

	}
}
