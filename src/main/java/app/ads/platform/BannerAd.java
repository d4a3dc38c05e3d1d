package app.ads.platform;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.common.AppUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * 横幅广告
 */
public class BannerAd extends AdBase {
    public AdView adView;

    /**
     * @param adPlace    广告位ID
     * @param platformId 广告单元ID
     */
    public BannerAd(String adPlace, String platformId) {
        // Only configures the view with its size and unit id; no request is made here.
        this.adUnitId = platformId;

        adView = new AdView(AppUtils.getContext());
        // 设置广告尺寸
        adView.setAdSize(AdSize.SMART_BANNER);
        // 设置广告单元ID
        adView.setAdUnitId(platformId);
    }


    @Override
    public boolean canShow() {
        // Always false, so showAd never attaches a callback to a banner.
        return false;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // The view is detached from its parent before it is destroyed. The field is then nulled,
            // so a second destroy does nothing.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
    }
}
