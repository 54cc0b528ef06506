/*
 * Shows a wall with one ad campaign: onCreateView inflates the layout, finds the views by resource
 * name, wires the close and refresh clicks, then calls loadAds. loadAds checks the network, shows
 * a loading view, reads the wall style for the ad unit and builds a native handler by reflection
 * from the first tab's feed, registering a WallAdListener that calls back into renderCampaigns or
 * the retry path. The handler, listener and bitmaps are fields shared by loading, rendering and
 * releaseResources, which onDestroy calls before it may delete cached tab campaigns.
 */
package com.mobvista.msdk.appwall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.mobvista.msdk.appwall.entity.Tab;
import com.mobvista.msdk.appwall.entity.WallStyle;
import com.mobvista.msdk.appwall.style.WallStyleManager;
import com.mobvista.msdk.appwall.view.StarLevelView;
import com.mobvista.msdk.base.common.CommonConst;
import com.mobvista.msdk.base.common.image.CommonImageLoader;
import com.mobvista.msdk.base.common.image.CommonImageLoaderListener;
import com.mobvista.msdk.base.controller.MVSDKContext;
import com.mobvista.msdk.base.db.CampaignDao;
import com.mobvista.msdk.base.db.CommonSDKDBHelper;
import com.mobvista.msdk.base.fragment.BaseFragment;
import com.mobvista.msdk.base.utils.CommonLogUtil;
import com.mobvista.msdk.base.utils.CommonUtil;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.NativeListener;
import com.mobvista.msdk.setting.Setting;
import com.mobvista.msdk.setting.SettingManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because the only constructor takes the ad unit id instead of the
 * no-argument form the check looks for.
 */
@SuppressLint("ValidFragment")
public class ShuffleFragment extends BaseFragment {
	private static final String TAG = ShuffleFragment.class.getName();
	private View rootView;
	RelativeLayout refreshLayout;
	LinearLayout contentLayout;
	ImageView iconImage;
	ImageView bigImage;
	private Context context;
	private TextView installText;
	private TextView appNameText;
	private TextView destText;
	private RelativeLayout mainLayout;
	private ImageView closeButton;
	private LinearLayout levelLayout;
	private RelativeLayout markLayout;
	/**
	 * Bitmaps delivered by the image loader callbacks, kept so releaseResources can recycle them.
	 */
	Bitmap iconBitmap;
	Bitmap imageBitmap;

	/**
	 * Set in loadAds through reflection; each reflective call here checks both for null first, so
	 * they stay null when loading never reached this point.
	 */
	Class nativeHandlerClass;
	Object nativeHandler;

	/**
	 * Selects the wall style in loadAds and scopes the cached-tab deletion in onDestroy; when
	 * empty, loadAds closes the host activity.
	 */
	private String adUnitId;
	private String feedUnitId;
	private WallAdListener adListener;
	private View loadingView;
	private View retryView;
	private Button retryButton;

	/**
	 * Looked up in loadAds; onDestroy reads its tabs to know which cached categories to delete.
	 */
	private WallStyle wallStyle;

