// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxRewardedAdListener): the events of a
// rewarded ad, which add the video start, end and reward to those of MaxAdListener.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
