package app.ads.platform;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAd extends AdBase {
    public UnifiedNativeAd nativeAd;

    /**
     * No ad is set at construction; destroy does nothing until setNativeAd supplies one.
     */
    public NativeAd(String adPlace, String platformId) {
        this.adUnitId = platformId;
    }

    @Override
    public boolean canShow() {
        // Always false, so showAd never attaches a callback here.
        return false;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Keeps the ad the SDK delivered, for the views that show it.
     */
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        setNativeAd(unifiedNativeAd);
    }
}
