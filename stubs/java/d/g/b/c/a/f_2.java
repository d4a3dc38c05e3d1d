// Stand-in for the Google Mobile Ads banner view (R8 name d.g.b.c.a.f_2): a placeholder view, no network.
package d.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import stubs.AdPlaceholder;

public class f_2 extends AdPlaceholder {
    private String unitId;
    private b listener;

    public f_2(Context context) {
        super(context, null);
    }

    public void setAdSize(e_2 size) {
        int height = Math.round(size.heightDp * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean ok = !TextUtils.isEmpty(unitId);
        b l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                l.f();
            } else {
                l.c(3);
            }
        });
    }

    /** Destroy. */
    public void a() {
        listener = null;
    }
}
