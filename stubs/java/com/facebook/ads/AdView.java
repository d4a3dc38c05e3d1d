// Stand-in for the Facebook Audience Network banner AdView: a placeholder view, no network.
package com.facebook.ads;

import android.content.Context;

import stubs.AdCallbacks;
import stubs.AdPlaceholder;

public class AdView extends AdPlaceholder implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context, null);
        this.placementId = placementId;
        setHeightDp(size.heightDp);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener l = listener;
        AdCallbacks.load(placementId, () -> l.onAdLoaded(this), () -> l.onError(this, new AdError("No fill")));
    }

    /**
     * Always false here; Audience Network reports true once an ad expires.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
