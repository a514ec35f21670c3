// Stand-in for the Meizu ad SDK's reward video callback.
package com.meizu.ads.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded();

    void onNoAd(int code, String msg);

    void onAdShow();

    void onAdClicked();

    void onAdClosed(boolean rewarded);

    void onAdError(int code, String msg);
}
