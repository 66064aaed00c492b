/*
 * Checks how HomeActivity handles the getDailyTask answer at launch. Each test queues one
 * MockWebServer answer on the port of server_url, launches the app through Launcher, waits for the
 * answer to reach the main looper, then inspects the "master_app" preferences and the latest
 * dialog. The tests show that version "2" brings up a non-cancelable update dialog while "1" does
 * not, and that a false status or an HTTP 500 stores no version.
 */
package com.prinevia.masterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.prinevia.masterapp.app.MasterApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskTest {
    /**
     * A new server per test instance; stopServer shuts it down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    /** Starts HomeActivity against a server on this machine, at the app's server_url, that answers once. */
    private HomeActivity launchAnswering(MockResponse response) throws Exception {
        server.enqueue(response);
        // Started on the port of server_url so the app's Retrofit client reaches it; it must be
        // up, with its answer queued, before launch sends the request.
        server.start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.server_url)).port());
        HomeActivity activity = (HomeActivity) Launcher.launch();
        // takeRequest returns null after 10 seconds without a request, which makes getPath throw
        // and fails the test.
        assertEquals("/getDailyTask", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        Launcher.awaitDailyTask();
        return activity;
    }

    private static MockResponse task(boolean status, String version) {
        // For task(true, "2") the body is
        // {"status":true,"code":"C7","version":"2","keywords":["earn","coins"]}.
        return new MockResponse().setBody("{\"status\":" + status + ",\"code\":\"C7\",\"version\":\"" + version
                + "\",\"keywords\":[\"earn\",\"coins\"]}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void newerVersionStoresTaskAndUpdateOpensStore() throws Exception {
        HomeActivity activity = launchAnswering(task(true, "2"));
        SharedPreferences stored = activity.getSharedPreferences("master_app", 0);
        assertEquals("earn,coins", stored.getString("keywords", null));
        assertEquals("C7", stored.getString("code", null));
        assertEquals("2", MasterApp.getInstance().getVersion());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Warning", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please update the app to proceed.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted to the main looper before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.prinevia.masterapp", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissClosesTheScreen() throws Exception {
        HomeActivity activity = launchAnswering(task(true, "2"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void currentVersionIsStoredWithoutDialog() throws Exception {
        launchAnswering(task(true, "1"));
        assertEquals("1", MasterApp.getInstance().getVersion());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void falseStatusOrHttpErrorLeaveTheScreen() throws Exception {
        launchAnswering(task(false, "2"));
        assertEquals("", MasterApp.getInstance().getVersion());
        // The server already runs, so the second answer is only enqueued; launchAnswering would
        // start it again.
        server.enqueue(new MockResponse().setResponseCode(500));
        Launcher.launch();
        server.takeRequest(10, TimeUnit.SECONDS);
        Launcher.awaitDailyTask();
        assertEquals("", MasterApp.getInstance().getVersion());
        // Neither answer may leave a dialog behind.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