	public ShuffleFragment(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Recycles both bitmaps and nulls the fields, so a second call skips them; any failure of the
	 * reflective call is only printed.
	 */
	public void releaseResources() {
		if(iconBitmap != null) {
			iconBitmap.recycle();
			iconBitmap = null;
		}
		if(imageBitmap != null) {
			imageBitmap.recycle();
			imageBitmap = null;
		}
		if(adListener != null) {
			adListener = null;
		}

		try {
			if(nativeHandlerClass != null && nativeHandler != null) {
				// detach the (now cleared) listener from the native handler
				Method setAdListener = nativeHandlerClass.getMethod("setAdListener",NativeListener.NativeAdListener.class);
				setAdListener.invoke(nativeHandler,adListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The retry view is inflated once and reused; it is detached from any current parent before
	 * being re-added, because a view can have only one parent. If inflation failed,
	 * createRetryView returned null and nothing is shown.
	 */
	void showRetryMessage(final String message) {
		if (retryView == null)
			retryView = createRetryView();

		if (retryView != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			if (retryView.getParent() != null) {
				((ViewGroup)retryView.getParent()).removeView(retryView);
			}
			mainLayout.addView(retryView, lp);
			// The message view is found by the resource name mobvista_retry_desc in the SDK
			// package.
			TextView msgView = (TextView)retryView.findViewById(this.getResources().getIdentifier("mobvista_retry_desc","id",MVSDKContext.getInstance().getPackageName()));
			msgView.setText(message);
		}
	}

	/**
	 * Only the first campaign is rendered. A null or empty list only re-enables the buttons and
	 * shows the content layout, leaving earlier content in place; any exception is printed and
	 * swallowed.
	 */
	void renderCampaigns(List<Campaign> campaigns) {
		try {
			setButtonsClickable(true);
			if(contentLayout != null) {
				contentLayout.setVisibility(View.VISIBLE);
			}
			if (campaigns != null && campaigns.size() > 0) {
				// Removes stars and AdChoices from an earlier render and the loading and retry
				// views before new content is added.
				clearContent();
				final Campaign campaign = campaigns.get(0);
				// Type 3 campaigns carry a Facebook NativeAd; the Class.forName probes throw when
				// those classes are absent, and the catch then just skips the AdChoices view.
				if(campaign.getType() == 3) {
					try {
						// the AdChoices view needs the Facebook Audience Network classes
						Class.forName("com.facebook.ads.Ad");
						Class.forName("com.facebook.ads.AdError");
						Class.forName("com.facebook.ads.NativeAd");
						NativeAd nativeAd = (NativeAd) campaign.getNativead();
						if(nativeAd != null && markLayout != null && context != null) {
							AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd);
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
							markLayout.addView(adChoicesView, layoutParams);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				// Image loads are asynchronous: the views are set in the success callback, and a
				// failed load leaves the image as it was.
				if(context != null && !TextUtils.isEmpty(campaign.getIconUrl())) {
					CommonImageLoader.getInstance(context)
							.load(campaign.getIconUrl(), new CommonImageLoaderListener() {

						@Override
						public void onSuccessLoad(Bitmap bmp, String url) {
							iconBitmap = bmp;
							if (iconImage != null)
								iconImage.setImageBitmap(iconBitmap);
						}

						@Override
						public void onFailedLoad(String message, String url) {

						}
					});
				}
				if(context != null && !TextUtils.isEmpty(campaign.getImageUrl())) {
					CommonImageLoader.getInstance(context)
							.load(campaign.getImageUrl(), new CommonImageLoaderListener() {

						@Override
						public void onSuccessLoad(Bitmap bmp, String url) {
							imageBitmap = bmp;
							if (bigImage != null)
								bigImage.setImageBitmap(imageBitmap);
						}

						@Override
						public void onFailedLoad(String message, String url) {

						}
					});
					// at least four of the five stars are shown filled
					int filledStars = (int) campaign.getRating();
					// The cast truncates: a rating of 4.9 gives 4 and 2.3 is raised to 4, so four
					// filled and one empty star; a rating of 5 fills all five. Stars are built
					// only when the campaign has an image URL.
					if(filledStars <= 4){
						filledStars = 4;
					}
					for (int i = 0; i < 5; i++) {
						if(i < filledStars){
							StarLevelView starLevel = new StarLevelView(context);
							starLevel.setState(true);
							levelLayout.addView(starLevel);
						}else{
							StarLevelView starLevel = new StarLevelView(context);
							starLevel.setState(false);
							levelLayout.addView(starLevel);
						}

					}
				}
				if(appNameText != null) {
					// Concatenating with an empty string shows a null name as the text "null"
					// instead of throwing.
					appNameText.setText(""+campaign.getAppName());
				}
				if(destText != null) {
					destText.setText(""+campaign.getAppDesc());
				}
				try {
					// The install text shows the campaign's call-to-action and is the view handed
					// to the handler's registerView together with the campaign.
					if((nativeHandlerClass != null && nativeHandler != null && installText != null)){
						installText.setText(campaign.getAdCall());
						Method registerView = nativeHandlerClass.getMethod("registerView",View.class,Campaign.class);
						registerView.invoke(nativeHandler,installText, campaign);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearContent() {
		try {
			if(levelLayout != null) {
				levelLayout.removeAllViews();
			}
			if(markLayout != null) {
				markLayout.removeAllViews();
			}
			hideLoadingView();
			removeRetryView();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buttons are disabled by loadAds while a load runs and re-enabled on render or on a load
	 * error.
	 */
	void setButtonsClickable(boolean canClick) {

		if (retryButton != null)
			retryButton.setClickable(canClick);

		if (refreshLayout != null)
			refreshLayout.setClickable(canClick);

	}

	/**
	 * Acts only while the loading view is a child of mainLayout, so a second call does nothing.
	 */
	final void hideLoadingView() {
		if (this.loadingView != null && mainLayout.indexOfChild(loadingView) != -1) {
			loadingView.setVisibility(View.GONE);
			mainLayout.removeView(loadingView);
		}
	}

	/**
	 * A layout id passed in the arguments under wall_load_id replaces the default loading layout.
	 */
	private View createLoadingView() {
		View loadingView = null;
		if(getArguments() != null
				&& getArguments().containsKey("wall_load_id")) {
			loadingView = View.inflate(context,
					getArguments().getInt("wall_load_id"), null);
		}else {
			loadingView = View.inflate(context,getResources().getIdentifier("mobvista_wall_click_loading", "layout", MVSDKContext.getInstance().getPackageName()), null);
		}

		return loadingView;
	}

	/**
	 * The button background comes from the wall_button_background_id argument or a default
	 * drawable; a click starts loadAds again. Any failure is logged and yields null.
	 */
	private View createRetryView() {
		try {
			retryView = View.inflate(context, this.getResources().getIdentifier("mobvista_wall_retry", "layout",
					MVSDKContext.getInstance().getPackageName()), null);
			retryButton = ((Button)retryView.findViewById(this.getResources().getIdentifier("mobvista_btn_wall_retry","id",MVSDKContext.getInstance().getPackageName())));
			if(getArguments() != null
					&& getArguments().containsKey("wall_button_background_id")){
				retryButton.setBackgroundDrawable(getResources().getDrawable(getArguments().getInt("wall_button_background_id")));
			}else{
				retryButton.setBackgroundDrawable(getResources().getDrawable(getResources().getIdentifier("mobvista_wall_shape_btn","drawable",MVSDKContext.getInstance().getPackageName())));
			}
			retryButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					loadAds();
				}
			});

			return retryView;
		} catch (Exception e) {
			CommonLogUtil.e("tablist","Exception",e);
			return null;
		}
	}

	private void removeRetryView() {
		if(retryView != null && mainLayout.indexOfChild(retryView) != -1)
			mainLayout.removeView(retryView);
	}

	/**
	 * Inflates a fresh loading view on each call, gives it focus, and adds it centered in
	 * mainLayout.
	 */
	private void showLoadingView() {
		this.loadingView = createLoadingView();
		this.loadingView.setFocusable(true);
		this.loadingView.setFocusableInTouchMode(true);
		this.loadingView.requestFocus();
		CommonLogUtil.i(TAG, "mLoadingView  status: " + loadingView.getVisibility());
		if (this.loadingView.getVisibility() == View.GONE || this.loadingView.getVisibility() == View.INVISIBLE)
			this.loadingView.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

		mainLayout.addView(loadingView, lp);
	}

	/**
	 * The network check runs only when CommonConst.HAVE_ACCESS_NETWORK_STATE is set; with no
	 * connection it shows the retry message and returns before the loading view appears or the
	 * buttons are disabled.
	 */
	final void loadAds() {
		removeRetryView();
		if(context != null && CommonConst.HAVE_ACCESS_NETWORK_STATE && !CommonUtil.isNetConnect(context)) {
			showRetryMessage("Network unavailable,please check your network and try again.");
			return;
		}
		showLoadingView();
		setButtonsClickable(false);
		if(this.isNativeControllerAvailable() && !TextUtils.isEmpty(adUnitId)){
			// The style is keyed by the SDK app id together with this ad unit id.
			wallStyle = WallStyleManager.getInstance().getStyleByUnitIdAndAppId(MVSDKContext.getInstance().getAppId(),adUnitId);
			// Only the feed of the first tab is used; without a tab or a feed unit id the hosting
			// activity is closed.
			if(wallStyle != null && wallStyle.getTabs() != null && !wallStyle.getTabs().isEmpty() && wallStyle.getTabs().get(0) != null && wallStyle.getTabs().get(0).getFeed() != null && !TextUtils.isEmpty(wallStyle.getTabs().get(0).getFeed().getUnitId())){
				feedUnitId = wallStyle.getTabs().get(0).getFeed().getUnitId();
				Map<String,Object> map = null;
				// A first handler is built only to fetch the property map for the feed unit id, to
				// which the Facebook placement id of the first tab's feed is added.
				try {
					// the native handler is looked up by reflection so the native module stays optional
					Class mvNativeHandler = Class.forName("com.mobvista.msdk.out.MvNativeHandler");
					Constructor nativeHandlerConstructor = mvNativeHandler.getConstructor(Context.class);
					Object nativeHandler = nativeHandlerConstructor.newInstance(context);
					Method getNativeProperties = mvNativeHandler.getMethod("getNativeProperties",String.class);
					map = (Map<String,Object>)getNativeProperties.invoke(nativeHandler,feedUnitId);
					map.put("facebook_placementid",wallStyle.getTabs().get(0).getFeed().getFbPlacementId());
				}catch (Exception e){
					e.printStackTrace();
				}
				if(context != null) {
					// The listener is set before load is invoked, so the load's results and errors
					// can reach this fragment through WallAdListener.
					try {
						nativeHandlerClass = Class.forName("com.mobvista.msdk.out.MvNativeHandler");
						Constructor nativeHandlerConstructor = nativeHandlerClass.getConstructor(Map.class,Context.class);
						nativeHandler = nativeHandlerConstructor.newInstance(map,context);
						Method addTemplate = nativeHandlerClass.getMethod("addTemplate",NativeListener.Template.class);
						addTemplate.invoke(nativeHandler,new NativeListener.Template(2, 1));
						adListener = new WallAdListener(this);
						Method setAdListener = nativeHandlerClass.getMethod("setAdListener",NativeListener.NativeAdListener.class);
						setAdListener.invoke(nativeHandler,adListener);
						Method load = nativeHandlerClass.getMethod("load");
						load.invoke(nativeHandler);
					}catch (Exception e){
						e.printStackTrace();
					}

				}
			}else{
				if(getActivity() != null)
					getActivity().finish();
			}
		}else if(getActivity() != null) {
			// With no native module or no unit id nothing can load, so the wall is closed too.
			getActivity().finish();
		}
	}

	/**
	 * Returns true only when the NativeController class can be loaded; any exception gives false.
	 */
	private boolean isNativeControllerAvailable(){

		try {
			Class.forName("com.mobvista.msdk.mvnative.controller.NativeController");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Needs findViews to have found closeButton and refreshLayout. Close finishes the host
	 * activity; refresh starts loadAds again.
	 */
	private void setClickListeners() {
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
		refreshLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadAds();
			}
		});
	}

	/**
	 * Views are found by name through getIdentifier in the SDK package; without a root view or
	 * context all fields stay null.
	 */
	private void findViews() {
		if (rootView == null || context == null)
			return;
		mainLayout = (RelativeLayout)rootView.findViewById(this.getResources().getIdentifier("rl_MainRlayout",
				"id", MVSDKContext.getInstance().getPackageName()));
		contentLayout = (LinearLayout)rootView.findViewById(this.getResources().getIdentifier("ll_content", "id", MVSDKContext.getInstance().getPackageName()));
		bigImage = (ImageView)rootView.findViewById(this.getResources().getIdentifier("iv_campaign_big", "id", MVSDKContext.getInstance().getPackageName()));
		closeButton = (ImageView)rootView.findViewById(this.getResources().getIdentifier("iv_close", "id", MVSDKContext.getInstance().getPackageName()));
		iconImage = (ImageView)rootView.findViewById(this.getResources().getIdentifier("iv_campaign_icon", "id", MVSDKContext.getInstance().getPackageName()));
		installText = (TextView)rootView.findViewById(this.getResources().getIdentifier("tv_install", "id", MVSDKContext.getInstance().getPackageName()));
		refreshLayout = (RelativeLayout)rootView.findViewById(this.getResources().getIdentifier("rl_refurbish", "id", MVSDKContext.getInstance().getPackageName()));
		levelLayout = (LinearLayout)rootView.findViewById(this.getResources().getIdentifier("ll_level","id",MVSDKContext.getInstance().getPackageName()));
		appNameText = (TextView)rootView.findViewById(this.getResources().getIdentifier("tv_app_name", "id", MVSDKContext.getInstance().getPackageName()));
		destText = (TextView)rootView.findViewById(this.getResources().getIdentifier("tv_dest","id",MVSDKContext.getInstance().getPackageName()));
		markLayout = (RelativeLayout)rootView.findViewById(this.getResources().getIdentifier("rl_mark", "id", MVSDKContext.getInstance().getPackageName()));
	}

	/**
	 * The activity becomes the context and seeds the SDK context when none is set. The order
	 * matters: loadAds uses mainLayout and the buttons, so findViews and setClickListeners run
	 * first.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		context = getActivity();
		if(MVSDKContext.getInstance().getContext() == null && context != null) {
			MVSDKContext.getInstance().setmContext(context);
		}
		rootView = inflater.inflate(getResources().getIdentifier("mobvista_wall_shuffle_fm_main", "layout", MVSDKContext.getInstance().getPackageName()
		), container, false);
		findViews();
		setClickListeners();
		loadAds();

		return rootView;
	}

	/**
	 * When the setting has getWicon not equal to 1 and getWreq equal to 1, cached campaigns are
	 * deleted for every tab category of the style under this ad unit id.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseResources();
		Setting setting = SettingManager.getInstance().getSettingByAppId(MVSDKContext.getInstance().getAppId());
		if(setting != null && setting.getWicon() != 1 && setting.getWreq() == 1 && context != null) {
			CampaignDao campaignDao = CampaignDao.getInstance(CommonSDKDBHelper.getInstance(context));
			if(wallStyle != null && wallStyle.getTabs() != null && wallStyle.getTabs().size() > 0 && !TextUtils.isEmpty(adUnitId)) {
				List<Tab> tabs = wallStyle.getTabs();
				for(int i = 0;i<tabs.size();i++) {
					campaignDao.deleteTab(tabs.get(i).getCategory(), adUnitId);
				}
			}
		}
	}


}
