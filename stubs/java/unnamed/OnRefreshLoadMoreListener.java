// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener: both listeners in one.
package unnamed;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, LoadMoreListener {
}
