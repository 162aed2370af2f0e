/*
 * Hosts the driver dashboard. onCreate wires the drawer toggle, both menus and their listeners,
 * starts two background services and, if needed, a one-off worker, and then shows the home
 * section. Bottom tabs and the earnings-and-payments drawer item all go through showFragment,
 * which swaps whatever sits in dashboard_container. Other drawer items open their own activities
 * or send a logout broadcast. As the Razorpay result listener, the activity passes payment success
 * and error on only when a PaymentFragment is the fragment currently in the container.
 */
package com.torvalor.ovdriver.view.activity.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.UpdatePushNotificationIdAndDeviceID;
import com.torvalor.ovdriver.app_services.UpdateTodayEarningAndTripsService;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.UpdateDeviceDetailWorker;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.databinding.ActivityMainNewBinding;
import com.torvalor.ovdriver.view.activity.dashboard.account.AboutActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.EditProfileActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.HelpActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.HowToEarnActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.MyRewardsActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.NotificaionsActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.RateCardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.RatingActivity;
import com.torvalor.ovdriver.view.activity.dashboard.earnings.EarningsAndPayments;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;
import com.torvalor.ovdriver.view.activity.settings.SettingsActivity;
import com.torvalor.ovdriver.view.activity.tracking_hours.TrackingInfoActivity;
import com.torvalor.ovdriver.view.dialog.permission.PermissionDialog;
import com.torvalor.ovdriver.view.fragment.dashboard.EarningFragment;
import com.torvalor.ovdriver.view.fragment.dashboard.HomeMapFragment;
import com.torvalor.ovdriver.view.fragment.dashboard.offers.OffersFragment;
import com.torvalor.ovdriver.view.fragment.dashboard.payment.PaymentFragment;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

/**
 * The driver's home: a navigation drawer, the app bar and a content area that shows one section
 * at a time (home map, earnings, payments, offers; earnings and payments ledger from the drawer).
 */
public class DashBoardActivity extends AppCompatActivity implements PaymentResultWithDataListener {

