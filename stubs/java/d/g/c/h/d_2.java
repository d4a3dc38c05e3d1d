// Stand-in for Firebase Crashlytics (R8 name d.g.c.h.d_2): writes recorded exceptions to android.util.Log.
package d.g.c.h;

import android.util.Log;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void b(Throwable error) {
        Log.e("Crashlytics", "recorded exception", error);
    }
}
