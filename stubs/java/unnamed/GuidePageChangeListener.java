// Stand-in for NewbieGuide's listener.OnPageChangedListener: the guide moved to that page.
package unnamed;

public interface GuidePageChangeListener {
    void onPageChanged(int page);
}
