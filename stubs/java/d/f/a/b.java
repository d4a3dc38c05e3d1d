// Stand-in for the Flurry analytics support check (R8 name d.f.a.b): always supported.
package d.f.a;

public class b {
    public static boolean a() {
        return true;
    }
}
