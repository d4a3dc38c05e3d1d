// Stand-in for the Google Mobile Ads app-id setup (R8 name d.g.b.c.e.a.sa): does nothing.
package d.g.b.c.e.a;

import android.content.Context;

public class sa {
    public static void V5(Context context, String appId) {
    }
}
