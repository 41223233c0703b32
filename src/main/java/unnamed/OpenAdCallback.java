package unnamed;

/**
 * Called once when the splash open ad is over: skipped, counted down, or not shown because none
 * was loaded.
 */
public interface OpenAdCallback {
    void onFinished();
}
