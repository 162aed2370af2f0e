/*
 * Robolectric tests of the place search screen that spot booking opens for the drop location.
 * Typed text is matched through the shadow geocoder against the seed places. Picking a row
 * finishes the screen with RESULT_OK and a Place extra keyed by the head_places string; some picks
 * are also stored under app_savedPlaces. One test reaches the screen through SpotCabBooking after
 * verifying a customer. The others launch it directly with open(), which supplies the pick-up
 * place and title as the booking screen does. Further tests cover text that is too short or too
 * long, a place missing from the backend, the set-on-map button and back.
 */
package com.torvalor.ovdriver.view.activity.spotbooking.placeautocomplete;

import static com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotBookingSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.firestore.FirestoreData;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.spotbooking.ShadowPlaceGeocoder;
import com.torvalor.ovdriver.view.activity.trip.spotbooking.SpotCabBooking;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class PlacesSearchActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // toBackground in tearDown undoes this online start after each test.
        app = startOnline();
    }

    @After
    public void tearDown() {
        toBackground();
    }

    @Test
    public void destinationIsFoundByNameAndSavedByTheBackend() {
        SpotCabBooking booking = AppTestSupport.launch(new Intent(app, SpotCabBooking.class), SpotCabBooking.class);
        // The destination bar is tapped after the customer is verified. The intent it starts is
        // then launched as the search screen.
        verifyCustomer(booking, "9123456780");
        booking.findViewById(R.id.destinationAddressBar).performClick();
        PlacesSearchActivity screen = AppTestSupport.launch(shadowOf(booking).getNextStartedActivity(), PlacesSearchActivity.class);

        // "Forum" is five characters, and among the seed places only "Forum Mall, …" contains it,
        // so exactly one row is expected.
        AutoCompleteTextView field = type(screen, "Forum");
        AppTestSupport.waitFor(() -> field.getAdapter().getCount() == 1);
        // A row carries the place name as its primary text and the address as its secondary text.
        PlacesDataDetails row = (PlacesDataDetails) field.getAdapter().getItem(0);
        assertEquals("Forum Mall", row.getPrimaryText());
        assertEquals("Hosur Road, Koramangala, Bengaluru, Karnataka 560029, India", row.getSecondaryText());
        pickRow(field, 0);
        AppTestSupport.waitFor(screen::isFinishing);

        // The returned Place keeps the row's id. Its coordinates are expected to match the seed
        // entry for Forum Mall.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Place place = shadowOf(screen).getResultIntent().getParcelableExtra(app.getString(R.string.head_places));
        assertEquals("Forum Mall", place.getName());
        assertEquals(row.getPlaceId(), place.getId());
        assertEquals(new LatLng(12.9346, 77.6113), place.getLatLng());
        // The backend saves the pick under the row's place id and records which driver saved it.
        Map<String, Object> saved = FirestoreData.get("app_savedPlaces/" + row.getPlaceId());
        assertEquals(DriverDevice.DRIVER, saved.get("savedBy"));
    }

    // ---- rules of the search screen ----

    @Test
    public void onlyThreeToTenCharactersSearch() {
        PlacesSearchActivity screen = open();
        // Two characters are expected to show the minimum-length message and search nothing.
        AutoCompleteTextView field = type(screen, "Fo");
        // Idling the main looper for 500 ms lets any pending search run before the row count is
        // read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.min_char_limit_msg).getVisibility());
        assertEquals(0, field.getAdapter().getCount());

        // This text is 22 characters long; it is expected to be refused with the wrong-location
        // toast and still give no rows.
        type(screen, "Forum Mall Koramangala");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(app.getString(R.string.wrong_location_err_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, field.getAdapter().getCount());
    }

    @Test
    public void placeTheBackendCannotResolveIsFetchedFromPlaces() {
        // The shadow geocoder reads the seed file, not FirestoreData, so the row still appears
        // after the backend document is deleted. The picked Place must then come without the
        // backend, and nothing is written to app_savedPlaces.
        FirestoreData.delete("global_places/lalbagh");
        PlacesSearchActivity screen = open();
        AutoCompleteTextView field = type(screen, "lalbagh");
        AppTestSupport.waitFor(() -> field.getAdapter().getCount() == 1);
        pickRow(field, 0);
        AppTestSupport.waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Place place = shadowOf(screen).getResultIntent().getParcelableExtra(app.getString(R.string.head_places));
        assertEquals("Lalbagh Botanical Garden", place.getName());
        assertEquals(new LatLng(12.9507, 77.5848), place.getLatLng());
        assertTrue(FirestoreData.documentIds("app_savedPlaces").isEmpty());
    }

    @Test
    public void setOnMapReturnsTheFlagWithThePlaceGiven() {
        PlacesSearchActivity screen = open();
        // The pin button finishes at once. It returns the set_location_on_map flag together with
        // the pick-up place that open() passed in.
        screen.findViewById(R.id.set_location_by_pin).performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(result.getBooleanExtra(app.getString(R.string.set_location_on_map), false));
        Place given = result.getParcelableExtra(app.getString(R.string.head_places));
        assertEquals("MG Road Metro Station", given.getName());
    }

    @Test
    public void backCancelsWithoutAPlace() {
        PlacesSearchActivity screen = open();
        // Back finishes with RESULT_CANCELED and no result intent at all, so a caller must not
        // expect a Place.
        screen.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());
    }

    /** The search screen as spot booking opens it: the pick-up place and the drop-location title. */
    private PlacesSearchActivity open() {
        // MG_ROAD_LAT and MG_ROAD_LNG come from the SpotBookingSupport static import.
        Place source = Place.builder().setName("MG Road Metro Station")
                .setAddress("MG Road Metro Station, Mahatma Gandhi Road, Shivaji Nagar, Bengaluru, Karnataka 560001, India")
                .setLatLng(new LatLng(MG_ROAD_LAT, MG_ROAD_LNG)).build();
        // The extras are keyed by string resources, the same keys the screen reads.
        Intent intent = new Intent(app, PlacesSearchActivity.class)
                .putExtra(app.getString(R.string.head_places), source)
                .putExtra(app.getString(R.string.title), app.getString(R.string.hint_enter_drop_location));
        return AppTestSupport.launch(intent, PlacesSearchActivity.class);
    }

    /**
     * Replaces the field's whole text rather than appending. The field is returned so the caller
     * can read its adapter.
     */
    private static AutoCompleteTextView type(PlacesSearchActivity screen, String text) {
        AutoCompleteTextView field = screen.findViewById(R.id.search_et);
        field.setText(text);
        return field;
    }
}
