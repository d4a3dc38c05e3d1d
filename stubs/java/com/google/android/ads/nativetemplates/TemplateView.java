// Stand-in for the Google native templates TemplateView: a placeholder view, no network.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;

import d.g.b.c.a.m.j_2;

import stubs.AdPlaceholder;

public class TemplateView extends AdPlaceholder {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(j_2 ad) {
    }
}
