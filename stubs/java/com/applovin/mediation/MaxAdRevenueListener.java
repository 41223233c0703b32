// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAdRevenueListener): told when an
// impression is paid.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
