// Stand-in for the Meizu ad SDK's banner (an ad service, not rebuilt): loading always succeeds,
// showing puts a solid placeholder into the container it was built with, destroy takes it out.
package com.meizu.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.ads.AdSlot;

public class BannerAd {
    private static final String TAG = "BannerAd";
    private final ViewGroup container;
    private final AdSlot adSlot;
    private final BannerAdListener listener;
    private final View placeholder;

    public BannerAd(Context context, ViewGroup container, AdSlot adSlot, BannerAdListener listener) {
        this.container = container;
        this.adSlot = adSlot;
        this.listener = listener;
        placeholder = new View(context);
        placeholder.setBackgroundColor(Color.rgb(230, 140, 20));
        placeholder.setMinimumHeight(150);
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + adSlot.getBlockId());
        listener.onAdLoaded();
    }

    public void showAd() {
        Log.i(TAG, "showAd " + adSlot.getBlockId());
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        listener.onAdShow();
    }

    public void destroy() {
        Log.i(TAG, "destroy " + adSlot.getBlockId());
        container.removeView(placeholder);
    }
}
