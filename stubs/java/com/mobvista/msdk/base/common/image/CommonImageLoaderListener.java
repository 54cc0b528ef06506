package com.mobvista.msdk.base.common.image;

import android.graphics.Bitmap;

/**
 * Stand-in for Mobvista's CommonImageLoaderListener: the result of one image load.
 */
public interface CommonImageLoaderListener {
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String message, String url);
}
