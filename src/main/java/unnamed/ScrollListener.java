/*
 * Callbacks for scroll start, end, fling and animation steps, carrying positions and vertical
 * velocity.
 */
package unnamed;

public interface ScrollListener {
    void onScrollAnimate(int x, int y, float velocityY, boolean isUserTouchFling);

    void onScrollStart(int x, int y);

    void onScrollEnd(int x, int y);

    void onScrollFling(int x, int y, float velocityY, boolean isUserTouchFling);
}
