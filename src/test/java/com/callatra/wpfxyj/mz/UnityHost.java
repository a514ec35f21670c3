package com.callatra.wpfxyj.mz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start: launches the app under Robolectric as a phone would, then stands in for the Unity game,
 * taking each line of standard input as one static call "Class.method arg" on a class of this
 * package. Not a test: surefire leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private static final String END = "\u0000end";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(UnityHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<? extends Activity> game = launch(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));

        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        AlertDialog shown = null;
        for (String line; !END.equals(line = lines.poll(200, TimeUnit.MILLISECONDS)); ) {
            if (line != null && !line.isBlank()) {
                call(line.trim());
            }
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != shown && dialog != null && dialog.isShowing()) {
                System.out.println("dialog shown: " + shadowOf(dialog).getMessage());
            }
            shown = dialog;
            if (game.get().isFinishing()) {
                game.pause().stop().destroy();
                System.out.println("app closed");
                return;
            }
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        System.out.println("launching " + intent.getComponent().getClassName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Calls the named static method, as Unity's CallStatic does, and prints what it returns. */
    private static void call(String line) {
        int space = line.indexOf(' ');
        String target = space < 0 ? line : line.substring(0, space);
        String arg = space < 0 ? null : line.substring(space + 1);
        try {
            Class<?> type = Class.forName(UnityHost.class.getPackage().getName() + "." + target.substring(0, target.lastIndexOf('.')));
            String name = target.substring(target.lastIndexOf('.') + 1);
            for (Method method : type.getDeclaredMethods()) {
                Object[] values = method.getName().equals(name) ? arguments(method.getParameterTypes(), arg) : null;
                if (values != null) {
                    method.setAccessible(true);
                    Object result = method.invoke(null, values);
                    System.out.println(method.getReturnType() == void.class ? "=> done" : "=> " + result);
                    return;
                }
            }
            System.out.println("no static method " + target + " that takes " + (arg == null ? "nothing" : "\"" + arg + "\""));
        } catch (InvocationTargetException e) {
            System.out.println("=> threw " + e.getCause());
        } catch (Exception e) {
            System.out.println("can't call " + line + ": " + e);
        }
    }

    /** A Context parameter gets the current activity, as Unity hands it; the one other parameter takes the typed argument. */
    private static Object[] arguments(Class<?>[] types, String arg) {
        Object[] values = new Object[types.length];
        boolean argUsed = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Context.class) {
                values[i] = com.unity3d.player.UnityPlayer.currentActivity;
            } else if (arg == null || argUsed) {
                return null;
            } else {
                argUsed = true;
                values[i] = types[i] == int.class ? Integer.valueOf(arg)
                        : types[i] == float.class ? Float.valueOf(arg) : arg;
            }
        }
        return argUsed == (arg != null) ? values : null;
    }
}
