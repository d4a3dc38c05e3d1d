// Stand-in for a Flurry analytics session-timeout task (R8 name d.f.b.a$c): logs only.
package d.f.b;

import android.util.Log;

public class a$c implements Runnable {
    private final long timeoutMillis;

    public a$c(a agent, long timeoutMillis, Object extra) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        Log.d("Analytics", "session timeout " + timeoutMillis + " ms");
    }
}
