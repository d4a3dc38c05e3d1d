// Stand-in for BaseRecyclerViewAdapterHelper's expandable list node.
package com.chad.library.adapter.base.entity.node;

/**
 * No isExpanded flag here, unlike BaseRecyclerViewAdapterHelper's BaseExpandNode.
 */
public abstract class BaseExpandNode extends BaseNode {
}
