// Stand-in for the Google wrapped-object holder (R8 name d.g.b.c.c.b): wraps one value, unused here.
package d.g.b.c.c;

public class b<T> {
    public b(T value) {
    }
}
