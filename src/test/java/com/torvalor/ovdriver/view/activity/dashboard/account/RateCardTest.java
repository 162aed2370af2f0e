package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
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
        AppInstance.setDriverUpdatedLocation(app, here);
        RateCardActivity screen = AccountScreens.openFromDrawer(R.id.nav_rate_card, RateCardActivity.class);
        TextView cabType = screen.findViewById(R.id.cabtype);
        AppTestSupport.waitFor(() -> "Sedan".contentEquals(cabType.getText()));
        String rs = app.getString(R.string.Rs);
        assertEquals(rs + "60.0", ((TextView) screen.findViewById(R.id.base_fare)).getText().toString());
        assertEquals(rs + "1.5", ((TextView) screen.findViewById(R.id.fare_per_minute)).getText().toString());
        assertEquals(rs + "14.0", ((TextView) screen.findViewById(R.id.fare_per_kilometer)).getText().toString());
    }
}
