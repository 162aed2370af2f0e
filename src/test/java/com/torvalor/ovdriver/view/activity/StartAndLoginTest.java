/*
 * Drives start-up and login through the real activities against the local backend. It covers the
 * splash route with and without a stored driver or a network, OTP login of the seed driver, the
 * empty-number and wrong-OTP errors, registration of an unknown number, and logout from the
 * dashboard drawer. sendOtp waits until the OTP field appears, so verifyOtp must follow it.
 * verifyOtp only taps, and each caller then waits for its own outcome. BackendServer.lastOtp
 * returns the code the backend issued, so a test can type the real code or a different one on
 * purpose.
 */
package com.torvalor.ovdriver.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreData;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.databinding.ActivityRegisterBinding;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.documents_upload.UploadDocumentsActivity;
import com.torvalor.ovdriver.view.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * The mobile number the backend knows as the seed driver; other numbers lead to registration.
     */
    private static final String KNOWN_MOBILE = "9876543210";

    @Before
    public void setUp() {
        AppTestSupport.start();
    }

    @Test
    public void splashWithoutDriverOpensLogin() {
        // With no stored driver id the splash goes to login; null means no launch intent data.
        assertEquals(LoginActivity.class.getName(), AppTestSupport.splashRoute(null).getComponent().getClassName());
    }

    @Test
    public void splashStartedOfflineOpensLoginOnceTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the splash starts nothing, so splashRoute returns null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(AppTestSupport.splashRoute(null));

        // Restoring the saved network and advancing the looper one second lets the waiting splash
        // go on to login without being relaunched.
        shadowOf(cm).setActiveNetworkInfo(network);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void knownDriverLogsInByOtpToTheDashboard() {
        LoginActivity login = loginKnownDriver();

        Intent next = AppTestSupport.nextStarted();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // A finished login stores the driver id in preferences and caches the cab with its
        // registration number.
        assertEquals(DriverDevice.DRIVER, AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", login));
        assertEquals("KA01AB1234", AppInstance.getCabDetailsInstance(login).getRegistrationNo());
        // With a stored driver the splash now opens the dashboard.
        assertEquals(DashBoardActivity.class.getName(), AppTestSupport.splashRoute(null).getComponent().getClassName());
    }

    @Test
    public void emptyMobileNumberAndWrongOtpAreShownToTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Next with an empty number field only shows a toast; no OTP field appears.
        login.findViewById(R.id.btn_next).performClick();
        assertEquals(login.getString(R.string.err_empty_mobile_no), ShadowToast.getTextOfLatestToast());

        sendOtp(login, KNOWN_MOBILE);
        String otp = BackendServer.lastOtp(KNOWN_MOBILE);
        // Chooses a code certain to differ from the issued one: 111111 when the backend issued
        // 000000, otherwise 000000.
        verifyOtp(login, otp.equals("000000") ? "111111" : "000000");
        // Waits for a toast newer than the empty-number one, which is the backend's rejection of
        // the code.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(login.getString(R.string.err_empty_mobile_no)));
        // The OTP field still being there and no stored driver id show the login did not finish.
        assertNotNull(login.findViewById(R.id.input_otp));
        assertEquals(null, AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", login));
    }

    @Test
    public void newDriverRegistersAfterOtpAndGoesToDocumentUpload() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        sendOtp(login, "9000000001");
        verifyOtp(login, BackendServer.lastOtp("9000000001"));
        // An unknown number reaches the registration form after its OTP is verified.
        AppTestSupport.waitFor(() -> login.findViewById(R.id.btn_register) != null);

        // findBinding on a view inside the form returns the form's data binding, through which the
        // name and email fields are filled.
        ActivityRegisterBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.btn_register));
        form.inputFirstName.setText("Asha");
        form.inputLastName.setText("Rao");
        form.inputEmail.setText("asha@example.com");
        login.findViewById(R.id.btn_register).performClick();
        // Without the terms box ticked, register only shows a toast.
        assertEquals(login.getString(R.string.err_check_terms_and_conditions), ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.terms_and_condition)).setChecked(true);
        login.findViewById(R.id.btn_register).performClick();
        // Registration is complete once the new driver is cached. Only then are the upload screen,
        // the stored first name and the assigned cab id checked.
        AppTestSupport.waitFor(() -> AppInstance.getAppDriverInstance(login) != null);
        assertEquals(UploadDocumentsActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        String driverId = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", login);
        assertEquals("Asha", FirestoreData.get("global_drivers/" + driverId).get("firstName"));
        assertNotNull(AppInstance.getCabDetailsInstance(login).getCabId());
    }

    @Test
    public void logoutFromTheDashboardReturnsToLogin() {
        DashBoardActivity dashboard = loginKnownDriverToDashboard();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // performIdentifierAction runs the logout entry as a tap on the drawer item would.
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout is asynchronous; the cleared driver id marks its end, after which login, sign-out
        // and the cleared cache are checked.
        AppTestSupport.waitFor(() -> AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", dashboard) == null);

        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AppInstance.getAppDriverInstance(dashboard));
    }

    /** Logs the seed driver in through the login screen and opens the dashboard it leads to. */
    static DashBoardActivity loginKnownDriverToDashboard() {
        loginKnownDriver();
        // Launches the exact intent the login started, so the dashboard gets whatever extras login
        // put in it; idling then runs the dashboard's posted start-up work.
        DashBoardActivity dashboard = AppTestSupport.launch(AppTestSupport.nextStarted(), DashBoardActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Logs the seed driver in through the login screen, until the app keeps the driver. */
    private static LoginActivity loginKnownDriver() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        sendOtp(login, KNOWN_MOBILE);
        verifyOtp(login, BackendServer.lastOtp(KNOWN_MOBILE));
        // Login counts as done only once the driver object is cached, not when the OTP is sent.
        AppTestSupport.waitFor(() -> AppInstance.getAppDriverInstance(login) != null);
        return login;
    }

    static void sendOtp(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.input_mobile)).setText(mobile);
        login.findViewById(R.id.btn_next).performClick();
        // The OTP field appearing is the sign the backend accepted the send.
        AppTestSupport.waitFor(() -> login.findViewById(R.id.input_otp) != null);
    }

    static void verifyOtp(Activity login, String otp) {
        ((EditText) login.findViewById(R.id.input_otp)).setText(otp);
        login.findViewById(R.id.btn_verify).performClick();
    }
}
