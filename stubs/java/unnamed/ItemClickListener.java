// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.OnItemClickListener, under the name the
// app uses: BaseQuickAdapter calls it with the tapped row's data position.
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
