// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxReward): the reward a rewarded ad
// grants.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
