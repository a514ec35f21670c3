// Stand-in for the Meizu ad SDK's express native ad (an ad service, not rebuilt): its media view is
// a solid placeholder, render always succeeds and shows, destroy detaches the view.
package com.meizu.ads.nativead2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * render calls onRenderSuccess and then onAdShow at once, so setInteractionListener must come
 * first; destroy removes the placeholder media view from whatever parent holds it.
 */
public class ExpressNativeAd {
    private static final String TAG = "ExpressNativeAd";
    private final View mediaView;
    private NativeAdInteractionListener listener;

    public interface NativeAdLoadListener {
        void onAdLoaded(List<ExpressNativeAd> dataList);

        void onAdError(int code, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onRenderSuccess();

        void onRenderFail(int errCode, String errMsg);

        void onAdClosed();
    }

    ExpressNativeAd(Context context) {
        mediaView = new View(context);
        mediaView.setBackgroundColor(Color.rgb(40, 160, 70));
        mediaView.setMinimumWidth(650);
        mediaView.setMinimumHeight(200);
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void render() {
        Log.i(TAG, "render");
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        if (mediaView.getParent() != null) {
            ((ViewGroup) mediaView.getParent()).removeView(mediaView);
        }
    }
}
