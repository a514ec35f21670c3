/*
 * Checks app start-up, the splash and game screens, forwarding to the Unity player, and small
 * helpers under Robolectric. The stubbed SDKs log each call, so most checks look for log entries.
 * logged and openGame are shared with AdCallsTest. The system properties "kaiguan" and "mz.uid",
 * which steer the code and the sign-in stub, are cleared after every test.
 */
package com.callatra.wpfxyj.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Matches tag and message exactly against every stored entry back to the last ShadowLog.clear,
     * so callers clear first when a match must come from one step.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    static gameActivity openGame() {
        // setup runs create, start, postCreate, resume and visible, so the activity is fully on
        // screen.
        return Robolectric.buildActivity(gameActivity.class).setup().get();
    }

    @After
    public void clearSettings() {
        System.clearProperty("kaiguan");
        System.clearProperty("mz.uid");
    }

    @Test
    public void appStartsAndSplashOpensGameAfterThreeSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue("switch library reported a(\"\") and b()", logged("", "0") && logged("", "2"));

        Activity splash = Robolectric.buildActivity(qdyActivity.class).setup().get();
        // Idle times add up: nothing has started at 2 seconds, and the game activity has started
        // by 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(gameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash taken through pause, stop and destroy before its 3 seconds run out must start
        // nothing.
        Activity left = Robolectric.buildActivity(qdyActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("a splash left early opens no game", shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void gameScreenHostsPlayerSignsInAndStartsBannersAfterFortySeconds() {
        // The sign-in stub answers with result 0 and this uid.
        System.setProperty("mz.uid", "42");
        gameActivity game = openGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(game, UnityPlayer.currentActivity);
        assertTrue(logged("MzGameCenterPlatform", "login result 0: uid 42"));

        // task1 is static, so nulling it first proves that this activity scheduled it during the
        // 40 seconds, not an earlier test.
        MyUtils.task1 = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(MyUtils.task1 != null && MyUtils.task1.cancel());
        assertTrue(logged("MzGameCenterPlatform", "onActivityCreate gameActivity"));

        System.clearProperty("mz.uid");
        openGame();
        assertTrue(logged("MzGameCenterPlatform", "login result 2: nobody signed in"));
    }

    @Test
    public void trimMemoryReachesPlayerOnlyWhenCritical() {
        gameActivity game = openGame();
        // TRIM_MEMORY_RUNNING_LOW is 10, which the plugin config stub logs unchanged; the player's
        // lowMemory is expected only at TRIM_MEMORY_RUNNING_CRITICAL (15).
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertFalse(logged("UnityPlayer", "lowMemory"));
        assertTrue(logged("MzPluginConfig", "onTrimMemory 10"));
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertTrue(logged("UnityPlayer", "lowMemory"));
    }

    @Test
    public void exitEndsGameActivity() {
        gameActivity game = openGame();
        MyUtils.tuichu1();
        assertTrue(game.isFinishing());
    }

    @Test
    public void otherUnityCalls() throws Exception {
        openGame();
        MyUtils.ob();
        assertTrue(logged("UnityPlayer", "UnitySendMessage(, , )"));
        assertEquals("Player", MyUtils.gps("Player"));
        assertSame(MyUtils.getInstance(), MyUtils.getInstance());
        ShadowLog.clear();
        a.test();
        assertTrue(logged("====>", "0") && logged("====>", "2"));
        // The library is bound to this class loader, so another loader's copy of the class can't
        // link it.
        URLClassLoader other = new URLClassLoader(new URL[] {Paths.get("target/classes").toUri().toURL()}, null);
        assertEquals(false, other.loadClass(a.class.getName()).getMethod("loadSwitchLibrary").invoke(null));
    }

    @Test
    public void adScreenOpensAndAppIsKnownAfterSdkInit() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // System.out is swapped to catch what the activity prints, and restored in finally so
        // later output isn't lost if setup throws.
        try {
            Robolectric.buildActivity(adqidongActivity.class).setup();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("adqidongActivityadqidongActivity"));

        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        app.initSDKVivo();
        // getInstance is expected to return the application object once the init call has run.
        assertSame(app, MyApp.getInstance());
    }

    @Test
    public void fixTextMapsNamedTexts() {
        assertEquals("50", HhMy.fix_text("50 gold"));
        assertEquals("\u738b\u724c\u98de\u884c\u8425\u6551", HhMy.fix_text(""));
        // "gunner" maps to a fixed text, while a name with no mapping, such as "Options", comes
        // back unchanged.
        assertEquals("\u738b\u724c\u98de\u884c\u8425\u6551", HhMy.fix_text("gunner"));
        assertEquals("Options", HhMy.fix_text("Options"));
    }

    @Test
    public void isHideOnlyForCredits() {
        assertTrue(HhMy.is_hide("Credits Button:Options Menu"));
        // Only the full "name:parent" form matches; the name alone is not hidden.
        assertFalse(HhMy.is_hide("Credits Button"));
    }

    @Test
    public void dpConversionsUseDensity() {
        // xhdpi has density 2.0, so 10 dp gives 20 px and 20 px gives 10 dp.
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(20, MyUtils.dp2px(RuntimeEnvironment.getApplication(), 10));
        assertEquals(10f, MyUtils.px2dp(RuntimeEnvironment.getApplication(), 20), 0.001f);
    }
}
