// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.MultiItemEntity, under the shortened name
// the app uses: BaseMultiItemQuickAdapter picks each row's layout by getItemType().
package unnamed;

public interface ji0 {
    int getItemType();
}
