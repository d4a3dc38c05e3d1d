// Stand-in for the Flurry analytics settings (R8 name d.f.b.y4): fifteen setting slots.
package d.f.b;

public class y4 {
    public static y4 p;

    public Setting a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public static class Setting {
    }
}
