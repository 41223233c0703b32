// Stand-in for imuxuan FloatingView's MagnetViewListener (its click half): called when the floating
// view is tapped rather than dragged.
package unnamed;

import com.imuxuan.floatingview.FloatingMagnetView;

public interface FloatingClickListener {
    void onClick(FloatingMagnetView view);
}
