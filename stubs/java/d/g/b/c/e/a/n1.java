// Stand-in for the Google Mobile Ads flag registry (R8 name d.g.b.c.e.a.n1): two fixed flags, y2 off and z2 on.
package d.g.b.c.e.a;

import android.content.Context;

public class n1 {
    public static final c1<Boolean> y2 = new c1<>(false);
    public static final c1<Boolean> z2 = new c1<>(true);

    public static void a(Context context) {
    }
}
