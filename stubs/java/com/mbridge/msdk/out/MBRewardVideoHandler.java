// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBRewardVideoHandler): the app only clears
// the listener of a handler it never makes, so the stand-in just holds it.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
    private RewardVideoListener listener;

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }
}
