// Stand-in for the Meizu game center (a sign-in service, not rebuilt): init calls log, and login
// answers at once with result 0 and the uid of the system property "mz.uid" when that is set, else
// with result 2 (nobody signed in).
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

public class MzGameCenterPlatform {
    private static final String TAG = "MzGameCenterPlatform";

    public static void init(Context context, String appId, String cpId) {
        Log.i(TAG, "init");
    }

    public static void onActivityCreate(Activity activity) {
        Log.i(TAG, "onActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void login(Activity activity, MzLoginListener listener) {
        String uid = System.getProperty("mz.uid");
        Log.i(TAG, "login " + (uid == null ? "result 2: nobody signed in" : "result 0: uid " + uid));
        if (uid == null) {
            listener.onLoginResult(2, null, "nobody signed in");
        } else {
            listener.onLoginResult(0, new MzAccountInfo(uid), "");
        }
    }
}
