/*
 * Hosts the app's main screen: a toolbar, a tab strip over a ViewPager of nine fragment pages, and
 * a separate frame where single fragments are stacked with back-stack support. onCreate builds the
 * Google sign-in client, the pager and tabs, and the initial frame fragment, then fires the
 * daily-task request whose reply may open a forced-update dialog. Back presses unwind the frame's
 * stack before leaving the activity. Logout signs out of Google before clearing the app session
 * and moving to the login screen. A launching or redelivered intent with a true "my_key" extra
 * pushes the notification fragment onto the frame.
 */
package com.prinevia.masterapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.prinevia.masterapp.app.BaseActivity;
import com.prinevia.masterapp.app.MasterApp;
import com.prinevia.masterapp.applications.ApplicationsFragment;
import com.prinevia.masterapp.common.NavigationAdapter;
import com.prinevia.masterapp.common.TabChangeCallbacks;
import com.prinevia.masterapp.contact.ContactFragment;
import com.prinevia.masterapp.help.HelpFragment;
import com.prinevia.masterapp.home.HomeFragment;
import com.prinevia.masterapp.login.LoginActivity;
import com.prinevia.masterapp.my_team.MyTeamFragment;
import com.prinevia.masterapp.notification.NotificationFragment;
import com.prinevia.masterapp.server.GetDailyTaskResponse;
import com.prinevia.masterapp.server.GetHomeModel;
import com.prinevia.masterapp.share.ShareFragment;
import com.prinevia.masterapp.utils.CenterTitleToolbar;
import com.prinevia.masterapp.wallet.WalletHistoryFragment;
import com.prinevia.masterapp.withdraw.WithDrawFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    private static final int RC_SIGN_IN = 101;
    @BindView(R.id.toolbar)
    CenterTitleToolbar toolbar;
    TabChangeCallbacks tabChangeCallbacks;
    private NavigationAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int[] tabIcons = {
            R.drawable.ic_task,
            R.drawable.ic_task,
            R.drawable.ic_task
    };
    /**
     * Built in google() during onCreate and read only by the logout flow to sign the Google
     * account out.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the most recent daily-task request started by ApiCall.
     */
    private Call<GetDailyTaskResponse> call;
    /**
     * Looked up in onCreate; setWalletAmount skips its write while this is still null.
     */
    private TextView txtCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_home);
        // Binding must follow setContentView, since the toolbar field is resolved from the
        // inflated layout, and setSupportActionBar then needs it non-null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // enableAutoManage inside ties the client's connect and disconnect to this activity's
        // lifecycle.
        google();
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        txtCoin = findViewById(R.id.txtCoin);
        // Linked before setupTabIcons sets the adapter, so the tab layout fills its tabs when the
        // adapter arrives and getTabAt finds them there.
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();
        // On recreation the fragment manager restores the frame and its back stack itself.
        if (savedInstanceState == null) {
            addHomeFragment();
        }
        // Runs on every creation, including recreations, so the version check can repeat after a
        // rotation.
        ApiCall();
        // Sends the launching intent through the same notification check that a later redelivered
        // intent goes through, once: a recreated screen has already acted on it.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    private void setupTabIcons() {
        // The page order here must match the tabTitles and imageResId arrays inside the adapter,
        // because each tab view reads those arrays by the same index.
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        adapter.addFrag(new HomeFragment(), "Home");
        adapter.addFrag(new ApplicationsFragment(), "Task");
        adapter.addFrag(new WithDrawFragment(), "Withdraw");
        adapter.addFrag(new WalletHistoryFragment(), "History");
        adapter.addFrag(new MyTeamFragment(), "My Team");
        adapter.addFrag(new NotificationFragment(), "Notification");
        adapter.addFrag(new HelpFragment(), "FAQ");
        adapter.addFrag(new ContactFragment(), "Contact Us");
        adapter.addFrag(new ShareFragment(), "Share App");
        viewPager.setAdapter(adapter);

        // Tab i takes entry i of both adapter arrays, so a tenth page without longer arrays would
        // throw ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a drag with position as the leftmost visible page:
                // swiping from page 2 (Withdraw) to page 3 keeps the title Withdraw until the
                // scroll settles on page 3 at offset zero, while swiping back from 3 to 2 shows
                // Withdraw at once.
                setToolbarTitle((String) adapter.getPageTitle(position));
                if (position == 0) {
                    setToolbarIcon(false);
                } else {
                    setToolbarIcon(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void checkVersion() {
        // An empty version string skips the check; otherwise it must parse as an integer, and a
        // NumberFormatException reaches the caller, where ApiCall's callback catches and prints
        // it. For example "2" opens the dialog, while "1" or "0" does nothing.
        if (!MasterApp.getInstance().getVersion().isEmpty()) {
            if (Integer.parseInt(MasterApp.getInstance().getVersion()) > 1) {
                showUpdateDialog("Please update the app to proceed.");
            }
        }
    }

    /**
     * Keeps fragments and toolbar titles in two parallel lists filled by addFrag, while tab labels
     * and icons come from its own fixed nine-entry arrays.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private Context context;
        private String[] tabTitles = {
                "Home",
                "Task",
                "Withdraw",
                "History",
                "My Team",
                "Notification",
                "FAQ",
                "Contact Us",
                "Share App"
        };
        private int[] imageResId = {
                R.drawable.ic_home,
                R.drawable.ic_task,
                R.drawable.ic_widhdrow,
                R.drawable.ic_history,
                R.drawable.ic_myteam,
                R.drawable.ic_notification,
                R.drawable.ic_faq,
                R.drawable.ic_contactus,
                R.drawable.ic_share
        };

        /**
         * The context is kept only to inflate tab views in getTabView.
         */
        public ViewPagerAdapter(FragmentManager manager, Context context) {
            super(manager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for a fragment only when it has none stored under this
            // position, so the list instance is what the pager attaches the first time.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages are appended, so call order sets their position, and both lists grow together so
         * getItem and getPageTitle stay aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public View getTabView(int position) {
            // Inflated with a null parent, so layout parameters on the custom_tab root are not
            // applied; the tab decides the size.
            View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            TextView tv = v.findViewById(R.id.custom_tab_textView_count);
            tv.setText(tabTitles[position]);
            ImageView img = v.findViewById(R.id.custom_tab_imageView);
            img.setImageResource(imageResId[position]);
            return v;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Feeds the toolbar title during scrolling; these strings come from addFrag, not from
            // tabTitles.
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Builds eleven navigation entries; only the first passes true for its flag, and the share,
     * rate and logout entries carry no fragment.
     */
    private List<GetHomeModel> getList() {
        List<GetHomeModel> beans = new ArrayList<GetHomeModel>();
        beans.add(new GetHomeModel(getString(R.string.home), R.drawable.ic_home, true, new HomeFragment()));
        beans.add(new GetHomeModel(getString(R.string.wallet), R.drawable.ic_wallet, false, new HomeFragment()));
        beans.add(new GetHomeModel(getString(R.string.application), R.drawable.ic_apps, false, new HomeFragment()));
        beans.add(new GetHomeModel(getString(R.string.history), R.drawable.ic_history, false, new WalletHistoryFragment()));
        beans.add(new GetHomeModel(getString(R.string.my_team), R.drawable.ic_team, false, new MyTeamFragment()));
        beans.add(new GetHomeModel(getString(R.string.faq), R.drawable.ic_faq, false, new HomeFragment()));
        beans.add(new GetHomeModel(getString(R.string.contact_us), R.drawable.ic_contactus, false, new ContactFragment()));
        beans.add(new GetHomeModel(getString(R.string.notifications), R.drawable.ic_notification, false, new NotificationFragment()));
        beans.add(new GetHomeModel(getString(R.string.share_app), R.drawable.ic_share, false, null));
        beans.add(new GetHomeModel(getString(R.string.rate_us), R.drawable.ic_rate, false, null));
        beans.add(new GetHomeModel(getString(R.string.logout), R.drawable.ic_log_out, false, null));
        return beans;
    }

    private void ApiCall() {
        // The request runs asynchronously, and Retrofit delivers its callback on Android's main
        // thread, so checkVersion can show a dialog directly.
        call = MasterApp.getInstance().getApi().getDailyTask();
        call.enqueue(new Callback<GetDailyTaskResponse>() {
            @Override
            public void onResponse(Call<GetDailyTaskResponse> call, Response<GetDailyTaskResponse> response) {
                // The try block also absorbs a null body on a successful reply and any parse
                // failure thrown from checkVersion, printing the trace instead of crashing.
                try {
                    // Only a successful HTTP reply whose body reports status true reaches the save
                    // and the version check.
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            MasterApp.getInstance().saveKeywords(response.body(), response.body().getCode());
                            checkVersion();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetDailyTaskResponse> call, Throwable t) {

            }
        });
    }

    private void google() {
        GoogleSignInOptions gso =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // This activity is passed as the failure listener, so unresolved connection errors arrive
        // in onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the system back button.
            onBackPressed();
        } else if (item.getItemId() == R.id.itm_logout) {
            showLogoutDialog();
        }
        // The superclass result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the first frame fragment without a back-stack entry, so back with nothing else stacked
     * leaves the activity rather than emptying the frame.
     */
    private void addHomeFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame, new HelpFragment());
        ft.commit();
    }

    /**
     * Each call adds a back-stack entry: opening A then B means back returns to A, and a second
     * back returns to the initial frame fragment.
     */
    public void LoadFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    public void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void showUpdateDialog(String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Warning");
        // Not cancelable, so back or an outside tap cannot close it, and both buttons finish the
        // activity.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "UPDATE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    // Tries the market scheme first; if no app handles it,
                    // ActivityNotFoundException falls through to the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    finish();
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    finish();
                }
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DISMISS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                finish();
            }
        });

        alertDialog.show();
    }

    public void rate() {
        // Only the market scheme is tried here; without a handler a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " No application found to perform this action", Toast.LENGTH_LONG).show();
        }
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarIcon(boolean isShown) {
        if (isShown) {
            toolbar.setNavigationIcon(R.drawable.ic_back);
        } else {
            // Passing null removes the navigation icon from the toolbar.
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments pushed by LoadFragment are unwound one at a time before the activity handles
        // back; popBackStackImmediate applies each pop synchronously.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void setWalletAmount(double value) {
        if (txtCoin != null) {
            txtCoin.setText(MasterApp.getInstance().withSuffix(value));
        }
    }

    public void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Logout?");
        alertDialog.setMessage("Are you sure to Logout?");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sign-out completes asynchronously; the local session is cleared and the login
                // screen opened only in its callback, whatever the returned status.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        MasterApp.getInstance().logout();
                        // finish is requested before starting the login screen, and the transition
                        // override then applies the enter and leave animations to this switch.
                        finish();
                        startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.leave);
                    }
                });
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras skip the check, and a missing "my_key" reads as false.
        if (intent.getExtras() != null) {
            boolean isNotification = intent.getBooleanExtra("my_key", false);
            Log.e("isNotification", "" + isNotification);
            if (isNotification) {
                // Pushed with a back-stack entry, so back returns to whatever the frame showed
                // before.
                LoadFragment(new NotificationFragment());
            }
        }
    }
}
