// Stand-in for BaseRecyclerViewAdapterHelper 3.x listener.GridSpanSizeLookup: the span of a data
// row in a GridLayoutManager, asked by BaseQuickAdapter.
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
