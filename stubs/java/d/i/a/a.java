// Stand-in for a logger's adapter (R8 name d.i.a.a): decides whether a line is written.
package d.i.a;

public abstract class a {
    public a() {
    }

    public abstract boolean b(int level, String message);
}
