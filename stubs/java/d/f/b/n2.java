// Stand-in for the Google Mobile Ads internal logger (R8 name d.f.b.n2): writes to android.util.Log.
package d.f.b;

import android.util.Log;

public class n2 {
    public static void x1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
