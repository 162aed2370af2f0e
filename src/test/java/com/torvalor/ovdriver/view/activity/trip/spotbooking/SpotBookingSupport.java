package com.torvalor.ovdriver.view.activity.trip.spotbooking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.Gson;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.OVMessageBottomSheet;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.spotbooking.MobileVerificationFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The state spot booking starts from: the seed driver signed in as login leaves him, online (what going
 * online leaves: pref DRIVER_ONLINE_STATUS 0 and a stored location, here at MG Road Metro Station) with GPS on.
 */
public final class SpotBookingSupport {

    public static final double MG_ROAD_LAT = 12.9755, MG_ROAD_LNG = 77.6069;

    private SpotBookingSupport() {
    }

    public static Application startOnline() {
        Application app = AppTestSupport.start();
        FirebaseAuth.getInstance().signInWithCustomToken("custom:" + DriverDevice.DRIVER);
        shadowOf(Looper.getMainLooper()).idle();
        Gson gson = new Gson();
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", DriverDevice.DRIVER, app);
        AppInstance.setAppDriverInstance(gson.fromJson(gson.toJsonTree(FirestoreData.get("global_drivers/" + DriverDevice.DRIVER)), Driver.class), app);
        AppInstance.setCabDetailsInstance(gson.fromJson(gson.toJsonTree(FirestoreData.get("global_cabs/" + DriverDevice.CAB)), CabDetails.class), app);
        AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", 0, app);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(MG_ROAD_LAT);
        location.setLongitude(MG_ROAD_LNG);
        location.setTime(System.currentTimeMillis());
        AppInstance.setDriverUpdatedLocation(app, location);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return app;
    }

    /**
     * Ends the test as the app going to the background: the process lifecycle (one per run) steps back
     * to CREATED now, while this test's app still holds what it registered on start.
     */
    public static void toBackground() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    public static MobileVerificationFragment sheet(SpotCabBooking screen) {
        return DriverDevice.find(screen, MobileVerificationFragment.class);
    }

    /** Types the number into the mobile-number sheet and taps verify. */
    public static void enterMobile(SpotCabBooking screen, String number) {
        MobileVerificationFragment sheet = sheet(screen);
        ((EditText) sheet.getDialog().findViewById(R.id.input_mobile)).setText(number);
        sheet.getDialog().findViewById(R.id.spotBookingMobileVerification).performClick();
    }

    /** Enters the number, waits for the customer and for the source named from the driver's location. */
    public static void verifyCustomer(SpotCabBooking screen, String number) {
        enterMobile(screen, number);
        AppTestSupport.waitFor(() -> sheet(screen) == null && text(screen, R.id.sourceAddressBar).equals("MG Road Metro Station"));
    }

    /** A tap on a row of the field's drop-down list (the list shows the field's adapter). */
    public static void pickRow(AutoCompleteTextView field, int position) {
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    public static GoogleMap map(SpotCabBooking screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        AppTestSupport.waitFor(() -> map[0] != null);
        return map[0];
    }

    public static String text(SpotCabBooking screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static boolean visible(SpotCabBooking screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The message of the message sheet on the screen, or null. */
    public static String messageSheet(SpotCabBooking screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OVMessageBottomSheet && f.getView() != null) {
                return ((TextView) f.getView().findViewById(R.id.message)).getText().toString();
            }
        }
        return null;
    }

    public static List<Map<String, Object>> customersWithMobile(String mobile) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : FirestoreData.documentIds("global_customers")) {
            Map<String, Object> c = FirestoreData.get("global_customers/" + id);
            if (mobile.equals(c.get("mobileNumber"))) found.add(c);
        }
        return found;
    }
}
