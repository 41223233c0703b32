// Stand-in for MagicIndicator's CommonNavigatorAdapter: gives CommonNavigator its number of titles,
// each title view and the indicator.
package unnamed;

import android.content.Context;

public abstract class IndicatorAdapter {
    public abstract int getCount();

    public abstract PagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
