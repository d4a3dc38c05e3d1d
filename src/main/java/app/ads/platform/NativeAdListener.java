package app.ads.platform;

import app.text.StringUtils;
import d.g.b.c.a.b;
import d.i.a.e_2;

/**
 * Logs carry the ad unit id so that loads and failures can be matched to units.
 */
public class NativeAdListener extends b {
    public final NativeAd nativeAd;

    @Override
    public void c(int errorCode) {
        e_2.a(StringUtils.newBuilder("onAdFailedToLoad advUnitId = ").append(nativeAd.adUnitId).append(" code = ").append(errorCode).toString());
        // Lets the loader waiting on this ad move on after the failure.
        nativeAd.notifyFailed();
    }

    @Override
    public void d() {
        e_2.b("onAdImpression");
    }

    @Override
    public void f() {
        e_2.b(StringUtils.newBuilder("onAdLoaded advUnitId = ").append(nativeAd.adUnitId).toString());
        nativeAd.notifySuccess();
    }

    @Override
    public void n() {
        e_2.b("onAdClicked");
        nativeAd.recordClick();
    }

    public NativeAdListener(NativeAd adBase) {
        super();
        this.nativeAd = adBase;
    }
}
