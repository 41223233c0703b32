// Stand-in for MagicIndicator's IPagerTitleView, as the app uses it: a tab title that
// CommonNavigator tells when its page is selected, left or entered.
package unnamed;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is being scrolled away from, leavePercent 0..1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page of this title is being scrolled to, enterPercent 0..1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
