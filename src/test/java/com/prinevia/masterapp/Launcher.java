/*
 * Runs the app without a device: main starts AppServer with the command-line values, then runs
 * this class's tests through JUnitCore under Robolectric. start launches the launcher activity,
 * waits for the daily-task answer, prints the toolbar title, tab labels and any showing dialog,
 * and saves the screen as a PNG. The other tests use launch and awaitDailyTask to start the app
 * and let its network callback run.
 */
package com.prinevia.masterapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * The start command, as Android's host here: starts the stand-in server with the given values,
 * launches the app's launcher activity, prints what the screen shows and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) throws Exception {
        AppServer.main(args);
        // runClasses runs each @Test here, which is only start, with this class's Robolectric
        // runner.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status 0 when every test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Launches the activity that the manifest names as launcher, as Android does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers with the intent for the manifest's launcher activity; its
        // component names the class to build.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the daily task's answer on the main looper. OkHttp names its thread after a call while
     * the call runs, and Retrofit posts the answer to the main looper before that ends.
     */
    static void awaitDailyTask() throws InterruptedException {
        // Waits while any thread name starts with "OkHttp http", checking every 10 ms for at most
        // 1000 rounds, about 10 seconds; after that it idles anyway.
        for (int i = 0; i < 1000 && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> thread.getName().startsWith("OkHttp http")); i++) {
            Thread.sleep(10);
        }
        // Idling runs the answer Retrofit posted, so its effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        awaitDailyTask();
        System.out.println("Title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            System.out.println("Tab: " + ((TextView) tab.findViewById(R.id.custom_tab_textView_count)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog lives in its own window, so it is drawn onto the same canvas
        // afterwards.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText()
                    + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog: a 1080-wide screen with a 900-wide dialog shifts it right by 90
            // pixels.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // FileOutputStream throws when the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
