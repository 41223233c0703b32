// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode: a tree node whose children
// BaseNodeAdapter lists right after it.
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    /** The child nodes, or null for a leaf. */
    public abstract List<BaseNode> getChildNode();
}
