/*
 * Drives the ad calls of MyUtils against the ad SDK stubs under Robolectric. Each call is checked
 * through log entries matched by AppTest.logged, through the latest shadow AlertDialog, and
 * through the ad fields and views on MyUtils.gameHost. The system property "kaiguan" sets the
 * level that sbe and kgkz act on, so tests set it before those calls and clearLevel removes it
 * afterwards. The stubs answer inside each call, so only dialog clicks need the main looper idled.
 */
package com.callatra.wpfxyj.mz;

import static com.callatra.wpfxyj.mz.AppTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meizu.ads.banner.BannerAd;
import com.meizu.ads.nativead2.ExpressNativeAd;
import com.meizu.ads.rewardvideo.RewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Queue;

@RunWith(RobolectricTestRunner.class)
public class AdCallsTest {
    private static final String NATIVE_TAG = "原生banner广告";
    private gameActivity game;

    @Before
    public void openGame() {
        // gameHost is static, so a fresh gameActivity here drops any ad queues, managers and
        // banners that a previous test left on the old one.
        MyUtils.gameHost = new gameActivity();
        game = AppTest.openGame();
    }

    @After
    public void clearLevel() {
        System.clearProperty("kaiguan");
    }

    @Test
    public void buttonsRunTheirPolicyIds() {
        System.setProperty("kaiguan", "0");
        MyUtils.sbe("Credits Button:Options Menu");
        assertTrue(ShadowLog.getLogsForTag("kaiguan=").isEmpty());
        String[][] buttons = {{"Pause Button:Canvas", "4"}, {"Quit Button:Main Menu", "6"},
                {"Setup Button:Current Ship + Stats", "7"}, {"Main Store Button:Content", "8"},
                {"Main Store Button (1):Content", "8"}, {"Main Store Button (2):Content", "8"},
                {"Main Store Button (3):Content", "8"}, {"Main Store Button (4):Content", "8"},
                {"Play Button:Main Menu", "9"}};
        for (String[] button : buttons) {
            // Cleared for each button because logged searches the whole log; without it, an id
            // logged by an earlier button would let this one pass.
            ShadowLog.clear();
            MyUtils.sbe(button[0]);
            // Each press must log both its id and the level "0" set above.
            assertTrue(button[0], logged("", button[1]) && logged("kaiguan=", "0"));
        }
    }

    @Test
    public void policyRunsFixedActionsOfLevel() {
        System.setProperty("kaiguan", "0");
        MyUtils.kgkz(6);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag(NATIVE_TAG).isEmpty());
        MyUtils.shiping1();
        // The stub reward video closes as rewarded inside showAd, so the close is expected to be
        // logged with true appended.
        assertTrue(logged("shiping", "onAdClosedtrue"));

        System.setProperty("kaiguan", "3");
        MyUtils.yuansheng5();
        assertTrue(logged(NATIVE_TAG, "initNativeAdAD"));
        MyUtils.kgkz(10);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        System.setProperty("kaiguan", "4");
        // Cleared so that the native-ad entry yuansheng5 logged at level 3 can't satisfy the
        // level-4 check.
        ShadowLog.clear();
        MyUtils.kgkz(9);
        assertTrue(logged(NATIVE_TAG, "initNativeAdAD"));
    }

    @Test
    public void nativeAdsAreQueuedShownAndReplaced() {
        MyUtils.chaping1();
        Queue<ExpressNativeAd> queue = MyUtils.gameHost.mExpressNativeAdQueueMap.get("84783");
        ExpressNativeAd first = MyUtils.gameHost.mLastShowingExpressNativeAd.get("84783");
        // Two are left because the load brought three, as the reload message below states, and one
        // of them was shown.
        assertEquals(2, queue.size());
        // The media view sits inside a wrapper, and it is the wrapper that goes into the
        // activity's content.
        View wrapper = (View) first.getMediaView().getParent();
        assertSame(game.findViewById(android.R.id.content), wrapper.getParent());
        assertTrue(logged("banner", "#onRenderSuccess"));

        MyUtils.gameHost.onNextClick(null);
        assertNull(first.getMediaView().getParent());
        assertEquals(1, queue.size());
        assertEquals("the player and one ad wrapper", 2, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
        Object manager = MyUtils.gameHost.adManagerMap.get("84783");
        // The second click takes the last queued ad (1 to 0); the third finds the queue empty,
        // loads three and shows one, leaving the 2 checked below.
        MyUtils.gameHost.onNextClick(null);
        MyUtils.gameHost.onNextClick(null);
        assertEquals("an empty queue loads 3 more and shows one", 2, queue.size());
        assertSame(manager, MyUtils.gameHost.adManagerMap.get("84783"));
    }

    @Test
    public void rewardVideoIsBuiltOnceAndShownWhenReady() {
        MyUtils.ship1();
        RewardVideoAd ad = MyUtils.gameHost.mRewardVideoAd;
        assertTrue(logged("RewardVideoAd", "showAd 72612") && logged("shiping", "onAdClosedtrue"));
        // Showing used the ad up, so the second ship1 has to load it again before it can show.
        assertFalse(ad.isReady());
        MyUtils.ship1();
        assertSame(ad, MyUtils.gameHost.mRewardVideoAd);
        assertEquals(2, ShadowLog.getLogsForTag("shiping").stream().filter(item -> item.msg.equals("onAdShow")).count());
    }

    @Test
    public void watchAdDialogStartsVideoOrDismisses() {
        System.setProperty("kaiguan", "4");
        MyUtils.kgkz(6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否观看广告", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks and its own dismiss through a Handler on the main
        // looper, so their effects appear only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("shiping", "onAdShow"));

        MyUtils.kgkz(10);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerRoundsShowOneBannerAtBottom() {
        MyUtils.shoubanner();
        // Expects cancel to report a pending run; after that, banner rounds happen only through
        // the direct run() calls below.
        assertTrue(MyUtils.task1.cancel());
        MyUtils.task1.run();
        BannerAd banner = MyUtils.gameHost.mBannerAd;
        RelativeLayout container = (RelativeLayout) MyUtils.gameHost.myBannerView;
        assertEquals(1, container.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) MyUtils.gameHost.bannerLayout.getLayoutParams();
        // getRules holds a non-zero value for each rule that is set; here that rule pins the
        // banner layout to the parent's bottom.
        assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);

        MyUtils.task1.run();
        assertTrue(logged("BannerAd", "destroy 27506"));
        assertNotSame("each round shows a new banner", banner, MyUtils.gameHost.mBannerAd);
        // destroy has emptied the first round's container, and myBannerView now names a new
        // container holding the new banner.
        assertEquals(0, container.getChildCount());
        assertEquals(1, ((RelativeLayout) MyUtils.gameHost.myBannerView).getChildCount());
    }
}
