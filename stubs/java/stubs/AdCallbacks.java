// Shared by the ad SDK stand-ins: their one load rule, and callbacks told later on the main looper.
package stubs;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AdCallbacks {
    /** A load succeeds for a non-empty unit id and fails for an empty one. */
    public static void load(String unitId, Runnable loaded, Runnable failed) {
        // Real SDKs fetch over the network; here only the unit id decides.
        post(TextUtils.isEmpty(unitId) ? failed : loaded);
    }

    /** Posts each callback to the main looper, in order. */
    public static void post(Runnable... callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable callback : callbacks) {
            handler.post(callback);
        }
    }
}