    /**
     * Public so code outside this class can reach the app bar. onDrawerItemSelected retitles it.
     */
    public Toolbar mToolbar;
    private ActivityMainNewBinding mBinding;
    private PermissionDialog mPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding inflation replaces a plain setContentView. Everything below reads mBinding, so
        // this must come first.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        // Lets LiveData bound in the layout update the views while this activity is active.
        mBinding.setLifecycleOwner(this);
        mToolbar = mBinding.mainContent.toolbar;
        setSupportActionBar(mToolbar);
        // The toggle links the toolbar's drawer icon to the drawer. Registering it as a drawer
        // listener animates the icon. syncState sets the icon to the drawer's current state and
        // needs the support action bar set just above.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mBinding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mBinding.navView.inflateMenu(R.menu.activity_main_drawer);
        mBinding.mainContent.contentMain.bottomNavigation.inflateMenu(R.menu.dashboard_tabs);
        mBinding.navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // Returning true shows the tapped tab as selected. Returning false would leave the
        // previous tab highlighted even though the content changed.
        mBinding.mainContent.contentMain.bottomNavigation.setOnItemSelectedListener(item -> {
            showSection(item.getItemId());
            return true;
        });
        // Both services start on every onCreate, including each recreation after a configuration
        // change.
        UpdatePushNotificationIdAndDeviceID.startService(this, new Intent());
        UpdateTodayEarningAndTripsService.startService(this, new Intent());
        // The worker is queued only while the IS_DEVICE_DETAIL_UPDATE flag is false. This class
        // reads that flag but never sets it.
        if (!AppPreferencesManager.getBoolean("IS_DEVICE_DETAIL_UPDATE", this))
            OVApplication.getInstance().getAppWorkManager().enqueue(OneTimeWorkRequest.from(UpdateDeviceDetailWorker.class));
        // Runs only on first creation. After a recreation the FragmentManager restores the section
        // that was showing, and replacing it here would throw that section away.
        if (savedInstanceState == null) {
            showSection(R.id.tab_home);
        }
    }

    /**
     * Creates a new fragment for the tab id. Any id not matched, including tab_home, falls back to
     * the home map.
     */
    private void showSection(int itemId) {
        Fragment section;
        if (itemId == R.id.tab_earnings) {
            section = EarningFragment.newInstance(1);
        } else if (itemId == R.id.tab_payments) {
            section = PaymentFragment.newInstance(2);
        } else if (itemId == R.id.tab_offers) {
            section = OffersFragment.newInstance(3);
        } else {
            section = HomeMapFragment.newInstance(0);
        }
        showFragment(section);
    }

    /**
     * replace removes whatever is in dashboard_container. Nothing is added to the back stack, so
     * Back leaves the activity instead of returning to the previous section. commit() is
     * asynchronous and throws IllegalStateException if called after the activity's state has been
     * saved.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_container, fragment).commit();
    }

    private boolean onDrawerItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item before the item is handled.
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_earnings_and_payments) {
            // Only this branch sets the toolbar title. showSection leaves the title as it is.
            mToolbar.setTitle(item.getTitle());
            // Uses the same container as the bottom tabs, so any tab tap replaces it. While it is
            // showing, currentPaymentFragment returns null.
            showFragment(EarningsAndPayments.newInstance(null, null));
        } else if (id == R.id.nav_documents) {
            startActivity(new Intent(this, UploadDocumentsActivity.class)
                    .putExtra("OPEN_FROM", getString(R.string.tab_name_account)));
        } else if (id == R.id.nav_logout) {
            // Logout only sends this local broadcast. The extra is the string "true", not a
            // boolean. The activity stays open, and whatever receives this action does the rest.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT")
                    .putExtra("REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT", "true"));
        } else {
            startActivity(new Intent(this, screenOf(id)));
        }
        return true;
    }

    /**
     * Any id not listed, including a newly added drawer item, falls back to AboutActivity. A new
     * menu entry therefore needs its own line here.
     */
    private Class<?> screenOf(int drawerItemId) {
        if (drawerItemId == R.id.nav_my_rewards) return MyRewardsActivity.class;
        if (drawerItemId == R.id.nav_tracked_hours) return TrackingInfoActivity.class;
        if (drawerItemId == R.id.nav_ratings) return RatingActivity.class;
        if (drawerItemId == R.id.nav_profile) return EditProfileActivity.class;
        if (drawerItemId == R.id.nav_settings) return SettingsActivity.class;
        if (drawerItemId == R.id.nav_notifications) return NotificaionsActivity.class;
        if (drawerItemId == R.id.nav_rate_card) return RateCardActivity.class;
        if (drawerItemId == R.id.nav_how_to_earn) return HowToEarnActivity.class;
        if (drawerItemId == R.id.nav_help) return HelpActivity.class;
        return AboutActivity.class;
    }

    public void navigateToPayment() {
        // Setting the selected item runs the same listener as a tap, so showSection runs and the
        // tab highlight matches the content.
        mBinding.mainContent.contentMain.bottomNavigation.setSelectedItemId(R.id.tab_payments);
    }

    public void navigateToOfferTab() {
        mBinding.mainContent.contentMain.bottomNavigation.setSelectedItemId(R.id.tab_offers);
    }

    /**
     * Asks for the permissions the driver still has to grant, with an optional alert message.
     */
    public void checkPermissionGrantedOrNot(String alertMsg, boolean showDialog) {
        // Returns early when no dialog is wanted or when the previous dialog is still added, so
        // two permission dialogs never stack. Once a dialog is dismissed, isAdded is false and a
        // new one is created.
        if (!showDialog || (mPermissionDialog != null && mPermissionDialog.isAdded())) {
            return;
        }
        mPermissionDialog = PermissionDialog.newInstance(this);
        Bundle args = new Bundle();
        // Passed in the arguments bundle, which fragments keep across recreation, unlike fields
        // set on the instance.
        args.putString("ALERT_MSG", alertMsg);
        mPermissionDialog.setArguments(args);
        // A fragment that has not been added yet has a null tag, so the dialog is shown without a
        // tag and cannot be looked up by tag later.
        mPermissionDialog.show(getSupportFragmentManager(), mPermissionDialog.getTag());
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // Razorpay reports to the activity, and the result reaches PaymentFragment only if it is
        // showing now. Otherwise nothing handles it.
        PaymentFragment paymentFragment = currentPaymentFragment();
        if (paymentFragment != null) {
            paymentFragment.onPaymentSuccess(razorpayPaymentId, paymentData);
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        PaymentFragment paymentFragment = currentPaymentFragment();
        if (paymentFragment != null) {
            paymentFragment.onPaymentError(code, response, paymentData);
        }
    }

    /**
     * Null when the container is empty or holds any other section, including EarningsAndPayments.
     */
    private PaymentFragment currentPaymentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        return fragment instanceof PaymentFragment ? (PaymentFragment) fragment : null;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only a second Back reaches the default handling.
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
