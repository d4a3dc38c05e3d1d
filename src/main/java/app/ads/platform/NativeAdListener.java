/*
 * Feeds Google Mobile Ads native events into one NativeAd. It reports load results and clicks but
 * does not hold the ad object; NativeAd.setNativeAd does that.
 */
package app.ads.platform;

import app.text.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.orhanobut.logger.Logger;

public class NativeAdListener extends AdListener {
    public final NativeAd nativeAd;

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The unit id and error code are both logged, so failures can be told apart by unit.
        Logger.e(StringUtils.newBuilder("onAdFailedToLoad advUnitId = ").append(nativeAd.adUnitId).append(" code = ").append(errorCode).toString());
        nativeAd.notifyFailed();
    }

    @Override
    public void onAdImpression() {
        Logger.d("onAdImpression");
    }

    @Override
    public void onAdLoaded() {
        Logger.d(StringUtils.newBuilder("onAdLoaded advUnitId = ").append(nativeAd.adUnitId).toString());
        // Through AdBase, this stamps the load time and then tells the ad's load listener.
        nativeAd.notifySuccess();
    }

    @Override
    public void onAdClicked() {
        Logger.d("onAdClicked");
        nativeAd.recordClick();
    }

    public NativeAdListener(NativeAd adBase) {
        super();
        this.nativeAd = adBase;
    }
}
