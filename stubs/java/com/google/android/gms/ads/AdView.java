// Stand-in for the Google Mobile Ads banner AdView: a placeholder view, no network.
package com.google.android.gms.ads;

import android.content.Context;

import stubs.AdCallbacks;
import stubs.AdPlaceholder;

public class AdView extends AdPlaceholder {
    private String unitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context, null);
    }

    public void setAdSize(AdSize size) {
        setHeightDp(size.heightDp);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched: only whether the unit id is empty decides the result.
     */
    public void loadAd(AdRequest request) {
        AdListener l = listener;
        AdCallbacks.load(unitId, l::onAdLoaded, () -> l.onAdFailedToLoad(3));
    }

    public void destroy() {
        listener = null;
    }
}
