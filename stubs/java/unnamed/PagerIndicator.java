// Stand-in for MagicIndicator's IPagerIndicator: the mark under the titles of a CommonNavigator,
// told where the titles are and how far the pager has scrolled.
package unnamed;

import android.view.View;

import java.util.List;

public interface PagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The laid-out title views, in page order. */
    void onPositionDataProvide(List<View> titleViews);
}
