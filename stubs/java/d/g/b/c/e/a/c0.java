// Stand-in for the Google Mobile Ads settings manager (R8 name d.g.b.c.e.a.c0): lock, singleton slot and client slot.
package d.g.b.c.e.a;

public class c0 {
    public static final Object d = new Object();
    public static c0 c;

    public c a;
}
