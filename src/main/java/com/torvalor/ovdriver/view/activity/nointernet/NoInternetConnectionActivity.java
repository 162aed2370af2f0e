/*
 * Shows a full-screen message either for a lost network connection or, when the caller flags it,
 * for a detected mock location, greeting the stored driver by first name or by "Customer" when no
 * driver is stored. While it is in front it marks itself visible on the application object and
 * registers as the connectivity listener, so network changes arrive through
 * onNetworkConnectionChanged and are kept in a field. The retry button acts only once that field
 * is true. It then starts the dashboard in a fresh task when a Firebase user id is stored, or the
 * login screen otherwise.
 */
package com.torvalor.ovdriver.view.activity.nointernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.receivers.NetworkConnectivityReceiver;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;

public class NoInternetConnectionActivity extends AppCompatActivity implements NetworkConnectivityReceiver.ConnectivityReceiverListener {
    private static final String TAG = NoInternetConnectionActivity.class.getSimpleName();
    /**
     * Last value reported by the connectivity callback; it starts false, so retry does nothing
     * until at least one callback has reported a connection.
     */
    private boolean isNetworkConnectionEnable;
    private boolean isMockLocationDetect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.no_internet_connection);
        OVApplication.getInstance().setNoInternetActivityVisible(true);
        TextView dialogMessageText = findViewById(R.id.dialogMessageText);
        Button dialogButtonRetry = findViewById(R.id.dialogButtonRetry);
        // Callers set this extra to switch into mock-location mode; without it the screen shows
        // the no-network message.
        isMockLocationDetect = getIntent().getBooleanExtra("IS_CALL_FROM_MOCK_LOCATION", false);
        String name = "Customer";
        if (isMockLocationDetect) {
            dialogMessageText.setText(String.format(getString(R.string.err_mock_location), AppInstance.getAppDriverInstance(this) != null ? AppInstance.getAppDriverInstance(this).getFirstName() : name));
            // Retry only checks connectivity, so it is hidden in mock-location mode.
            dialogButtonRetry.setVisibility(View.GONE);
        } else {
            dialogMessageText.setText(String.format(getString(R.string.err_no_network_connection), AppInstance.getAppDriverInstance(this) != null ? AppInstance.getAppDriverInstance(this).getFirstName() : name));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume because onPause and onStop clear it whenever the screen leaves
        // the foreground.
        OVApplication.getInstance().setNoInternetActivityVisible(true);
        // Registering on each resume makes this screen the receiver of connectivity changes while
        // it is in front.
        OVApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OVApplication.getInstance().setNoInternetActivityVisible(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OVApplication.getInstance().setNoInternetActivityVisible(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void onClickRetry(View view) {
        // A tap before any connected callback is ignored without feedback.
        if (isNetworkConnectionEnable) {
            callMainActivity();
        }
    }

    private void callMainActivity() {
        if (AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this) != null) {
            String cabBookingId = AppPreferencesManager.getString("CAB_BOOKING_ID", this);
            Intent dashboardActivity = new Intent(this, DashBoardActivity.class);
            // A pending booking id is forwarded only when one is stored, so the dashboard gets the
            // extra only in that case.
            if (cabBookingId != null) {
                dashboardActivity.putExtra("CAB_BOOKING_ID", cabBookingId);
            }
            // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so back
            // cannot return here.
            dashboardActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboardActivity);
        } else {
            Intent loginActivity = new Intent(this, LoginActivity.class);
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginActivity);
        }
    }

    /**
     * Callback will be called when there is change in network connection.
     *
     * @param isConnected : pass TRUE for internet connection available otherwise FALSE.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        this.isNetworkConnectionEnable = isConnected;
    }
}
