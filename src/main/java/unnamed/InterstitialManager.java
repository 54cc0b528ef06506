/*
 * Runs a one-shot interstitial flow for each showAd call across admob, facebook and duaps. showAd
 * resets the per-placement daily counters when the date changes, shows a non-cancellable loading
 * dialog, and starts with facebook, or with duaps when only duaps is enabled. The admob and
 * facebook load listeners show a loaded ad or hand over to the other network, and the loading
 * flags record which networks have had their turn, so the chain stops instead of looping.
 * resetState clears the flags and notifies the AdFinishedListener. The ids and enabled flags must
 * be set before showAd.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.duapps.ad.InterstitialAd.Type;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.obbevex.studio.loundbooster.R;

import java.util.Calendar;

public class InterstitialManager {
    InterstitialAd facebookAd;
    com.google.android.gms.ads.InterstitialAd admobAd;
    com.duapps.ad.InterstitialAd duapsAd;
    private String duapsPlacementId;
    private Dialog loadingDialog;
    private Context context;
    private SharedPreferences prefs;
    private String admobPlacementId;
    private String facebookPlacementId;
    /**
     * May be null, in which case resetState skips the notification.
     */
    private AdFinishedListener callback;
    /**
     * The enabled flags start false, so a network is skipped until its setter turns it on.
     */
    boolean facebookEnabled = false;
    boolean admobEnabled = false;
    private boolean duapsEnabled = false;
    /**
     * Set by the admob and duaps listeners once show succeeds and cleared when tryAdmob starts a
     * load; callers read it through isShown.
     */
    boolean shown = false;
    /**
     * The loading flags mean that a network has had its turn in the current flow, not only that a
     * request is pending; tryFacebook sets facebookLoading even when it skips facebook.
     */
    boolean admobLoading = false;
    boolean facebookLoading = false;
    private boolean duapsLoading = false;


    public InterstitialManager(Context context, AdFinishedListener callback) {
        this.context = context;
        // A private preferences file of its own holds last_day, the per-placement counts and the
        // max_show caps that the limit checks read.
        prefs = this.context.getSharedPreferences("inter_sharepref", Context.MODE_PRIVATE);
        this.callback = callback;

    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo ni = getNetworkInfo(context);
        return ni != null && ni.isConnected();
    }

    /**
     * There are three cases. If admob was already tried, the flow ends. If admob is off or capped,
     * control passes to tryFacebook, which ends the flow if facebook was tried and otherwise loads
     * it. In every other case the attempt is counted and a fresh load starts, and its listener
     * shows the ad or falls back.
     */
    void tryAdmob() {
        if (admobLoading) {
            dismissLoadingDialog();
            resetState();
        } else if (!admobEnabled || isAdmobLimitReached()) {
            tryFacebook();
        } else {
            shown = false;
            admobLoading = true;
            // The count rises when the load starts, not when an ad is shown, so failed loads also
            // use up the daily cap.
            setAdmobShowCount(getAdmobShowCount() + 1);
            admobAd = new com.google.android.gms.ads.InterstitialAd(context);
            admobAd.setAdUnitId(admobPlacementId);
            admobAd.setAdListener(new AdmobLoadListener(this));
            admobAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * This mirrors tryAdmob. If facebook is off or capped, control passes to admob with facebook's
     * turn marked as taken, so an admob that is off or capped too ends the flow.
     */
    void tryFacebook() {
        if (facebookLoading) {
            dismissLoadingDialog();
            resetState();
        } else if (facebookEnabled && !isFacebookLimitReached()) {
            facebookLoading = true;
            setFacebookShowCount(getFacebookShowCount() + 1);
            facebookAd = new InterstitialAd(context, facebookPlacementId);
            facebookAd.setAdListener(new FacebookLoadListener(this));
            facebookAd.loadAd();
        } else {
            facebookLoading = true;
            tryAdmob();
        }
    }

    /**
     * Called only from showAd when admob and facebook are both disabled; duaps has no daily cap
     * here.
     */
    private void tryDuaps() {
        if (duapsLoading) {
            dismissLoadingDialog();
            resetState();
        } else if (duapsEnabled) {
            duapsLoading = true;
            // The duaps placement id must be a decimal integer string, otherwise Integer.valueOf
            // throws NumberFormatException.
            duapsAd = new com.duapps.ad.InterstitialAd(context, Integer.valueOf(duapsPlacementId), Type.SCREEN);
            duapsAd.setInterstitialListener(new DuapsLoadListener(this));
            duapsAd.load();
        } else {
            tryFacebook();
        }
    }

    /**
     * Clears the facebook, admob and duaps loading flags and fires onFinished. Every path that ends
     * the flow calls this.
     */
    void resetState() {
        facebookLoading = false;
        admobLoading = false;
        duapsLoading = false;
        if(callback!=null) {
            callback.onFinished();
        }
    }

    private void showLoadingDialog() {
        // A dialog still showing from an earlier showAd is dismissed before the field is replaced.
        dismissLoadingDialog();
        loadingDialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_ad_layout, null, false);
        loadingDialog.setContentView(loadingView);
        ImageView closeIcon = loadingView.findViewById(R.id.close_img);
        closeIcon.setOnClickListener(new DismissClickListener(this));
        // new Handler() binds to the calling thread's Looper, so showAd must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new DelayedShowRunnable(this, closeIcon), 4000);
        try {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With both disabled, neither back nor an outside touch closes the dialog; it closes
        // through dismissLoadingDialog, which the close icon and the listeners call.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Does nothing until the first dialog has been created.
     */
    void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * -1 means no day has been stored yet, so the first showAd always resets the counters.
     */
    public int getLastDay() {
        return prefs.getInt("last_day", -1);
    }

    /**
     * Counts are stored under "count_" plus the placement id, so each id keeps its own tally, and
     * a null id is stored under "count_null".
     */
    public void setAdmobShowCount(int showCount) {
        prefs.edit().putInt("count_" + admobPlacementId, showCount).apply();
    }

    public void setAdmobPlacementId(String placementId) {
        this.admobPlacementId = placementId;
    }

    public void setFacebookEnabled(boolean isEnabled) {
        this.facebookEnabled = isEnabled;
    }

    public int getAdmobShowCount() {
        return prefs.getInt("count_" + admobPlacementId, 0);
    }

    public void setFacebookPlacementId(String placementId) {
        this.facebookPlacementId = placementId;
    }

    public void setAdmobEnabled(boolean isEnabled) {
        this.admobEnabled = isEnabled;
    }

    public void setFacebookShowCount(int showCount) {
        prefs.edit().putInt("count_" + facebookPlacementId, showCount).apply();
    }

    public int getFacebookShowCount() {
        return prefs.getInt("count_" + facebookPlacementId, 0);
    }

    public void setDuapsPlacementId(String duapsPlacementId) {
        this.duapsPlacementId = duapsPlacementId;
    }

    public void setDuapsEnabled(boolean isEnabled) {
        this.duapsEnabled = isEnabled;
    }

    /**
     * Today's date as year × 1000 + day of year, the key that the daily ad counts reset on, so a
     * day with the same number in a later month is a new day too.
     */
    public static int today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * When the stored day differs from today, the new day is stored and the admob and facebook
     * counters for the current placement ids are set to zero.
     */
    public void resetDailyCountIfNewDay() {
        int day = today();

        if (getLastDay() != day) {
            prefs.edit().putInt("last_day", day).apply();
            setAdmobShowCount(0);
            setFacebookShowCount(0);
        }
    }

    public void setShown(boolean isShown) {
        this.shown = isShown;
    }

    /**
     * The check uses ==, and the cap defaults to 99 when max_show_admob was never stored. Example:
     * with a cap of 3 and a count of 2 it returns false, so tryAdmob may load and raise the count
     * to 3, after which it returns true.
     */
    public boolean isAdmobLimitReached() {
        return getAdmobShowCount() == prefs.getInt("max_show_admob", 99);
    }

    /**
     * Works the same way as the admob check, using max_show_fan and the facebook count.
     */
    public boolean isFacebookLimitReached() {
        return getFacebookShowCount() == prefs.getInt("max_show_fan", 99);
    }

    /**
     * Checks run in this order. With every network disabled or no connection, resetState runs at
     * once and no dialog is shown. With only duaps enabled, the dialog shows and tryDuaps runs.
     * Otherwise, if admob or facebook still has budget today, both turn flags are cleared and the
     * flow starts with facebook. When both are capped, the flow ends without a dialog.
     */
    public void showAd() {
        // The counters are keyed by the placement ids, so the reset waits until they are set.
        resetDailyCountIfNewDay();
        if (!admobEnabled && !facebookEnabled && !duapsEnabled) {
            resetState();
            return;
        }
        if (!isNetworkConnected(context)) {
            resetState();
            return;
        }
        if (!admobEnabled && !facebookEnabled) {
            showLoadingDialog();
            tryDuaps();
            return;
        }
        if (!isAdmobLimitReached() || !isFacebookLimitReached()) {
            showLoadingDialog();
            // Clearing the flags here starts a new flow even if an earlier one never reached
            // resetState.
            admobLoading = false;
            facebookLoading = false;
            tryFacebook();
        } else {
            resetState();
        }
    }

    public boolean isShown() {
        return this.shown;
    }

    /**
     * The listeners are detached first so that late callbacks no longer reach this manager; the
     * admob ad is only detached, not destroyed. Any exception is printed and the remaining steps
     * are skipped.
     */
    public void destroyAds() {
        try {
            if (admobAd != null) {
                admobAd.setAdListener(null);
            }
            if (facebookAd != null) {
                facebookAd.setAdListener(null);
                facebookAd.destroy();
            }
            if (duapsAd != null) {
                duapsAd.setInterstitialListener(null);
                duapsAd.close();
                duapsAd.destory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
