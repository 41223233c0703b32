// Stand-in for NewbieGuide's listener.OnGuideChangedListener: the guide was shown / removed.
package unnamed;

import com.app.hubert.guide.core.Controller;

public interface GuideChangeListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
