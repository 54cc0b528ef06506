package com.mobvista.msdk.out;

import java.util.List;

/**
 * Stand-in for Mobvista's NativeListener: the native ad callbacks and the template request.
 */
public class NativeListener {

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdClick(Campaign campaign);
    }

    public static class Template {
        public Template(int id, int adNum) {
        }
    }
}
