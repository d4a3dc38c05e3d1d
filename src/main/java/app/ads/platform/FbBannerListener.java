/*
 * Feeds com.facebook.ads banner events into one FbBannerAd, keeping its loaded flag in step with
 * the last load result.
 */
package app.ads.platform;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import app.text.StringUtils;
import com.orhanobut.logger.Logger;

public class FbBannerListener implements AdListener {
    public final FbBannerAd bannerAd;

    @Override
    public void onAdClicked(Ad ad) {
        Logger.d("fb banner onAdClicked");
        bannerAd.recordClick();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Logger.d("fb banner onAdLoaded");
        // loaded is set before notifySuccess, so a listener that checks isValid sees the ad as
        // loaded.
        bannerAd.loaded = true;
        bannerAd.notifySuccess();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Logger.e(StringUtils.newBuilder("fb banner error: ").append(error.getErrorMessage()).toString());
        // An error clears the flag, so an ad that loaded earlier now fails isValid.
        bannerAd.loaded = false;
        bannerAd.notifyFailed();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Logger.d("fb banner onLoggingImpression");
    }

    public FbBannerListener(FbBannerAd adBase) {
        this.bannerAd = adBase;
    }
}
