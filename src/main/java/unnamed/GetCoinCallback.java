package unnamed;

/**
 * The claim button of a coin-success dialog was tapped.
 */
public interface GetCoinCallback {
    void onGetClick();
}
