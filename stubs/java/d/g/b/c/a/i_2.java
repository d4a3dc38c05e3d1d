// Stand-in for the Google Mobile Ads interstitial (R8 name d.g.b.c.a.i_2): no network, results posted to the main looper.
package d.g.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import d.g.b.c.e.a.b0;
import stubs.AdCallbacks;

public class i_2 {
    public b0 a = new b0();
    private String unitId;
    private b listener;

    public i_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        b l = listener;
        AdCallbacks.load(unitId, () -> {
            a.e = new b0.Delegate();
            l.f();
        }, () -> l.c(3));
    }

    /** Show: reports opened, then closed. */
    public void e() {
        b l = listener;
        AdCallbacks.post(l::g, l::b);
    }
}
