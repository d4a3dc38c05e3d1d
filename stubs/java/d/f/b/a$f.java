// Stand-in for a Flurry analytics switch task (R8 name d.f.b.a$f): logs only.
package d.f.b;

import android.util.Log;

public class a$f implements Runnable {
    private final boolean enabled;

    public a$f(a agent, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void run() {
        Log.d("Analytics", "switch " + enabled);
    }
}
