// Stand-in for a Flurry analytics init task (R8 name d.f.b.a$b): logs only.
package d.f.b;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class a$b implements Runnable {
    public a$b(a agent, Context context, List<d.f.a.e_2> modules) {
    }

    @Override
    public void run() {
        Log.d("Analytics", "start session");
    }
}
