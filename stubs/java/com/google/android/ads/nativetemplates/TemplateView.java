// Stand-in for the Google native templates TemplateView: a placeholder view, no network.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import stubs.AdPlaceholder;

public class TemplateView extends AdPlaceholder {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Ignored in this stub, unlike the real template, which shows the ad.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
