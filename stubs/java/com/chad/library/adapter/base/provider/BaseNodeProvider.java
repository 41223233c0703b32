// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider: builds and binds the
// rows of one node type for a BaseNodeAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseNodeProvider {
    private Context context;

    /** The item type (BaseNodeAdapter.getItemType) whose rows this provider makes. */
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
