// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.TTAdDislike): the callback of the
// "not interested" menu of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
