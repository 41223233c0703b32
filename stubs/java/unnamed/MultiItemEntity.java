// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.MultiItemEntity, as the app uses it:
// BaseMultiItemQuickAdapter picks each row's layout by getItemType().
package unnamed;

public interface MultiItemEntity {
    int getItemType();
}
