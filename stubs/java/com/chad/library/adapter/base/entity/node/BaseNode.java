// Stand-in for BaseRecyclerViewAdapterHelper's list node.
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public BaseNode() {
    }

    public abstract List<BaseNode> getChildNode();
}
