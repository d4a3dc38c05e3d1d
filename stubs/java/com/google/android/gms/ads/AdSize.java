// Stand-in for the Google Mobile Ads AdSize: only the smart banner, 50dp high as on a phone.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Fixed at 50dp; real smart banners vary by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
