/*
 * Bridges to a native library named by switchKey: loadSwitchLibrary tries to load it and reports
 * success, and the native methods a and b can be called only after a successful load. test shows
 * that order, loading first and logging both native results only when the load succeeds.
 */
package com.callatra.wpfxyj.mz;

import android.util.Log;

// Class and native method names are bound to the JNI library.
public class a {

    private static final String switchKey = "kaiguan";

    /**
     * UnsatisfiedLinkError has to be caught alongside Exception because a missing or incompatible
     * library throws that Error rather than an Exception. Repeated calls are harmless, since
     * System.loadLibrary ignores a library that is already loaded.
     */
    public static final boolean loadSwitchLibrary() {
        boolean flag = true;
        try {
            System.loadLibrary(switchKey);
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    public static void test() {
        if (loadSwitchLibrary()) {
            Log.e("====>", "" + a(""));
            Log.e("====>", "" + b());
        }
    }

    public native static int a(String channel);

    public native static int b();
}
