// Stand-in for the Google Mobile Ads AdListener (R8 name d.g.b.c.a.b): callbacks, all empty by default.
package d.g.b.c.a;

public abstract class b {
    public b() {
    }

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(int errorCode) {
    }

    /** Impression. */
    public void d() {
    }

    /** Left application. */
    public void e() {
    }

    /** Loaded. */
    public void f() {
    }

    /** Opened. */
    public void g() {
    }

    /** Clicked. */
    public void n() {
    }
}
