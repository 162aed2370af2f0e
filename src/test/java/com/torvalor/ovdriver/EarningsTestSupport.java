package com.torvalor.ovdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/**
 * Signs the seed driver in as login leaves it (token, uid pref, driver, cab, app settings) and
 * opens the dashboard, for the earnings and payments tests.
 */
public final class EarningsTestSupport {

    public static final String UID = "Q9x2LmT7vKc4RbN8sWd1";
    public static final String CAB = "CAB7hT3kLp9QwZ2mXv5n";

    private EarningsTestSupport() {
    }

    /** Starts the stand-ins, changes the stored driver's fields if given, then signs the driver in. */
    public static Application signIn(Map<String, Object> driverChanges) {
        Application app = AppTestSupport.start();
        if (driverChanges != null) {
            FirestoreData.update("global_drivers/" + UID, driverChanges);
        }
        FirebaseAuth.getInstance().signInWithCustomToken("custom:" + UID);
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", UID, app);
        JsonObject settings = new JsonObject();
        settings.add("data", new Gson().toJsonTree(FirestoreData.get("global_appSettings/driverAppSettings")));
        AppPreferencesManager.putString("settingsGet", settings.toString(), app);
        AppInstance.getAppInstance().setAppSetting(null);
        Driver[] driver = new Driver[1];
        CabDetails[] cab = new CabDetails[1];
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("global_drivers").document(UID).get().addOnSuccessListener(s -> driver[0] = s.toObject(Driver.class));
        db.collection("global_cabs").document(CAB).get().addOnSuccessListener(s -> cab[0] = s.toObject(CabDetails.class));
        AppTestSupport.waitFor(() -> driver[0] != null && cab[0] != null);
        AppInstance.setAppDriverInstance(driver[0], app);
        AppInstance.setCabDetailsInstance(cab[0], app);
        return app;
    }

    public static ActivityController<DashBoardActivity> dashboard() {
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The section the dashboard shows, once it is of the given type. */
    public static <T extends Fragment> T section(DashBoardActivity activity, Class<T> type) {
        AppTestSupport.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_container));
    }
}
