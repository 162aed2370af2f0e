/*
 * Robolectric tests for the rate card screen. With a stored driver location inside a city that has
 * a card, the screen shows the cab type and three fares, each prefixed by the Rs string. With no
 * stored location it toasts a request to come online. With a location for which no card loads, it
 * toasts the failure message and leaves the base fare empty.
 */
package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateCardTest {

    private Application app;

    @Before
    public void setUp() {
        app = AppTestSupport.start();
        AccountScreens.signIn(app, -1);
    }

    @Test
    public void rateCardOfTheCabTypeInTheCurrentCityShown() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        // The location is stored before the screen opens, and the fares that follow depend on it.
        AppInstance.setDriverUpdatedLocation(app, here);
        RateCardActivity screen = AccountScreens.openFromDrawer(R.id.nav_rate_card, RateCardActivity.class);
        TextView cabType = screen.findViewById(R.id.cabtype);
        // The fares are read only after the cab type has appeared.
        AppTestSupport.waitFor(() -> "Sedan".contentEquals(cabType.getText()));
        String rs = app.getString(R.string.Rs);
        // Fares print as doubles, so whole amounts keep a .0 while the per-minute fare shows 1.5.
        assertEquals(rs + "60.0", ((TextView) screen.findViewById(R.id.base_fare)).getText().toString());
        assertEquals(rs + "1.5", ((TextView) screen.findViewById(R.id.fare_per_minute)).getText().toString());
        assertEquals(rs + "14.0", ((TextView) screen.findViewById(R.id.fare_per_kilometer)).getText().toString());
    }
    @Test
    public void noStoredLocationOrNoCardForTheCityToldToTheDriver() {
        // setUp stores no location, so the toast is checked right after opening, with no wait.
        AccountScreens.openFromDrawer(R.id.nav_rate_card, RateCardActivity.class);
        assertEquals(app.getString(R.string.msg_come_online_for_fetching_current_city), ShadowToast.getTextOfLatestToast());

        Location elsewhere = new Location(LocationManager.GPS_PROVIDER);
        elsewhere.setLatitude(19.0760);
        elsewhere.setLongitude(72.8777);
        AppInstance.setDriverUpdatedLocation(app, elsewhere);
        RateCardActivity screen = AppTestSupport.launch(new Intent(app, RateCardActivity.class), RateCardActivity.class);
        AppTestSupport.waitFor(() -> app.getString(R.string.err_firestore_call_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The base fare stays an empty string when no card is found.
        assertEquals("", ((TextView) screen.findViewById(R.id.base_fare)).getText().toString());
    }
}
