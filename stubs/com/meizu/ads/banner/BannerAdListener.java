// Stand-in for the Meizu ad SDK's banner callback.
package com.meizu.ads.banner;

public interface BannerAdListener {
    void onAdLoaded();

    void onNoAd(int code, String msg);

    void onAdError(int code, String msg);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();
}
