// Stand-in for a Google Mobile Ads feature flag (R8 name d.g.b.c.e.a.c1): holds a fixed value.
package d.g.b.c.e.a;

public class c1<T> {
    final T value;

    c1(T value) {
        this.value = value;
    }
}
