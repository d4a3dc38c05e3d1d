// Stand-in for the Google Mobile Ads interstitial delegate holder (R8 name d.g.b.c.e.a.b0): e is set once an ad has loaded.
package d.g.b.c.e.a;

public class b0 {
    public Delegate e;

    public static class Delegate {
        /** Whether the ad is loaded. */
        public boolean f0() {
            return true;
        }
    }
}
