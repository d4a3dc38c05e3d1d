/*
 * Wraps a com.facebook.ads banner view for one unit id. Unlike the base class, its validity
 * depends on load state and the SDK's invalidation flag, not on age.
 */
package app.ads.platform;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.common.AppUtils;

public class FbBannerAd extends AdBase {
    public AdView adView;
    /**
     * Written only by FbBannerListener: true after a load, false after an error.
     */
    public boolean loaded;

    public FbBannerAd(String adPlace, String adUnitId, boolean big) {
        this.adUnitId = adUnitId;

        // big selects the 250-high rectangle size; otherwise the 50-high banner size is used.
        adView = new AdView(
            AppUtils.getContext(),
            adUnitId,
            big ? AdSize.RECTANGLE_HEIGHT_250 : AdSize.BANNER_HEIGHT_50);
    }

    @Override
    public boolean isValid() {
        // Replaces the base age check entirely. After destroy, adView is null and this returns
        // false.
        return adView != null && loaded && !adView.isAdInvalidated();
    }

    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
    }
}
