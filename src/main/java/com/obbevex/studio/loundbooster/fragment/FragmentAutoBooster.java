/*
 * Runs the boost screen, where the user picks a sound stream type and taps boost. A tap on the
 * boost button creates an InterstitialManager and shows an ad. When the fragment resumes and the
 * manager reports the ad as shown, proceedBoost runs. The ALL type goes through checkAndBoost;
 * single types go through processBoostType, which compares boostType with the int saved under
 * "is_boost". Each path either opens ResultActivity directly or saves the type and opens
 * BoostActivity. The type chooser is a popup whose rows get listeners built with this fragment,
 * and the static helpers let code outside the class read popupWindow, set boostType and call
 * proceedBoost.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.ResultActivity;
import com.obbevex.studio.loundbooster.view.CurveView;

import unnamed.AdViewUtils;
import unnamed.AlarmStreamClickListener;
import unnamed.AllStreamClickListener;
import unnamed.AmplitudesStatus;
import unnamed.Analytics;
import unnamed.BoostAdListener;
import unnamed.InterstitialManager;
import unnamed.LockScreenConfig;
import unnamed.MediaStreamClickListener;
import unnamed.NetworkUtils;
import unnamed.NotificationStreamClickListener;
import unnamed.PhoneStreamClickListener;
import unnamed.PreferenceHelper;
import unnamed.SystemStreamClickListener;

public class FragmentAutoBooster extends BaseFragment {

    /**
     * Type codes saved under the "is_boost" preference and mapped to labels by
     * updateBoostTypeText; ALL is 10, apart from the single-stream codes 1 to 5.
     */
    public static final int SYSTEM = 1;
    public static final int PHONE = 2;
    public static final int MEDIA = 3;
    public static final int ALARM = 4;
    public static final int NOTIFICATION = 5;
    public static final int ALL = 10;

    /**
     * Holds the current selection. It starts from the saved preference, is forced to ALL on a
     * notification launch, and is overwritten through setBoostType.
     */
    private int boostType;
    private PreferenceHelper settings;
    private Handler uiHandler;
    /**
     * Holds the last popup made by showTypePopup; it stays null until the chooser is first tapped,
     * and onPause dismisses it.
     */
    private PopupWindow popupWindow;
    private AudioManager audioManager;

    @BindView(R.id.linear_choose_type)
    LinearLayout mLayoutChooseType;

    @BindView(R.id.text_type_choose_boost)
    public TextView mTypeChooseBoost;

    @BindView(R.id.btn_boost)
    ImageView mBoost;

    @BindView(R.id.text_action_boost)
    TextView mTextMessage;

    @BindView(R.id.curve_view)
    CurveView mCurveView;

    /**
     * Replaced on every doBoost; onResume reads its shown flag to decide whether to go on with the
     * boost.
     */
    private InterstitialManager interstitialAd;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_auto_booster;
    }

    @Override
    protected void initViews(View rootView) {
        uiHandler = new Handler();
        settings = PreferenceHelper.getInstance(getContext());

        // With nothing saved yet, the screen starts on ALL.
        boostType = settings.getInt("is_boost", ALL);

        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        setupBoostButton();

        if (mCurveView != null) {
            mCurveView.setWaveCount(4);
            mCurveView.setAmplitudesStatus(AmplitudesStatus.AMPLITUDES_GENTLY);
            mCurveView.startAnimation();
        }
        // A launch with "from_notify" set skips the button and starts the ad flow at once with
        // ALL. A missing key reads as false, and any exception is printed and ignored.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                boolean isFromNotification = bundle.getBoolean("from_notify");
                if (isFromNotification) {
                    Analytics.logEvent("Boost from notification");
                    boostType = ALL;
                    doBoost();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupBoostButton() {
        AdViewUtils.setupView(mBoost);
    }

    public static Fragment newInstance() {
        return new FragmentAutoBooster();
    }

    /**
     * The boost itself is not started here; onResume calls proceedBoost once this manager reports
     * its ad as shown.
     */
    @OnClick({R.id.btn_boost})
    public void doBoost() {
        // The previous tap's manager is replaced, so its ads are destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroyAds();
        }
        interstitialAd = new InterstitialManager(getContext(), new BoostAdListener(this));
        // The ad networks are exclusive: with the Du config enabled only Duaps is on, otherwise
        // both AdMob and Facebook are on.
        boolean isDuapsEnabled = LockScreenConfig.getInstance(getActivity()).isDuEnabled();
        interstitialAd.setAdmobEnabled(!isDuapsEnabled);
        interstitialAd.setFacebookEnabled(!isDuapsEnabled);
        interstitialAd.setDuapsEnabled(isDuapsEnabled);
        interstitialAd.setFacebookPlacementId("000000000000000_000000000000000");
        interstitialAd.setAdmobPlacementId("YOUR_ADMOB_INTERSTITIAL_ID");
        interstitialAd.setDuapsPlacementId("0");
        interstitialAd.showAd();
    }

    private void proceedBoost(){
        // Locks the type chooser while a boost is in progress. Only the direct-to-result paths and
        // onResume make it clickable again.
        mLayoutChooseType.setClickable(false);
        if (boostType == ALL) {//if option "All" selected
            checkAndBoost();
            return;
        }
        processBoostType();
    }



    private void processBoostType(){
        // While "KEY_IS_FIRTS" is true (or missing) the type is saved first. isBoostTypeChanged
        // then also returns true, so the first run always reaches BoostActivity.
        if(settings.getBoolean("KEY_IS_FIRTS", true))
            settings.putInt("is_boost", boostType);
        System.out.println("mTextMessage = processBoostType");
        // Example: saved 3 and boostType 3 opens ResultActivity with no animation; saved 3 and
        // boostType 1 opens BoostActivity, which saves 1.
        if (!isBoostTypeChanged(boostType)) {
            System.out.println("mTextMessage = ResultActivity");
            mLayoutChooseType.setClickable(true);
            //start activity ResultActivity if selected option is same with last option
            startActivity(new Intent(getActivity(), ResultActivity.class).putExtra("is_boost", false));
            return;
        }

        System.out.println("mTextMessage = gotoAnimation");
        startBoostActivity();
    }

    /**
     * The parameter shadows the field. The result is true when the first-run flag is set or the
     * saved type differs from the one given.
     */
    private boolean isBoostTypeChanged(int boostType) {
        return settings.getBoolean("KEY_IS_FIRTS", true) ||
                settings.getInt("is_boost", ALL) != boostType;
    }
    public static PopupWindow getPopupWindow(FragmentAutoBooster fragmentAutoBooster) {
        return fragmentAutoBooster.popupWindow;
    }

    /**
     * Only changes the field and returns the same value. Nothing is saved and the label is not
     * refreshed until a boost path writes the preference and onResume runs.
     */
    public static int setBoostType(FragmentAutoBooster fragmentAutoBooster, int type) {
        fragmentAutoBooster.boostType = type;
        return type;
    }




    /**
     * For ALL: when every stream is already at its maximum (NetworkUtils.areAllStreamsAtMax), the
     * type is saved and ResultActivity opens directly. Otherwise the BoostActivity animation runs.
     */
    private void checkAndBoost() {
        if (NetworkUtils.areAllStreamsAtMax(getContext())) {
            // Saved before leaving so that updateBoostTypeText, on return, shows ALL.
            settings.putInt("is_boost", boostType);
            // No BoostActivity runs on this path, so the chooser is unlocked here.
            mLayoutChooseType.setClickable(true);
            startActivity(new Intent(getActivity(), ResultActivity.class).putExtra("is_boost", false));
        } else {
            startBoostActivity();
        }
    }
    /**
     * Static entry point for code outside the class to start the post-ad boost decision.
     */
    public static void runBoost(FragmentAutoBooster fragmentAutoBooster) {
        fragmentAutoBooster.proceedBoost();
    }

    private void startBoostActivity() {
        // Saving before the launch makes this type the "last" one for the next isBoostTypeChanged
        // check and for the label shown in onResume.
        settings.putInt("is_boost", boostType);
        launchActivity(BoostActivity.class);
    }


    @OnClick({R.id.linear_choose_type})
    public void doChooseType() {
        showTypePopup(getActivity(), screenSize);
    }
    private void showTypePopup(Activity activity, Point p) {
        // The value read as offsetX is passed as the vertical offset of showAsDropDown, so the
        // popup appears that many pixels below the chooser.
        int popupWidth = (int) getResources().getDimension(R.dimen.popup_size_eq);
        int offsetX = getResources().getDimensionPixelSize(R.dimen.popup_eq_offset_x);
        LinearLayout viewGroup = (LinearLayout) activity.findViewById(R.id.menu_ly);
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.layout_popup_stream_equalizer, viewGroup);
        // A new popup is built on each tap. Setting it focusable together with a non-null
        // background lets it close on touches outside it.
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(popupWidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(mLayoutChooseType, 0, offsetX);
        View systemStream = layout.findViewById(R.id.ll_system_stream);
        View phoneStream = layout.findViewById(R.id.ll_phone_stream);
        View musicStream = layout.findViewById(R.id.ll_music_stream);
        View alarmStream = layout.findViewById(R.id.ll_alarm_stream);
        View notifyStream = layout.findViewById(R.id.ll_notification_stream);
        View allStream = layout.findViewById(R.id.ll_all_stream);
        // Each of the six rows gets its own listener, built with this fragment, one per type
        // constant.
        systemStream.setOnClickListener(new SystemStreamClickListener(this));
        phoneStream.setOnClickListener(new PhoneStreamClickListener(this));
        musicStream.setOnClickListener(new MediaStreamClickListener(this));
        alarmStream.setOnClickListener(new AlarmStreamClickListener(this));
        notifyStream.setOnClickListener(new NotificationStreamClickListener(this));
        allStream.setOnClickListener(new AllStreamClickListener(this));
    }

    /**
     * Shows the name of the selected boost type
     */
    private void updateBoostTypeText() {
        // A missing value shows the all label, the type initViews starts on; an unknown code
        // shows the media label.
        switch (settings.getInt("is_boost", ALL)) {
            case SYSTEM:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.system_sound));
                break;
            case PHONE:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.phone_sound));
                break;
            case MEDIA:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.media_volume));
                break;
            case ALARM:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.alarm_sound));
                break;
            case NOTIFICATION:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.notification_sound));
                break;
            case ALL:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.all_sound));
                break;
            default:
                mTypeChooseBoost.setText(getContext().getResources().getString(R.string.media_volume));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Earlier managers were destroyed in doBoost; this frees the last one's ads.
        if (interstitialAd != null) {
            interstitialAd.destroyAds();
        }
    }

    @Override
    public void onPause() {
        // Closing the popup here keeps it from outliving the paused screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        uiHandler.removeCallbacks(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The label is read from the preference, since setBoostType alone does not change it.
        updateBoostTypeText();
        // This runs before proceedBoost below, so a resumed boost still ends with the chooser
        // locked.
        mLayoutChooseType.setClickable(true);
        super.onResume();
        try {
            if (interstitialAd != null) {
                boolean isShown = interstitialAd.isShown();
                if (isShown) {
                    proceedBoost();
                    // Clearing the flag stops a later resume from running the same boost again.
                    interstitialAd.setShown(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
