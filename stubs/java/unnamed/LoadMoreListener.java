// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener: called on a pull up past the
// trigger distance, or on reaching the end of the list while auto load-more is on.
package unnamed;

public interface LoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
