package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network native ad: no network here; every load answers no
 * fill through onError, posted on the main looper. With no ad, there is no content to give.
 */
public class NativeAd implements Ad {
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void destroy() {
        adListener = null;
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * Stand-in for the native ad's image handle.
     */
    public static class Image {
    }
}
