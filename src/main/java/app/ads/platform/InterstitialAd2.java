package app.ads.platform;

import com.google.android.gms.ads.InterstitialAd;

import app.common.AppUtils;

public class InterstitialAd2 extends AdBase {
    public InterstitialAd interstitial;

    /**
     * 插页广告单元
     *
     * @param adPlace    广告位ID
     * @param platformId 广告单元ID
     */
    public InterstitialAd2(String adPlace, String platformId) {
        adUnitId = platformId;

        interstitial = new InterstitialAd(AppUtils.getContext());
        interstitial.setAdUnitId(platformId);
    }

    @Override
    public boolean isValid() {
        // Valid only when the interstitial exists, has loaded, and the base age check passes.
        boolean valid = false;
        if (interstitial != null) {
            valid = interstitial.isLoaded() && super.isValid();
        }
        return valid;
    }

    @Override
    public void destroy() {
        // Only drops the reference; isValid and canShow then return false.
        interstitial = null;
    }

    @Override
    public boolean canShow() {
        // Shows the ad only when it is valid and returns true; the caller is released later, on
        // close.
        if (isValid()) {
            interstitial.show();
            return true;
        }
        return false;
    }

}
