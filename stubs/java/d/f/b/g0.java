// Stand-in for the Flurry analytics context holder (R8 name d.f.b.g0): the application context.
package d.f.b;

import android.content.Context;

public class g0 {
    public static Context a;
}
