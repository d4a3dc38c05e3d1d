package app.ads.platform;

import android.os.RemoteException;

import app.common.AppUtils;
import d.f.b.n2;
import d.g.b.c.a.i_2;
import d.g.b.c.e.a.b0;

public class InterstitialAd2 extends AdBase {
    public i_2 interstitial;

    /**
     * 插页广告单元
     *
     * @param adPlace    广告位ID
     * @param platformId 广告单元ID
     */
    public InterstitialAd2(String adPlace, String platformId) {
        adUnitId = platformId;

        interstitial = new i_2(AppUtils.getContext());
        interstitial.c(platformId);
    }

    @Override
    public boolean isValid() {
        // Valid only when the interstitial exists, its delegate reports ready, and the base age
        // check passes.
        boolean valid = false;
        if (interstitial != null) {
            b0 delegate = interstitial.a;
            boolean ready;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ready = delegate.e != null && delegate.e.f0();
            } catch (RemoteException e) {
                n2.J1("#008 Must be called on the main UI thread.", e);
                ready = false;
            }
            valid = ready && super.isValid();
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
            interstitial.e();
            return true;
        }
        return false;
    }

}
