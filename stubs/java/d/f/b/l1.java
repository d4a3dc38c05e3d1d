// Stand-in for the Flurry analytics logger (R8 name d.f.b.l1): writes to android.util.Log.
package d.f.b;

import android.util.Log;

public class l1 {
    public static boolean a;
    public static int b;

    public static void b(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
