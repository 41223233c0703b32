package unnamed;

/**
 * Called once when an interstitial started through AppLovinManager is over: closed, failed, or
 * not shown because none was ready.
 */
public interface AdShowCallback {
    void onFinished();
}
