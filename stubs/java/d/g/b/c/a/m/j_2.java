// Stand-in for the Google Mobile Ads unified native ad (R8 name d.g.b.c.a.m.j_2): an empty ad object.
package d.g.b.c.a.m;

public class j_2 {
    public j_2() {
    }

    /** Destroy. */
    public void a() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(j_2 ad);
    }
}
