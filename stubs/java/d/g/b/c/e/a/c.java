// Stand-in for the Google Mobile Ads initialisation client (R8 name d.g.b.c.e.a.c): only logs the initialisation.
package d.g.b.c.e.a;

import android.util.Log;

public class c {
    public void A0(ya settings) {
    }

    public void a() {
    }

    public void X3(String appId, d.g.b.c.c.b<?> callback) {
        Log.i("Ads", "Mobile Ads initialised with app id " + appId);
    }
}
