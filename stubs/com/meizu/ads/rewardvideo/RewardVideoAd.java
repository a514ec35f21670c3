// Stand-in for the Meizu ad SDK's reward video (an ad service, not rebuilt): loading always makes
// it ready; showing plays it through at once, closes it as rewarded and uses it up.
package com.meizu.ads.rewardvideo;

import android.content.Context;
import android.util.Log;

public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";
    private final String blockId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String blockId, RewardVideoAdListener listener) {
        this.blockId = blockId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + blockId);
        ready = true;
        listener.onAdLoaded();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        Log.i(TAG, "showAd " + blockId);
        ready = false;
        listener.onAdShow();
        listener.onAdClosed(true);
    }
}
