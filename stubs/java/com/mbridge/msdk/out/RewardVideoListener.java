// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.RewardVideoListener): the listener type of
// MBRewardVideoHandler; the app implements none, so it declares no callbacks here.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
}
