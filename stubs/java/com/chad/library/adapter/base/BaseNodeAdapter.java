// Stand-in for BaseRecyclerViewAdapterHelper 3.x BaseNodeAdapter: lists each node followed by its
// child nodes, and hands each row to the provider added with addNodeProvider for its type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {
    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    public BaseNodeAdapter() {
        super(0);
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    /** The item type of the row at that position of the flattened data. */
    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatten(list));
    }

    @Override
    public void addData(Collection<? extends BaseNode> newData) {
        super.addData(flatten(newData));
    }

    /**
     * Every child is listed, at every depth. The library's flattening leaves out the children of a
     * collapsed expandable node and adds a footer node where a node supplies one; this stub does
     * neither.
     */
    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : nodes) {
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            if (children != null && !children.isEmpty()) {
                out.addAll(flatten(children));
            }
        }
        return out;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    private BaseNodeProvider provider(int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No node provider added for item type " + viewType);
        }
        return provider;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = provider(viewType);
        provider.setContext(parent.getContext());
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode item) {
        provider(holder.getItemViewType()).convert(holder, item);
    }
}
