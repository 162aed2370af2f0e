/*
 * Checks when the dashboard starts the no-connection screen and how that screen leaves, under
 * Robolectric. One test cuts the network through shadowed connectivity and a system broadcast,
 * then presses retry before and after restoring it. The other feeds a mocked location to the
 * location update handler and checks that the same screen opens in its mock-location form only
 * once. Started activities are read back through AppTestSupport and launched by the test to
 * inspect their views.
 */
package com.torvalor.ovdriver.view.activity.nointernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.InitiateLocationUpdateRequestToServer;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;
import com.torvalor.ovdriver.view.activity.dashboard.account.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
    }

    /** Switches the network and sends the system's connectivity broadcast. */
    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The detailed state and the plain state both follow the flag, on a Wi-Fi network marked
        // available.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The same info is set as the active network and for Wi-Fi, so a check through either call
        // sees the same state.
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        // The app reacts to the broadcast; idling the main looper lets the receivers run before
        // the test looks for started activities.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retryOnceTheNetworkIsBackReturnsToTheDashboard() {
        AccountScreens.signIn(app, -1);
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        network(false);
        // Losing the network while the dashboard is up must start the no-connection screen.
        Intent lost = AppTestSupport.nextStarted(NoInternetConnectionActivity.class);
        NoInternetConnectionActivity screen = AppTestSupport.launch(lost, NoInternetConnectionActivity.class);
        assertEquals(app.getString(R.string.err_no_network_connection),
                ((TextView) screen.findViewById(R.id.dialogMessageText)).getText().toString());

        screen.findViewById(R.id.dialogButtonRetry).performClick();
        // Retrying while still offline starts nothing.
        assertNull(AppTestSupport.nextStarted(DashBoardActivity.class));

        network(true);
        screen.findViewById(R.id.dialogButtonRetry).performClick();
        Intent back = AppTestSupport.nextStarted(DashBoardActivity.class);
        // Only the clear-task bit is required; other flags may be set alongside it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void mockLocationScreenShownOnceWhileVisible() {
        AccountScreens.signIn(app, 0);
        Robolectric.buildActivity(DashBoardActivity.class).setup();
        // Robolectric's media player needs media info for each data source; returning default info
        // for any source lets a player the app sets up accept its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Location fake = new Location(LocationManager.GPS_PROVIDER);
        fake.setLatitude(12.9716);
        fake.setLongitude(77.5946);
        // The fix is marked as coming from a mock provider, the condition this test exercises.
        fake.setMock(true);
        InitiateLocationUpdateRequestToServer locations = new InitiateLocationUpdateRequestToServer(app);
        locations.onNewLocation(fake);
        Intent shown = AppTestSupport.nextStarted(NoInternetConnectionActivity.class);
        // The extra switches the screen to its mock-location form, which hides retry, as the check
        // below shows.
        assertTrue(shown.getBooleanExtra("IS_CALL_FROM_MOCK_LOCATION", false));
        NoInternetConnectionActivity screen = AppTestSupport.launch(shown, NoInternetConnectionActivity.class);
        assertEquals(String.format(app.getString(R.string.err_mock_location), "Ravi"),
                ((TextView) screen.findViewById(R.id.dialogMessageText)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.dialogButtonRetry).getVisibility());

        locations.onNewLocation(fake);
        // A second mocked fix while the screen is showing does not start it again.
        assertNull(AppTestSupport.nextStarted(NoInternetConnectionActivity.class));
    }
}
