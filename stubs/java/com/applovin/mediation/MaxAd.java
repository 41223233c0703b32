// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAd): the ad a load or show reports,
// with the members AppLovinManager reads.
package com.applovin.mediation;

public interface MaxAd {
    /** Revenue of one impression, in US dollars. */
    double getRevenue();

    String getRevenuePrecision();

    String getNetworkName();

    String getNetworkPlacement();

    String getAdUnitId();

    MaxAdWaterfallInfo getWaterfall();
}
