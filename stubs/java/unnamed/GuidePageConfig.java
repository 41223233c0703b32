// Stand-in for NewbieGuide's model.GuidePage: one page of a guide, its highlighted views (each with
// its options), the layout shown over the dimmed screen and the listener told when it is inflated.
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class GuidePageConfig {
    public final Map<View, HighlightConfig> highlights = new LinkedHashMap<>();
    public int layoutRes;
    public GuideInflateListener onLayoutInflatedListener;

    public static GuidePageConfig newInstance() {
        return new GuidePageConfig();
    }

    public GuidePageConfig addHighLight(View view, HighlightConfig options) {
        highlights.put(view, options);
        return this;
    }

    public GuidePageConfig setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePageConfig setOnLayoutInflatedListener(GuideInflateListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }
}
