// Stand-in for Firebase Crashlytics (R8 name d.g.c.h.d_2): hands recorded exceptions to the FirebaseCrashlytics stand-in.
package d.g.c.h;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    public void b(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
