// Stand-in for a UI library's primary colour holder (R8 name d.h.b.f_2).
package d.h.b;

public class f_2 {
    public static int a;
}
