/*
 * Application subclass that sets up multidex, the Meizu game-center plugin and the ad SDK when the
 * process starts, then loads a native switch library and logs the two values it returns.
 * attachBaseContext runs before onCreate, so multidex and the plugin config are installed before
 * any SDK init. The static mApp reference is set only by initVivoAdManager or initSDKVivo, not by
 * onCreate, so getInstance returns null until one of those has run.
 */
package com.callatra.wpfxyj.mz;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.meizu.ads.AdSDK;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.offline.core.MzPluginConfig;

public class MyApp extends Application {
	public static MyApp mApp;

	@Override
	public void onCreate() {
		super.onCreate();
		MzPluginConfig.onCreate();
		//仅需在应用的Application的onCreate()中调用一次
		// 第一个参数是appid，第二个参数是cpid
		MzGameCenterPlatform.init(this, "", "");
		// Both init callbacks only log, so startup continues the same way whether ad init succeeds
		// or fails.
		AdSDK.init(this, "", new AdSDK.InitCallback() {
			@Override
			public void onSuccess() {
				Log.i("","");
			}

			@Override
			public void onError(int code, String msg) {
				Log.i("","");
			}
		});
		// The native methods on a can be called only after loadSwitchLibrary succeeds; otherwise
		// they throw UnsatisfiedLinkError.
		if (a.loadSwitchLibrary()) {
			Log.e("", "" + a.a(""));
			Log.e("", "" + a.b());
		}
		
		
		
	}
	
	public static MyApp getInstance() {
		return mApp;
	}

	public void initVivoAdManager() {
		mApp = this;

	}
	
	public void initSDKVivo() {
		mApp = this;

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install must run before classes in secondary dex files are loaded, which is why
		// it comes before the plugin config.
		MultiDex.install(this);
		MzPluginConfig.attachBaseContext(this);
	}
}
