// Stand-in for the Google Mobile Ads adapter settings (R8 name d.g.b.c.e.a.ya): an empty value.
package d.g.b.c.e.a;

public class ya {
    public ya() {
    }
}
