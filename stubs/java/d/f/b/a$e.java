// Stand-in for a Flurry analytics setting task (R8 name d.f.b.a$e): logs only.
package d.f.b;

import android.content.Context;
import android.util.Log;

public class a$e implements Runnable {
    private final int value;

    public a$e(a agent, int value, Context context) {
        this.value = value;
    }

    @Override
    public void run() {
        Log.d("Analytics", "setting " + value);
    }
}
