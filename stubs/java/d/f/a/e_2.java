// Stand-in for a Flurry analytics module entry (R8 name d.f.a.e_2): an empty element type.
package d.f.a;

public class e_2 {
}
