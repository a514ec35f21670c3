/*
 * Static glue between the Unity game and the ad layer: Unity calls in with button names or ad
 * requests, sbe maps button names to numeric event ids, and kgkz picks which ad, if any, to show
 * from the id and a mode value read from the native switch library on every call. Every gameHost
 * call here is posted to the UI thread through UnityPlayer.currentActivity. shoubanner separately
 * refreshes the banner on a fixed timer. Any path that reaches a.b() needs the native library
 * loaded first, which MyApp.onCreate attempts.
 */
package com.callatra.wpfxyj.mz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MyUtils {
    private static MyUtils instance;
    /**
     * All ad calls in this class go through this one directly constructed instance; tuichu1 uses
     * gameActivity.GetInstance() instead.
     */
    public static gameActivity gameHost = new gameActivity();
    private static int pendingCode;

    public static String gps(String gameObject) {

        return gameObject;
    }

    public static void tuichu1()
    {  
        gameActivity.GetInstance().tuichu(); 
    }
    /**
     * Each construction replaces the stored singleton, so getInstance returns the most recently
     * created object, not necessarily the first.
     */
    public MyUtils() {

        instance = this;
    }

    public static MyUtils getInstance() {

        // An instance is created lazily, and only when none exists yet.
        if (instance == null) {

            instance = new MyUtils();

        }

        System.out.println("gameActivity222222   gameActivitygameActivitygameActivity()");
        return instance;

    }

    /**
     * One shared Timer thread runs every scheduled banner task, and task1 keeps only the most
     * recently created task.
     */
    public static Timer timer1 = new Timer();
    public static TimerTask task1;
    public static boolean bannerReady = false;
    public static String lst_btn = "";
    /**
     * Mode value overwritten from a.b() at the start of each kgkz call; 2 is only the value before
     * the first call.
     */
    public  static int kaiguan=2;
    /**
     * The first refresh fires 10 000 ms after the call and then every 60 000 ms. The task runs on
     * the Timer thread, so it posts the banner work to the UI thread, removing the old banner
     * before creating a new one. Calling this again adds a second schedule without cancelling the
     * first.
     */
    public static void shoubanner() {

        task1 = new TimerTask() {
            @Override
            public void run() {
                bannerReady = true;
                UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        gameHost.destroyBannerView();
                        gameHost.initbanner();
                    }
                });
            }
        };

        timer1.schedule(task1, 10000, 60000);
    }

    /**
     * Turns a Unity button identifier of the form label, colon, parent object into an event id:
     * Pause 4, Quit 6, Setup 7, the five Main Store buttons 8 and Play 9. Names that match none of
     * these are only logged. Matching is exact and case-sensitive, and the names are distinct, so
     * at most one branch fires. Each match posts kgkz to the UI thread, so the ad or dialog
     * decision runs there.
     */
    public static void sbe(String str) {
        Log.i("I/Unitybutton", str);
        if (str.equals("Pause Button:Canvas")) { //4
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kgkz(4);
            }
        });

        }
        if (str.equals("Quit Button:Main Menu")) { //6
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(6);
                }
            });
        }
        if (str.equals("Setup Button:Current Ship + Stats")) { //7
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(7);
                }
            });
        }
        if (str.equals("Main Store Button:Content")) { //8
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(8);
                }
            });
        }
        if (str.equals("Main Store Button (4):Content")) { //8
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(8);
                }
            });
        }
        if (str.equals("Main Store Button (3):Content")) { //8
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(8);
                }
            });
        }
        if (str.equals("Main Store Button (2):Content")) { //8
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(8);
                }
            });
        }
        if (str.equals("Main Store Button (1):Content")) { //8
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(8);
                }
            });
        }
        if (str.equals("Play Button:Main Menu")) { //9
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    kgkz(9);
                }
            });
        }
    }

    /**
     * he and se have identical bodies: each logs and then sends a Unity message with the same
     * arguments.
     */
    public static void he() {
        Log.d("unitybann", "");
        UnityPlayer.UnitySendMessage("", "", "");
    }

    public static void se() {
        Log.d("unitybann", "");
        UnityPlayer.UnitySendMessage("", "", "");
    }

    /**
     * Forwards to se with no other work.
     */
    public static void ob() {
        se();
    }

    /**
     * Only logs; nothing is opened.
     */
    public static void Openopposdk() {
        Log.i("I/Unity", "Openopposdk");
    }

    /**
     * Builds the dialog on UnityPlayer.currentActivity without posting to the UI thread, so it
     * must be called on that thread; kgkz reaches it from sbe's posted runnables. Accepting plays
     * the video ad through ship1, and declining just dismisses the dialog.
     */
    private static void showInputDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(
                UnityPlayer.currentActivity);
        normalDialog.setTitle("");
        normalDialog.setMessage("是否观看广告");
        normalDialog.setPositiveButton("",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        MyUtils.ship1();

                    }
                });
        normalDialog.setNegativeButton("",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    public static void jiangli()
    {
        // Only logs; no reward is granted in this method.
        Log.i("IGIG","给用户发放奖励1122");
    }

    //视频广告按钮===============================================
    public static void shiping1()
    {
        // Entry point for the video-ad button. It requests event 10, which plays the video
        // directly in modes 0 to 2 and asks first through the dialog in modes 3 and 4. kgkz runs
        // on the caller's thread and is not posted.
        Log.i("IGIG","给用户发放奖励111");
        kgkz(10);
    }

    public static void yuansheng5()
    {
        // Event 5 maps to the native ad through chaping1 in every mode from 0 to 4.
        kgkz(5);
    }

    public static void ship1()
    {
        // Posts the video ad to the UI thread, so it can be called from any thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                gameHost.xianshishiping();
            }
        });
    }
    
    public static void chaping1()
    {
        // Posts the native ad to the UI thread, so it can be called from any thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                gameHost.initbannerNativeAdAD();
            }
        });
    }

    /**
     * Reads the mode from a.b() on each call, so the native library must already be loaded or
     * UnsatisfiedLinkError is thrown. It then runs the block for that mode. Modes outside 0 to 4
     * show nothing, and an id with no case in a switch does nothing there.
     */
    public static void kgkz(int id) {

        Log.i("====>", ""+a.b());
        // a.b() is called twice per invocation, once for the log above and once here, and kaiguan
        // keeps the second result.
        kaiguan=a.b();
        Log.i("",""+id);
        Log.i("kaiguan=",""+kaiguan);
        int roll ;
        // Mode 0 shows the native ad for pause (4) and event 5, plays the video for event 10, and
        // does nothing else.
        if (kaiguan == 0) {
            Log.i("000000", "0000000");
            switch (id) {
                case 4:
                    chaping1();
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 5:
                    chaping1();
                    break;
                case 10:
                    ship1();
                    break;
                default:
                    break;
            }

        }
        // Mode 1 repeats mode 0's fixed choices and then adds a random extra.
        if (kaiguan == 1) {
            //开启部分广告
            switch (id) {
                case 4:
                    chaping1();
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 5:
                    chaping1();
                    break;
                case 10:
                    ship1();
                    break;
                default:
                    break;
            }

            // Math.random() is in [0, 1), so roll is an integer from 1 to 9; for example, 0.42
            // gives 4.78, which truncates to 4. Rolls 1, 2, 3, 5 and 7 pass, five chances in nine.
            // On a pass, quit (6) plays the video, and setup, store and play (7, 8, 9) show the
            // native ad.
            roll = (int) (Math.random() * 9 + 1);
            if (roll == 5 || roll == 1 || roll == 2 || roll == 3 || roll == 7) {
                Log.i("1111111", "1111111");
                switch (id) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        ship1();
                        break;
                    case 7:
                        chaping1();
                        break;
                    case 8:
                        chaping1();
                        break;
                    case 9:
                        chaping1();
                        break;
                    case 10:
                        break;
                    default:
                        break;
                }
            }

        }

        // Mode 2 uses the same fixed choices as modes 0 and 1.
        if (kaiguan == 2) {
            Log.i("22222", "222222");
            switch (id) {
                case 4:
                    chaping1();
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
                case 5:
                    chaping1();
                    break;
                case 10:
                    ship1();
                    break;
                default:
                    break;
            }

            // roll runs from 1 to 9, so the test below passes for 1 through 6, six chances in
            // nine. On a pass, quit opens the confirm dialog instead of playing the video
            // directly.
            roll = (int) (Math.random() * 9 + 1);
            if (roll == 0 || roll == 1 || roll == 2 || roll == 3 || roll == 4 || roll == 5||roll == 6) {
                Log.i("1111111", "1111111");
                switch (id) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        showInputDialog();
                        break;
                    case 7:
                        chaping1();
                        break;
                    case 8:
                        chaping1();
                        break;
                    case 9:
                        chaping1();
                        break;
                    case 10:
                        break;
                    default:
                        break;
                }
            }
        }


        // Mode 3 shows the native ad for 4 and 5, and event 10 asks through the dialog instead of
        // playing straight away.
        if (kaiguan == 3) {
            Log.i("3333", "3333333");
            switch (id) {

                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    chaping1();
                    break;
                case 5:
                    chaping1();
                    break;
                case 10:
                    showInputDialog();
                    break;
                default:
                    break;
            }
            // The test below passes for rolls 1 through 7, seven chances in nine, with the same
            // quit, setup, store and play handling as mode 2.
            roll = (int) (Math.random() * 9 + 1);
            if (roll == 0 || roll == 1 || roll == 2 || roll == 3 || roll == 4 || roll == 5||roll == 6||roll == 7) {
                Log.i("1111111", "1111111");
                switch (id) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        showInputDialog();
                        break;
                    case 7:
                        chaping1();
                        break;
                    case 8:
                        chaping1();
                        break;
                    case 9:
                        chaping1();
                        break;
                    case 10:
                        break;
                    default:
                        break;
                }
            }
        }

        // Mode 4 has no random step. Every listed event from 4 to 10 gets an ad: the native ad for
        // 4, 5, 7, 8 and 9, and the dialog for 6 and 10.
        if (kaiguan == 4) {
            Log.i("3333", "3333333");
            switch (id) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    chaping1();
                    break;
                case 5:
                    chaping1();
                    break;
                case 6:
                    showInputDialog();
                    break;
                case 7:
                    chaping1();
                    break;
                case 8:
                    chaping1();
                    break;
                case 9:
                    chaping1();
                    break;
                case 10:
                    showInputDialog();
                    break;
                default:
                    break;
            }

        }


    }



    /**
     * 手机分辨率从dp转成px
     *
     * @param context
     * @param dpValue
     * @return
     */

    public static int dp2px(Context context, float dpValue) {

        // The value is multiplied by the display density and the cast truncates toward zero; at
        // density 2.75, 10 dp gives 27.5, which returns 27.
        final float scale = context.getResources().getDisplayMetrics().density;


        return (int) (dpValue * scale);

    }

    /**
     * 根据手机分辨率从px(像素)转成dp
     */

    public static float px2dp(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // A density of zero or less is treated as 1, which avoids dividing by zero; at density
        // 3.0, 30 px gives 10 dp. Unlike dp2px, the result stays a float.
        return (pxValue / (scale <= 0 ? 1 : scale));

    }

}
