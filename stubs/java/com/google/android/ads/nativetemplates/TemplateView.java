// Stand-in for the Google native templates TemplateView: a placeholder view, no network.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.g.b.c.a.m.j_2;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#FFE0B2"));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.parseColor("#212121"));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(j_2 ad) {
    }
}
