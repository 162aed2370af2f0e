package com.torvalor.ovdriver.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.databinding.ActivitySplashScreenBinding;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;

/**
 * The type Splash screen activity.
 *
 * This is the first activity when our app open on mobile
 *
 * @Package com.torvalor.ovdriver.view.activity
 **/
public class SplashScreenActivity extends AppCompatActivity {
	private static final String TAG = "SplashScreenActivity";
	// Splash screen timer
	private static final int SPLASH_TIME_OUT_MS = 1000;
	// Declare binding variable
	private ActivitySplashScreenBinding mActivitySplashScreenBinding;
	private final Handler handler = new Handler();
	/**
	 * Held in a field so onDestroy can remove this same instance.
	 */
	private Runnable splashRunnable;

	/**
	 * The navigation timer is scheduled before the link lookup starts, so the two run
	 * independently. The referral code is saved only if the link resolves before this activity
	 * stops, because the listeners are bound to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//set binding
		setupBinding(savedInstanceState);
		// initialize the variables
		initialize();
		//set the layout window flags
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//for deep linking

		FirebaseDynamicLinks.getInstance()
				.getDynamicLink(getIntent())
				.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
					@Override
					public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
						if (pendingDynamicLinkData != null) {
							String link = pendingDynamicLinkData.getLink().toString();
							String refByCode = null;
							try {
								// Keeps everything after the last '='; a link ending in ref=AB12
								// gives AB12. With no '=' present, lastIndexOf returns -1 and the
								// whole link is kept.
								refByCode = link.substring(link.lastIndexOf("=") + 1);
							} catch (Exception e) {

							}


							if (refByCode != null)
								AppPreferencesManager.putString("KEY_REFER_BY_CODE", refByCode, SplashScreenActivity.this);

						}

					}
				})
				.addOnFailureListener(this, new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Utility.printLogs(TAG, "getDynamicLink:onFailure" + e);
					}
				});

	}

	/**
	 * Set the binding variable
	 *
	 * @param savedInstanceState - savedInstanceState
	 */
	private void setupBinding(Bundle savedInstanceState) {
		mActivitySplashScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
	}

	/**
	 * This method initialize the variables
	 */
	private void initialize() {
		// This method will be executed once the timer is over
		splashRunnable = new Runnable() {
			@Override
			public void run() {
				//check against authorized user
				if (AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", SplashScreenActivity.this) != null) {
					//check internet connectivity
					if (Utility.isNetworkAvailable(SplashScreenActivity.this)) {
						int iOnlineStatusOfDriver = AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", SplashScreenActivity.this);
						boolean isOnTrip = OVApplication.getInstance().isOnTrip();
						// Spot booking opens only when the status is 0, the intent data contains
						// "geo" anywhere, and no trip is running. Every other case goes to the
						// dashboard.
						if (iOnlineStatusOfDriver == 0 &&
								getIntent().getDataString() != null && getIntent().getDataString().contains("geo") && !isOnTrip) {
							callSpotBookingActivity(getIntent());
						} else {
							callMainActivity();
						}
					} else {
						handler.postDelayed(this, SPLASH_TIME_OUT_MS);
					}
				} else {
					//check internat connectivity
					if (Utility.isNetworkAvailable(SplashScreenActivity.this)) {
						callLoginActivity();
					} else {
						handler.postDelayed(this, SPLASH_TIME_OUT_MS);
					}
				}
			}
		};
		handler.postDelayed(splashRunnable, SPLASH_TIME_OUT_MS);

	}

	/**
	 * This method are used for launch the Login Screen
	 */
	private void callLoginActivity() {
		Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
		// NEW_TASK with CLEAR_TASK clears the whole task, this activity included, so Back cannot
		// return to the splash screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	/**
	 * This method are used for launch the DashBoardActivity Screen
	 */
	private void callMainActivity() {
		Intent intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * This method are used for call spot booking activity
	 *
	 * @param data data that send from the intent
	 */
	private void callSpotBookingActivity(Intent data) {
		Intent intent = new Intent(SplashScreenActivity.this, SpotCabBooking.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Forwards the original intent's data URI, which carries the "geo" data checked above.
		intent.setData(data.getData());
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending navigation so a destroyed activity never starts a new screen.
		handler.removeCallbacks(splashRunnable);
	}

}
