// Stand-in for a RecyclerView adapter library's expandable list node (R8 name d.a.a.a.a.i.a.a).
package d.a.a.a.a.i.a;

public abstract class a extends b {
}
