// Stand-in for a Flurry analytics crash-reporting task (R8 name d.f.b.a$g): logs only.
package d.f.b;

import android.util.Log;

public class a$g implements Runnable {
    private final boolean first;
    private final boolean second;

    public a$g(a agent, boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Log.d("Analytics", "flags " + first + ", " + second);
    }
}
