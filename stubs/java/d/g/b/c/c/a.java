// Stand-in for a Google binder interface (R8 name d.g.b.c.c.a): a_2.F1 wraps a binder.
package d.g.b.c.c;

import android.os.IBinder;

public class a {
    public static class a_2 {
        public static a F1(IBinder binder) {
            return new a();
        }
    }
}
