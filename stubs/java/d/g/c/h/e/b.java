// Stand-in for the Firebase Crashlytics logger (R8 name d.g.c.h.e.b): writes to android.util.Log.
package d.g.c.h.e;

import android.util.Log;

public class b {
    public void b(String message) {
        Log.d("Crashlytics", message);
    }
}
