package unnamed;

/**
 * One-shot result of a rewarded show started through AppLovinManager. rewarded is true when the ad
 * was closed after being shown, false when nothing could be shown; AppLovinManager passes false
 * for the two other flags.
 */
public interface AdRewardListener {
    void onResult(boolean rewarded, boolean finished, boolean type);
}
