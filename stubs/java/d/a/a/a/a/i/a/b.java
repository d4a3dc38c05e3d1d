// Stand-in for a RecyclerView adapter library's base list node (R8 name d.a.a.a.a.i.a.b).
package d.a.a.a.a.i.a;

import java.util.List;

public abstract class b {
    public b() {
    }

    public abstract List<b> getChildNode();
}
