// Stand-in for the Google Mobile Ads global holder (R8 name d.g.b.c.e.a.zz1): client factory and flag reader.
package d.g.b.c.e.a;

public class zz1 {
    public static zz1 i = new zz1();

    public oz1 b = new oz1();
    public Flags f = new Flags();

    public static class Flags {
        public <T> T a(c1<T> flag) {
            return flag.value;
        }
    }
}
