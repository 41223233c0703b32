// Stand-in for NewbieGuide's listener.OnLayoutInflatedListener: a guide page's layout was inflated.
package unnamed;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface GuideInflateListener {
    void onLayoutInflated(View view, Controller controller);
}
