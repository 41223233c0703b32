// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.OnItemChildClickListener: BaseQuickAdapter
// calls it when a view registered with addChildClickViewIds is tapped, with the row's data position.
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
