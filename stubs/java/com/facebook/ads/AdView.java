// Stand-in for the Facebook Audience Network banner AdView: a placeholder view, no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import stubs.AdPlaceholder;

public class AdView extends AdPlaceholder implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context, null);
        this.placementId = placementId;
        int height = Math.round(size.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean ok = !TextUtils.isEmpty(placementId);
        AdListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                l.onAdLoaded(this);
            } else {
                l.onError(this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}
