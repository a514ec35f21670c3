/*
 * Hosts the Unity player as the whole content view, passes lifecycle, memory, configuration, focus
 * and input events to it, and layers Meizu SDK ads over it. onCreate builds the player, starts
 * Umeng analytics, and begins a game-center login whose result signs the analytics profile in or
 * off. It also schedules a MyUtils call and a game-center call for 40 s later. Reward video,
 * banner and template native ads are loaded and shown in wrappers that addContentView places over
 * the Unity view. The native-ad path loops between showbannerNativeAdAD and initbannerNativeAdAD
 * through a queue keyed by block id, and the static instance set in onCreate gives other code
 * access to these methods.
 */
package com.callatra.wpfxyj.mz;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meizu.ads.AdSlot;
import com.meizu.ads.banner.BannerAd;
import com.meizu.ads.banner.BannerAdListener;
import com.meizu.ads.nativead2.ExpressNativeAd;
import com.meizu.ads.nativead2.ExpressNativeAdManager;
import com.meizu.ads.rewardvideo.RewardVideoAd;
import com.meizu.ads.rewardvideo.RewardVideoAdListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.meizu.gamesdk.offline.core.MzPluginConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class gameActivity extends Activity {

    protected UnityPlayer mUnityPlayer;
    protected static UnityPlayer unityPlayer;
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

    public LinearLayout mLayout;
    public RewardVideoAd mRewardVideoAd;

    public RelativeLayout container;

    public View nativeAdLayout, view1, bannerLayout, view3;
    public static RelativeLayout willaddView;
    public static RelativeLayout nativeAdWrapper;
    public static  boolean isGone=false;
    public static boolean isFalsePoint=false;
    /**
     * Set in onCreate to the most recently created activity and null before that; GetInstance
     * returns it without any check.
     */
    private static gameActivity instance;

    public static gameActivity GetInstance() {
        return instance;
    }

    public ViewGroup myBannerView;
    public BannerAd mBannerAd;
    public RelativeLayout bannerWrapper;


    private String mOurBlockId;
    /**
     * Keyed by block id; only "84783" is used here. A block's manager is created once and reused
     * for every later load.
     */
    public Map<String, ExpressNativeAdManager> adManagerMap = new HashMap<>();
    /**
     * Ads delivered by a load callback wait here, and each show takes one from the head, so a load
     * that returns three ads feeds three shows before another load is needed.
     */
    public Map<String, ConcurrentLinkedQueue<ExpressNativeAd>> mExpressNativeAdQueueMap = new HashMap<>();
    /**
     * Holds the ad now on screen for each block, so it can be destroyed when the next one replaces
     * it.
     */
    public Map<String, ExpressNativeAd> mLastShowingExpressNativeAd = new HashMap<>();

    private String mOurBlockId2;
    /**
     * Created in onCreate on the main thread; onDestroy clears everything posted to it.
     */
    private Handler mHandler;

    // Setup activity layout
    @TargetApi(Build.VERSION_CODES.P)

    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        instance = this;



        // The player is the only view given to setContentView; every ad wrapper added later with
        // addContentView sits above it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();


        UMConfigure.init(UnityPlayer.currentActivity, "YOUR_UMENG_APPKEY", "meizu", UMConfigure.DEVICE_TYPE_PHONE, null);
        // AUTO mode lets the analytics SDK record activity pages by itself, without manual page
        // start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);



        // Runs on the main thread 40000 ms (40 s) after onCreate, unless the activity is destroyed
        // first.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {

                MyUtils.getInstance().shoubanner();


                // Only these calls are delayed, so they run about 40 s after the login below was
                // started.
                MzGameCenterPlatform.onActivityCreate(UnityPlayer.currentActivity);
            }
        }, 40000);

        MzGameCenterPlatform.login(UnityPlayer.currentActivity, new MzLoginListener() {
            @Override
            public void onLoginResult(int result, MzAccountInfo accountInfo, String errMsg) {

                // A result of 0 signs the Umeng profile in under the account uid; every other
                // code, 2 included, signs it off.
                if (result == 0) {
                    MobclickAgent.onProfileSignIn(accountInfo.getUid());
                } else if(result == 2) {
                    MobclickAgent.onProfileSignOff();
                }else {
                    MobclickAgent.onProfileSignOff();
                }
            }
        });



    }
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

    }
    // Quit Unity
    @Override protected void onDestroy ()
    {
        // Drops the pending delayed runnable, so it does not run after the activity and player are
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {


        super.onPause();
        mUnityPlayer.pause();

    }







    @Override protected void onResume()
    {
        mUnityPlayer.resume();
        super.onResume();

    }

    @Override
    protected void onStart() {


        super.onStart();
        mUnityPlayer.start();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
        MzPluginConfig.onLowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level frees Unity memory, but every level is still passed on
        // to the game-center plugin.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
        MzPluginConfig.onTrimMemory(level);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent available through getIntent()
        setIntent(intent);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event){ return event.getAction() == KeyEvent.ACTION_MULTIPLE ? mUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event); }
    /**
     * Key and touch events that reach the activity go to the player, and its return value decides
     * whether they count as handled.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        MzPluginConfig.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public void  destroyVideo() {

    }

    /**
     * Shows only when the ad object exists and reports that it is ready; otherwise the call does
     * nothing, so a call made before loading finishes is ignored.
     */
    public void shouVideo() {

            if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
                mRewardVideoAd.showAd();
            }


    }


    public  void   xianshishiping() {





        {
            // A new listener is built on every call, but it reaches the SDK only when
            // mRewardVideoAd is first created; later calls keep using the first listener.
            RewardVideoAdListener rewardVideoAdListener = new RewardVideoAdListener(){
                @Override
                public void onAdLoaded() {
                    Log.i("shiping","onAdLoaded");
                    // Showing right after loading means one xianshishiping call both loads and
                    // plays a video.
                    shouVideo();
                }
                @Override
                public void  onNoAd(int i,java.lang.String s)
                {
                    Log.i("shiping","onAdLoaded"+i+s);
                }

                @Override
                public void onAdShow() {
                    Log.i("shiping","onAdShow");
                }

                @Override
                public void onAdClicked() {
                    Log.i("shiping","onAdClicked");

                }

                @Override
                public void onAdClosed(boolean b) {
                    Log.i("shiping","onAdClosed"+b);


                }

                @Override
                public void onAdError(int i, java.lang.String s) {
                    Log.i("shiping","onAdError"+i+s);

                }
            };

            if (null == mRewardVideoAd) {
                mRewardVideoAd = new RewardVideoAd(UnityPlayer.currentActivity, "72612", rewardVideoAdListener);
            }

            // Loads again on every call using the same ad object; the result comes back through
            // the listener above.
            mRewardVideoAd.loadAd();

        }

    }


    public  void  initbanner(){

        // Inflated without a parent, so the layoutParams below give its width and bottom alignment
        // inside the wrapper.
        bannerLayout = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.activity_banner_ad,null);


        myBannerView = bannerLayout.findViewById(R.id.banner_container);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerWrapper = new  RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());



        // Every call adds a full-width container to the content view. destroyBannerView removes it.
        UnityPlayer.currentActivity.addContentView(bannerWrapper,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerWrapper.addView(bannerLayout,layoutParams);


        // A banner ad is built when none is held, so after destroyBannerView a new one is built in the
        // new container.
        if (null == mBannerAd) {
            AdSlot adSlot = new AdSlot.Builder().setBlockId("27506").setInterval(30).build();
            mBannerAd = new BannerAd(UnityPlayer.currentActivity, myBannerView,adSlot, new BannerAdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i("[%s] #onAdLoaded: %s","Banner广告1加载成功！");
                }

                @Override
                public void onNoAd(int p0, String msg) {
                    Log.i("onNoAd", "Banner广告1加载失败："+msg);
                }

                @Override
                public void onAdError(int p0, String msg) {
                    Log.i("onAdError", "Banner广告1失败："+msg);
                }

                @Override
                public void onAdClicked() {
                    Log.i("[%s] #onAdClicked: %s","Banner广告onAdClicked：");
                }

                @Override
                public void onAdShow() {
                    Log.i("[%s] #onAdShow: %s","Banner广告onAdShow：");
                }

                @Override
                public void onAdClosed() {
                    Log.i("[%s] #onAdClosed: %s","Banner广告onAdClosed：");
                }
            });
        }
        // Load and show are called back to back every time, whether the ad is new or reused.
        mBannerAd.loadAd();
        if (null != mBannerAd) {
            mBannerAd.showAd();
        }

    }



    /**
     * Destroys the ad and removes the container that initbanner added.
     */
    public void destroyBannerView(){
        Log.i("AdSDK", "Remove banner view container.");

        if (null != mBannerAd) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // The parent check means a second call, or a call made before initbanner, removes nothing.
        if (null != bannerWrapper && null != bannerWrapper.getParent()) {
            ((ViewGroup) bannerWrapper.getParent()).removeView(bannerWrapper);
        }
    }

    private float  getWidth(){

        // Converts 650 with MyUtils.px2dp against the current activity; the result becomes the
        // template width requested in initbannerNativeAdAD.
        return  MyUtils.px2dp(UnityPlayer.currentActivity,650);

    }

    public void initbannerNativeAdAD() {


        Log.i("原生banner广告", "initNativeAdAD");


        // Looking the manager up by block id means repeated calls reuse one manager and its
        // listener.
        ExpressNativeAdManager expressNativeAdManager = adManagerMap.get("84783");


        float w =getWidth();


        if (null == expressNativeAdManager) {
            // Asks for up to 3 ads per load at the getWidth width, with
            // ViewGroup.LayoutParams.WRAP_CONTENT passed as the height value.
            AdSlot adSlot = new AdSlot.Builder().setBlockId("84783").setAdCount(3).setExpressViewAcceptedSize(w,ViewGroup.LayoutParams.WRAP_CONTENT )
                    .build();
            expressNativeAdManager = new ExpressNativeAdManager(UnityPlayer.currentActivity, adSlot, new ExpressNativeAd.NativeAdLoadListener() {
                @Override
                public void onAdLoaded(List<ExpressNativeAd> dataList) {
                    Log.i("模板原生加载成功：%d:%s","bannner");
                    // The queue is created here on first delivery if showbannerNativeAdAD has not
                    // already made it.
                    ConcurrentLinkedQueue<ExpressNativeAd> queue = mExpressNativeAdQueueMap.get("84783");
                    if (null == queue) {
                        queue = new ConcurrentLinkedQueue<>();
                        mExpressNativeAdQueueMap.put("84783", queue);
                    }

                    queue.addAll(dataList);
                    // Shows one ad from the queue right away, and the rest wait for later show
                    // calls.
                    showbannerNativeAdAD();
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onAdError(int code, String errorMsg) {
                    Log.i("模板原生加载失败：%d:%s"+code, errorMsg);
                }
            });
            adManagerMap.put("84783", expressNativeAdManager);
        }
        // Every call starts a new load, even when the manager is reused.
        expressNativeAdManager.loadAd();


    }


    public void showbannerNativeAdAD() {


        // 从队列中获取想要展示的广告
         ConcurrentLinkedQueue<ExpressNativeAd> queue = mExpressNativeAdQueueMap.get("84783");

        // Created empty here, so the poll below returns null and control falls through to loading.
        if (null == queue) {
            queue = new ConcurrentLinkedQueue<>();
            mExpressNativeAdQueueMap.put("84783", queue);
        }
        // Trace of a first call: the queue is empty, so initbannerNativeAdAD loads; say 3 ads
        // arrive, the callback shows one and two stay queued for the next calls.
        ExpressNativeAd expressNativeAd = queue.poll();
        if (null != expressNativeAd) {

            Log.i("banner","expressNativeAd != null");
            ExpressNativeAd lastExpressNativeAd = mLastShowingExpressNativeAd.get("84783");
            if (null != lastExpressNativeAd) {
                Log.i("banner","lastExpressNativeAd.destroy()");
                // The previous ad is destroyed before the map entry is overwritten, so only the
                // newest ad stays referenced.
                lastExpressNativeAd.destroy();
            }
            mLastShowingExpressNativeAd.put("84783", expressNativeAd);

            // 设置交互监听
            expressNativeAd.setInteractionListener(new ExpressNativeAd.NativeAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.i("banner","#onAdShow");

                }

                @Override
                public void onAdClick() {
                    Log.i("banner","#onAdClick");

                }

                @Override
                public void onRenderSuccess() {

                    Log.i("banner","#onRenderSuccess");
                }

                @Override
                public void onRenderFail(int errCode, String errMsg) {
                    Log.i("banner","#onRenderFail : " + errCode + ", " + errMsg);
                }

                @Override
                public void onAdClosed() {
                    Log.i("banner","#onAdClosed");
                }
            });


            // Each shown ad gets a fresh wrapper added to the content view in place of the previous
            // one. nativeAdWrapper always refers to the newest one.
            nativeAdLayout = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.activity_express_native_ad,null);


            if (null != nativeAdWrapper && null != nativeAdWrapper.getParent()) {
                ((ViewGroup) nativeAdWrapper.getParent()).removeView(nativeAdWrapper);
            }
            nativeAdWrapper = new  RelativeLayout(UnityPlayer.currentActivity.getApplicationContext());



            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Margin values are in pixels and apply to the media view inside the wrapper, around
            // its horizontal centring.
            layoutParams.setMargins(300,80,250,20); 	// 左上右下


            UnityPlayer.currentActivity.addContentView(nativeAdWrapper,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            if(nativeAdWrapper.getChildCount()>0){
                nativeAdWrapper.removeAllViews();

            }
            View mediaView = expressNativeAd.getMediaView();
            // The media view may still belong to an earlier wrapper, and a view can have only one
            // parent, so addView would throw IllegalStateException without this removal.
            if (null !=  mediaView.getParent()) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            } // 在view的父容器中 ，将该view清除


            nativeAdWrapper.addView(mediaView,layoutParams);
            // Rendering starts only after the view is attached; the outcome comes back through
            // onRenderSuccess or onRenderFail.
            expressNativeAd.render();

        }else {

            initbannerNativeAdAD();

        }
    }



    /**
     * Its signature matches the android:onClick form; each click shows the next queued ad or
     * starts a load if none is queued.
     */
    public void onNextClick(View v) {
        showbannerNativeAdAD();
    }
    /**
     * Finishing leads to onDestroy, which clears the pending runnable and destroys the player.
     */
    public void tuichu(){
        finish();
    }

}
