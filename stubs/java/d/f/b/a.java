// Stand-in for the Flurry analytics agent (R8 name d.f.b.a): runs its init tasks at once, which only log.
package d.f.b;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class a {
    public static final AtomicBoolean k = new AtomicBoolean(false);
    private static final a instance = new a();

    public List<d.f.a.e_2> j;

    public static a l() {
        return instance;
    }

    public void f(Runnable task) {
        task.run();
    }
}
