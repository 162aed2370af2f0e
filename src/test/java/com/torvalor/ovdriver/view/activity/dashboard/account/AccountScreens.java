package com.torvalor.ovdriver.view.activity.dashboard.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.torvalor.ovdriver.AppTestSupport;
import com.torvalor.ovdriver.DriverDevice;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Test helpers for the account screens: the seed driver signed in as login leaves it, the drawer, views. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Signs the seed driver in and caches driver and cab from the backend as login does; online status as given (0 online, -1 offline). */
    public static Driver signIn(Context ctx, int onlineStatus) {
        FirebaseAuth.getInstance().signInWithCustomToken("custom:" + DriverDevice.DRIVER);
        shadowOf(Looper.getMainLooper()).idle();
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", DriverDevice.DRIVER, ctx);
        AppPreferencesManager.putInt("DRIVER_ONLINE_STATUS", onlineStatus, ctx);
        Object[] reply = AppTestSupport.fetch(listener -> new HomeRepository().doGetDriverData(DriverDevice.DRIVER, listener, 1));
        DriverResponse.Data data = ((DriverResponse) reply[0]).getData();
        AppInstance.setAppDriverInstance(data.getDriver(), ctx);
        AppInstance.setCabDetailsInstance(data.getCab(), ctx);
        return data.getDriver();
    }

    /** Opens the dashboard, taps a drawer entry and starts the screen it opens. */
    public static <T extends Activity> T openFromDrawer(int itemId, Class<T> screen) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        Intent next = AppTestSupport.nextStarted(screen);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(next, screen);
    }

    /** Lets the screens' one-second tap guards pass. */
    public static void passTapGuard() {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** All views of a type under a root, in layout order. */
    public static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Lays a list out so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
