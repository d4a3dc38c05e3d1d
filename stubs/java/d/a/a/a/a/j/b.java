// Stand-in for a RecyclerView adapter library's item listener (R8 name d.a.a.a.a.j.b).
package d.a.a.a.a.j;

public interface b {
    void B();
}
