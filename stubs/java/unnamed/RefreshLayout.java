// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the handle that SmartRefreshLayout passes
// to its refresh and load-more listeners.
package unnamed;

public interface RefreshLayout {
}
