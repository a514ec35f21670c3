// Stand-in for the Meizu ad SDK (an ad service, not rebuilt): init always succeeds.
package com.meizu.ads;

import android.content.Context;
import android.util.Log;

public class AdSDK {

    public interface InitCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    public static void init(Context context, String appId, InitCallback callback) {
        Log.i("AdSDK", "init");
        callback.onSuccess();
    }
}
