package com.pridefen.ads.vo;

import java.io.Serializable;

/**
 * A cached ad as FileManager stores it: a serialized .model file, an optional cached video, and
 * the time after which the ad may no longer be shown.
 */
public class AdCacheModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String modelFilePath;
    public String videoCachePath;
    public long expireTime;

    public boolean isValid() {
        return System.currentTimeMillis() < expireTime;
    }
}
