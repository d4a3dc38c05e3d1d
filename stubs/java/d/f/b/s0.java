// Stand-in for the Flurry analytics key store (R8 name d.f.b.s0): two API key strings.
package d.f.b;

public class s0 {
    private static final s0 instance = new s0();

    public String a;
    public String b;

    public static s0 a() {
        return instance;
    }
}
