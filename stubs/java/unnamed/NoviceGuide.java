// Stand-in for NewbieGuide (NewbieGuide.with + core.Builder): collects the pages and listeners of a
// guide over a fragment's activity; show() starts it through a Controller.
package unnamed;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

public class NoviceGuide {
    public final Fragment fragment;
    public String label;
    public GuideChangeListener onGuideChangedListener;
    public GuidePageChangeListener onPageChangedListener;
    public final List<GuidePageConfig> pages = new ArrayList<>();

    private NoviceGuide(Fragment fragment) {
        this.fragment = fragment;
    }

    public static NoviceGuide with(Fragment fragment) {
        return new NoviceGuide(fragment);
    }

    /** The guide is shown once per label. */
    public NoviceGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NoviceGuide setOnGuideChangedListener(GuideChangeListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public NoviceGuide setOnPageChangedListener(GuidePageChangeListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public NoviceGuide addGuidePage(GuidePageConfig page) {
        pages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
