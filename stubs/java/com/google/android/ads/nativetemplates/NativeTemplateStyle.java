// Stand-in for the Google native templates style: an empty style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public NativeTemplateStyle() {
    }
}
