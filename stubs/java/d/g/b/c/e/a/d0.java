// Stand-in for the Google Mobile Ads initialisation callback (R8 name d.g.b.c.e.a.d0): does nothing.
package d.g.b.c.e.a;

import android.content.Context;

public class d0 {
    public d0(c0 manager, Context context) {
    }
}
