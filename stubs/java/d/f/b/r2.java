// Stand-in for a Flurry analytics setup step (R8 name d.f.b.r2): does nothing.
package d.f.b;

public class r2 {
    public static void a() {
    }
}
