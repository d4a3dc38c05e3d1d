/*
 * Wraps an Audience Network interstitial created for the given unit id; the adPlace argument is
 * not stored. isValid needs a loaded, non-invalidated ad. canShow shows it when valid and reports
 * whether it did. destroy releases the ad and clears the field, so repeated calls do nothing.
 */
package app.ads.platform;

import com.facebook.ads.InterstitialAd;

import app.common.AppUtils;

public class FacebookInterstitialAd extends AdBase {

    public InterstitialAd interstitialAd;

    public FacebookInterstitialAd(String adPlace, String unitId) {
        super();
        adUnitId = unitId;
        interstitialAd = new InterstitialAd(AppUtils.getApplication(), adUnitId);
    }

    @Override
    public boolean isValid() {
        return interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated();
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public boolean canShow() {
        if (isValid()) {
            interstitialAd.show();
            return true;
        }

        return false;
    }
}
