// Stand-in for the Google Mobile Ads AdSize (R8 name d.g.b.c.a.e_2): only the 320x50 banner size.
package d.g.b.c.a;

public final class e_2 {
    public static final e_2 j = new e_2(50);

    final int heightDp;

    private e_2(int heightDp) {
        this.heightDp = heightDp;
    }
}
