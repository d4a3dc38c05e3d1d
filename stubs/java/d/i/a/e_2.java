// Stand-in for a logger facade (R8 name d.i.a.e_2): writes a line to android.util.Log for each adapter that accepts it.
package d.i.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static final Printer a = new Printer();

    /** Debug. */
    public static void b(String message) {
        for (d.i.a.a adapter : a.b) {
            if (adapter.b(Log.DEBUG, message)) {
                Log.println(Log.DEBUG, "Logger", message);
            }
        }
    }

    /** Error. */
    public static void a(String message) {
        for (d.i.a.a adapter : a.b) {
            if (adapter.b(Log.ERROR, message)) {
                Log.println(Log.ERROR, "Logger", message);
            }
        }
    }

    public static class Printer {
        public final List<d.i.a.a> b = new ArrayList<>();
    }
}
