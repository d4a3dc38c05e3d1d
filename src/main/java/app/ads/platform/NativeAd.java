package app.ads.platform;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAd extends AdBase {
    public UnifiedNativeAd nativeAdView;

    /**
     * No view is set at construction; destroy does nothing until setNativeAdView supplies one.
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
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
    }

    public void setNativeAdView(UnifiedNativeAd nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    /**
     * Keeps the ad the SDK delivered, for the views that show it.
     */
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        setNativeAdView(unifiedNativeAd);
    }
}
