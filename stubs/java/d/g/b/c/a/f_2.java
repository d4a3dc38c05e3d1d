// Stand-in for the Google Mobile Ads banner view (R8 name d.g.b.c.a.f_2): a placeholder view, no network.
package d.g.b.c.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import stubs.AdCallbacks;
import stubs.AdPlaceholder;

public class f_2 extends AdPlaceholder {
    private String unitId;
    private b listener;

    public f_2(Context context) {
        super(context, null);
    }

    public void setAdSize(e_2 size) {
        setHeightDp(size.heightDp);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        b l = listener;
        AdCallbacks.load(unitId, () -> l.f(), () -> l.c(3));
    }

    /** Destroy. */
    public void a() {
        listener = null;
    }
}
