// Stand-in for the Meizu game SDK's plugin configuration (not served anywhere): it logs each call
// the app forwards to it.
package com.meizu.gamesdk.offline.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class MzPluginConfig {
    private static final String TAG = "MzPluginConfig";

    public static void attachBaseContext(Context context) {
        Log.i(TAG, "attachBaseContext");
    }

    public static void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public static void onLowMemory() {
        Log.i(TAG, "onLowMemory");
    }

    public static void onTrimMemory(int level) {
        Log.i(TAG, "onTrimMemory " + level);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged " + newConfig.orientation);
    }
}
