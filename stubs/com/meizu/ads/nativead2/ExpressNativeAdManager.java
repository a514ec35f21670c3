// Stand-in for the Meizu ad SDK's express native ad loader (an ad service, not rebuilt): each load
// brings as many new ads as the slot's ad count.
package com.meizu.ads.nativead2;

import android.content.Context;
import android.util.Log;

import com.meizu.ads.AdSlot;

import java.util.ArrayList;
import java.util.List;

public class ExpressNativeAdManager {
    private final Context context;
    private final AdSlot adSlot;
    private final ExpressNativeAd.NativeAdLoadListener listener;

    public ExpressNativeAdManager(Context context, AdSlot adSlot, ExpressNativeAd.NativeAdLoadListener listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("ExpressNativeAdManager", "loadAd " + adSlot.getBlockId() + " x" + adSlot.getAdCount());
        List<ExpressNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new ExpressNativeAd(context));
        }
        listener.onAdLoaded(ads);
    }
}
