// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAdWaterfallInfo): how the load of
// an ad went.
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    /** Milliseconds from the load request to the loaded ad. */
    long getLatencyMillis();
}
