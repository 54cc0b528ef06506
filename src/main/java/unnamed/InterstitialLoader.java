/*
 * Keeps one preloaded admob interstitial and one preloaded facebook interstitial and alternates
 * between them on showAd. A boolean in the default shared preferences records which network should
 * go next, and showing either network sets it to the other. If the preferred network has nothing
 * loaded, the other is shown instead. initAds must run before showAd or destroyAds touch the ads,
 * and the two dismiss listeners reload each ad after it closes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Common Class to load ad. It will use Admobn and Fan
 * Alternative show Admob then Fan
 */
public class InterstitialLoader {

    String admobUnitId;
    String facebookPlacementId;

    InterstitialAd admobAd;
    com.facebook.ads.InterstitialAd facebookAd;
    AdClosedListener closeListener;
    private SharedPreferences prefs;


    private Context context;

    InterstitialLoader(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    /**
     * Returns true whenever an active network exists, whether or not it reports being connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    void initAds() {
        admobAd = new InterstitialAd(context);
        admobAd.setAdUnitId(admobUnitId);
        admobAd.loadAd(new AdRequest.Builder().build());
        admobAd.setAdListener(new AdmobEventListener(this));

        facebookAd = new com.facebook.ads.InterstitialAd(context, facebookPlacementId);
        facebookAd.setAdListener(new FacebookDismissListener(this));
        reloadAds();
    }


    /**
     * Requests a new ad from each network whose ad object exists, but only when NetworkUtils does
     * not report the device as offline.
     */
    public void reloadAds() {
        if (!NetworkUtils.isOffline()) {
            if (admobAd != null) {
                admobAd.loadAd(new AdRequest.Builder().build());
            }
            if (facebookAd != null) {
                facebookAd.loadAd();
            }
        }
    }

    public void destroyAds() {
        facebookAd.destroy();
    }

    /**
     * Returns false without changing the flag when there is no network or neither ad is loaded.
     */
    public boolean showAd() {
        boolean isAdShown = false;
        if (isNetworkAvailable(context)) {
            // The default is false, so the first call prefers facebook. Example: facebook is shown
            // and the flag becomes true, so the next call tries admob first; if admob is not
            // loaded, facebook is shown again and the flag stays true.
            boolean isShowAdmob = prefs.getBoolean("is_show_admob", false);
            if (isShowAdmob) {
                if (admobAd.isLoaded()) {
                    admobAd.show();
                    isAdShown = true;
                    prefs.edit().putBoolean("is_show_admob", false).apply();
                } else {
                    if (facebookAd.isAdLoaded()) {
                        prefs.edit().putBoolean("is_show_admob", true).apply();
                        facebookAd.show();
                        isAdShown = true;
                    }
                }
            } else {
                if (facebookAd.isAdLoaded()) {
                    prefs.edit().putBoolean("is_show_admob", true).apply();
                    facebookAd.show();
                    isAdShown = true;
                } else {
                    if (admobAd.isLoaded()) {
                        admobAd.show();
                        prefs.edit().putBoolean("is_show_admob", false).apply();
                        isAdShown = true;
                    }
                }

            }
        }
        return isAdShown;
    }
}
