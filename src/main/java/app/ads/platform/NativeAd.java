package app.ads.platform;

import d.g.b.c.a.m.j_2;

public class NativeAd extends AdBase {
    public j_2 nativeAdView;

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
            nativeAdView.a();
        }
    }

    public void setNativeAdView(j_2 nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    /**
     * Keeps the ad the SDK delivered, for the views that show it.
     */
    public void onUnifiedNativeAdLoaded(j_2 unifiedNativeAd) {
        setNativeAdView(unifiedNativeAd);
    }
}
