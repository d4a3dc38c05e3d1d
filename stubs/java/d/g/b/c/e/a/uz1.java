// Stand-in for the Google Mobile Ads client builder (R8 name d.g.b.c.e.a.uz1): returns a new client.
package d.g.b.c.e.a;

import android.content.Context;

public class uz1 {
    public uz1(oz1 factory, Context context) {
    }

    public Object b(Context context, boolean flag) {
        return new c();
    }
}
