// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener: called on a pull down past the
// trigger distance and on autoRefresh.
package unnamed;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
