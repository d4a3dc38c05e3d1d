// Stand-in for the Google Mobile Ads UnifiedNativeAd: an empty ad object.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public UnifiedNativeAd() {
    }

    /**
     * Does nothing, unlike the real ad's destroy.
     */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
