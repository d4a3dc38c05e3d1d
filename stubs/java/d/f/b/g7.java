// Stand-in for the Flurry analytics setting registry (R8 name d.f.b.g7): entries that take a setting.
package d.f.b;

public class g7 {
    private static final g7 instance = new g7();

    public Entry a = new Entry(), b = new Entry(), c = new Entry(), d = new Entry(), e = new Entry(),
            f = new Entry(), g = new Entry(), h = new Entry(), i = new Entry(), j = new Entry(),
            k = new Entry(), l = new Entry(), n = new Entry(), o = new Entry(), p = new Entry();

    public static g7 a() {
        return instance;
    }

    public static class Entry {
        public boolean l;

        public void k(y4.Setting setting) {
        }
    }
}
