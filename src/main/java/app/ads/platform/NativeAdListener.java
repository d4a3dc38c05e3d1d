package app.ads.platform;

import app.text.StringUtils;
import d.g.b.c.a.b;
import com.orhanobut.logger.Logger;

/**
 * Logs carry the ad unit id so that loads and failures can be matched to units.
 */
public class NativeAdListener extends b {
    public final NativeAd nativeAd;

    @Override
    public void c(int errorCode) {
        Logger.e(StringUtils.newBuilder("onAdFailedToLoad advUnitId = ").append(nativeAd.adUnitId).append(" code = ").append(errorCode).toString());
        // Lets the loader waiting on this ad move on after the failure.
        nativeAd.notifyFailed();
    }

    @Override
    public void d() {
        Logger.d("onAdImpression");
    }

    @Override
    public void f() {
        Logger.d(StringUtils.newBuilder("onAdLoaded advUnitId = ").append(nativeAd.adUnitId).toString());
        nativeAd.notifySuccess();
    }

    @Override
    public void n() {
        Logger.d("onAdClicked");
        nativeAd.recordClick();
    }

    public NativeAdListener(NativeAd adBase) {
        super();
        this.nativeAd = adBase;
    }
}
