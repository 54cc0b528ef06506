/*
 * Starts the app's background services and ad SDKs when the process starts, and keeps the saved UI
 * language applied. onCreate stores the instance in a static field, sends two actions to
 * MyHandlerService, starts VolumeService and HeadsetPlugService, and schedules the
 * BoostAlarmReceiver alarm. It then sets up Mobvista, EventTracker, theme and locale, PrideFen and
 * DU ads, in that order. attachBaseContext installs MultiDex before any of this runs.
 */
package com.obbevex.studio.loundbooster;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.pridefen.ads.core.CTService;
import com.duapps.ad.base.DuAdNetwork;
import com.obbevex.studio.loundbooster.service.BoostAlarmReceiver;
import com.obbevex.studio.loundbooster.service.HeadsetPlugService;
import com.obbevex.studio.loundbooster.service.VolumeService;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

import unnamed.LockScreenConfig;
import unnamed.LanguageUtils;
import unnamed.Analytics;
import unnamed.EventTracker;
import unnamed.AppSettings;
import unnamed.PreferenceHelper;

public class MyApp extends Application {

    /**
     * Set at the start of onCreate and null before that.
     */
    public static MyApp instance;

    /**
     * Reads the whole json.txt asset into memory in 4096-byte chunks and decodes it with the
     * platform default charset. On IOException it logs the error and returns whatever bytes were
     * read before the failure.
     */
    private String readJsonAsset(Context context) {
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            bufferedInputStream = new BufferedInputStream(context.getAssets().open("json.txt"));
            byte[] tmp = new byte[4096];
            int l;
            // read returns -1 at the end of the stream; the > 0 test also stops on a zero-length
            // read.
            while ((l = bufferedInputStream.read(tmp)) > 0) {
                stream.write(tmp, 0, l);
            }
        } catch (IOException exception) {
            Log.e("", "IOException :" + exception.getMessage());
        } finally {
            // bufferedInputStream is still null if open() threw, and closeQuietly accepts null.
            closeQuietly(bufferedInputStream);
        }

        return stream.toString();
    }

    /**
     * Builds the configuration map from the app id and key and initialises the SDK against this
     * Application. MainActivity later preloads and opens a wall through the same SDK.
     */
    private void initMobvista() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        String appId = "YOUR_MOBVISTA_APP_ID";
        String apiKey = "YOUR_MOBVISTA_API_KEY";
        Map<String, String> map = sdk.getMVConfigurationMap(appId, apiKey);
        sdk.init(map, MyApp.this);
        Analytics.logEvent("Init mobvista SDK");
    }


    /**
     * Swallows IOException from close, so the cleanup in finally cannot replace a successful read
     * with an exception.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void initPrideFen() {
        CTService.init(this, "YOUR_PRIDEFEN_APP_ID");
        // Calls LockScreenConfig.getInstance with the Application during start-up;
        // MainActivity.openGift later queries the same getInstance.
        LockScreenConfig.getInstance(this);
    }

    private void initDuAds() {
        DuAdNetwork.init(this, readJsonAsset(getApplicationContext()));
    }

    private void initThemeAndLocale() {
        // AppSettings.INSTANCE is initialised before the saved locale is applied to the app
        // resources.
        AppSettings.INSTANCE.init(this);
        LanguageUtils.applyLocale(getResources(), LanguageUtils.getSavedLanguage().getLocale());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load by the time onCreate
        // starts the services and SDKs.
        MultiDex.install(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the saved locale again after every configuration change, such as a system
        // language switch.
        LanguageUtils.applyLocale(getResources(), LanguageUtils.getSavedLanguage().getLocale());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance= this;
        // ACTION_ENABLE_MODE_NOTIFY is the same action MainActivity.onResume sends after it resets
        // the sound mode to MAX.
        getApplicationContext().startService(new Intent(getApplicationContext(), MyHandlerService.class)
                .setAction("com.obbevex.studio.loundbooster.service.ACTION_START"));
        getApplicationContext().startService(new Intent(getApplicationContext(), MyHandlerService.class)
                .setAction("com.obbevex.studio.loundbooster.service.ACTION_ENABLE_MODE_NOTIFY"));
        startService(new Intent(this, VolumeService.class)
                .setAction("com.equalizer.volumebooster.COMMAND"));
        new BoostAlarmReceiver().scheduleAlarm(this);
        startService(new Intent(this, HeadsetPlugService.class));

        initMobvista();
        EventTracker.init(MyApp.this);
        initThemeAndLocale();

        // is_clicked_ad_on_toolbar is reset to false on every process start.
        PreferenceHelper.getInstance(this).putBoolean("is_clicked_ad_on_toolbar", false);
        initPrideFen();
        // Init DU Ads
        initDuAds();
    }
}
