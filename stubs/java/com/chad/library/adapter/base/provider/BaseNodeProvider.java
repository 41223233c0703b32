// Stand-in for BaseRecyclerViewAdapterHelper 3.x provider.BaseNodeProvider: builds and binds the
// rows of one node type for a BaseNodeAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseNodeProvider {
    private BaseNodeAdapter adapter;
    private Context context;

    /** The item type (BaseNodeAdapter.getItemType) whose rows this provider makes. */
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, BaseNode item);

    /** Partial bind for a payload; binds nothing by default. */
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return context;
    }

    public void setAdapter(BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
