package com.torvalor.ovdriver.view.fragment.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkInfo;

import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.GeoPoint;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeMapFragmentTest {

    private Application app;

    @Before
    public void setUp() {
        app = DriverDevice.start();
    }

    @After
    public void tearDown() throws Exception {
        DriverDevice.stop();
    }

    @Test
    public void goesOnlineThenOffline() throws Exception {
        ActivityController<DashBoardActivity> controller = DriverDevice.goOnline();
        DashBoardActivity dashboard = controller.get();
        SwitchCompat onlineSwitch = dashboard.findViewById(R.id.simpleSwitch);

        assertTrue(onlineSwitch.isChecked());
        assertEquals(0, AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app));
        Map<String, Object> cab = FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER);
        assertNotNull(cab);
        assertEquals(1L, cab.get("driverCabPreference"));
        assertEquals(Boolean.TRUE, FirestoreData.get("global_drivers/" + DriverDevice.DRIVER).get("isOnline"));
        List<WorkInfo> tracking = OVApplication.getInstance().getAppWorkManager()
                .getWorkInfosForUniqueWork("DriverLocationUpdateInitiatorWorker").get();
        assertEquals(WorkInfo.State.RUNNING, tracking.get(0).getState());

        DriverDevice.tapOnlineSwitch(dashboard);
        AppTestSupport.waitFor(() -> AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", app) == -1);

        assertFalse(onlineSwitch.isChecked());
        assertNull(FirestoreData.get("app_availableCabs/" + DriverDevice.DRIVER));
        assertFalse(DriverOnlineOfflineStatusManager.isDriverLocationTrackStarted);
        assertTrue(OVApplication.getInstance().getAppWorkManager()
                .getWorkInfosForUniqueWork("DriverLocationUpdateInitiatorWorker").get().get(0).getState().isFinished());
    }
}
