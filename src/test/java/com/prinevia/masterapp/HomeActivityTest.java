/*
 * Robolectric tests of HomeActivity launched as the manifest's launcher activity: its centred
 * toolbar title and back arrow, the tabs of the view pager, the fragment stack in R.id.frame and
 * how back, Up and the notification intent change it, the logout dialog, the share and rate links,
 * and the short wallet amount.
 */
package com.prinevia.masterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinevia.masterapp.app.MasterApp;
import com.prinevia.masterapp.help.HelpFragment;
import com.prinevia.masterapp.home.HomeFragment;
import com.prinevia.masterapp.login.LoginActivity;
import com.prinevia.masterapp.notification.NotificationFragment;
import com.prinevia.masterapp.share.ShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static Fragment shown(HomeActivity activity) {
        // Idling first lets pending fragment transactions commit, so findFragmentById sees the
        // latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void startShowsToolbarTabsAndBaseFragment() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        assertEquals(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            labels.append(((TextView) tab.findViewById(R.id.custom_tab_textView_count)).getText()).append(',');
            assertTrue(((ImageView) tab.findViewById(R.id.custom_tab_imageView)).getDrawable() != null);
        }
        // Tab labels in order, each followed by a comma from the loop.
        assertEquals("Home,Task,Withdraw,History,My Team,Notification,FAQ,Contact Us,Share App,", labels.toString());
        // The frame starts with HelpFragment even though the pager's first page is HomeFragment.
        assertTrue(shown(activity) instanceof HelpFragment);
        assertTrue(((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).getItem(0) instanceof HomeFragment);
    }

    @Test
    public void movingToAPageShowsItsTitleWithoutBackArrow() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        // The back arrow is turned on first so the test can show that changing page removes it.
        activity.setToolbarIcon(true);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // Page 3 is the fourth tab, "History", and its label becomes the title.
        assertEquals("History", activity.toolbar.getTitle());
        assertNull(activity.toolbar.getNavigationIcon());
    }

    @Test
    public void toolbarCentresTitleAndTogglesBackArrow() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        activity.setToolbarTitle("Wallet");
        activity.setToolbarIcon(true);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> title = new ArrayList<>();
        activity.toolbar.findViewsWithText(title, "Wallet", View.FIND_VIEWS_WITH_TEXT);
        // The title view's horizontal centre must lie within one pixel of half the toolbar's
        // width.
        assertEquals(activity.toolbar.getWidth() / 2f, (title.get(0).getLeft() + title.get(0).getRight()) / 2f, 1);
        // The navigation icon must have been created from R.drawable.ic_back.
        assertEquals(R.drawable.ic_back, shadowOf(activity.toolbar.getNavigationIcon()).getCreatedFromResId());
        activity.setToolbarIcon(false);
        assertNull(activity.toolbar.getNavigationIcon());
    }

    @Test
    public void backAndUpPopPushedFragmentsThenClose() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        activity.LoadFragment(new ShareFragment());
        assertTrue(shown(activity) instanceof ShareFragment);
        // Back first pops the pushed ShareFragment rather than closing the activity.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof HelpFragment);
        activity.LoadFragment(new ShareFragment());
        shown(activity);
        activity.setToolbarIcon(true);
        // The toolbar's navigation button is its ImageButton child; clicking it acts as Up and
        // pops the pushed fragment.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(shown(activity) instanceof HelpFragment);
        assertFalse(activity.isFinishing());
        // With the back stack empty, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationIntentPushesNotificationFragment() {
        // my_key true makes the activity push NotificationFragment, both at creation and on a new
        // intent.
        Intent intent = new Intent().putExtra("my_key", true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        assertTrue(shown(controller.get()) instanceof NotificationFragment);
        controller.get().onBackPressed();
        // A new intent with my_key false leaves HelpFragment in place after back popped the
        // notification.
        controller.newIntent(new Intent().putExtra("my_key", false));
        assertTrue(shown(controller.get()) instanceof HelpFragment);
        controller.newIntent(intent);
        assertTrue(shown(controller.get()) instanceof NotificationFragment);

        // After recreation one back must reach HelpFragment with an empty back stack, so restoring
        // held a single entry and did not push NotificationFragment a second time.
        controller.recreate();
        controller.get().onBackPressed();
        assertTrue(shown(controller.get()) instanceof HelpFragment);
        assertEquals(0, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        int inFrame = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Counts fragments held in R.id.frame; only the visible HelpFragment may remain.
            inFrame += fragment.getId() == R.id.frame ? 1 : 0;
        }
        assertEquals(1, inFrame);
    }

    @Test
    public void logoutAsksThenClearsSessionAndOpensLogin() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        // commit writes synchronously, so the stored version is in place before logout is tried.
        activity.getSharedPreferences("master_app", 0).edit().putString("version", "1").commit();
        shadowOf(activity).clickMenuItem(R.id.itm_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to Logout?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must close the dialog, keep the activity open and keep stored values.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        assertEquals("1", MasterApp.getInstance().getVersion());

        shadowOf(activity).clickMenuItem(R.id.itm_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears all preferences, so the stored version reads back as the empty
        // default.
        assertEquals("", MasterApp.getInstance().getVersion());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Login opens with the enter and leave animations as the pending transition.
        assertEquals(R.anim.enter, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.leave, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void shareAndRateSendTheAppsLinks() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        activity.share();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text carries the Play Store web link for the app's package.
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=com.prinevia.masterapp",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        activity.rate();
        // Rating opens the market: link for the same package.
        assertEquals("market://details?id=com.prinevia.masterapp", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, Robolectric throws when no activity handles a started intent,
        // as on a device without a store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rate();
        // The failure is answered with this toast, leading space included, and the activity stays
        // open.
        assertEquals(" No application found to perform this action", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void walletAmountIsWrittenShort() throws Exception {
        HomeActivity activity = (HomeActivity) Launcher.launch();
        // 1500 gives exponent 1 in withSuffix, so the coin label reads "1.5k".
        activity.setWalletAmount(1500);
        assertEquals("1.5k", ((TextView) activity.findViewById(R.id.txtCoin)).getText().toString());
        assertEquals("2.0M", MasterApp.getInstance().withSuffix(2000000));
        // Values under 1000 skip the suffix and go through NumberFormat.
        assertEquals("999", MasterApp.getInstance().withSuffix(999));
    }
}
