package com.torvalor.ovdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirestoreData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.view.activity.dashboard.DashBoardActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Signs the seed driver in as login leaves it (token, uid pref, driver, cab, app settings) and
 * opens the dashboard, for the earnings and payments tests.
 */
public final class EarningsTestSupport {

    private EarningsTestSupport() {
    }

    /** Starts the stand-ins, changes the stored driver's fields if given, then signs the driver in. */
    public static Application signIn(Map<String, Object> driverChanges) {
        Application app = AppTestSupport.start();
        if (driverChanges != null) {
            FirestoreData.update("global_drivers/" + DriverDevice.DRIVER, driverChanges);
        }
        DriverDevice.signIn(app, DriverDevice.DRIVER);
        JsonObject settings = new JsonObject();
        settings.add("data", new Gson().toJsonTree(FirestoreData.get("global_appSettings/driverAppSettings")));
        AppPreferencesManager.putString("settingsGet", settings.toString(), app);
        AppInstance.getAppInstance().setAppSetting(null);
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

    /** The dialog fragment of the given type, once it is shown. */
    public static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        AppTestSupport.waitFor(() -> DriverDevice.find(fm, type) != null);
        return DriverDevice.find(fm, type);
    }

    /** Taps a view as a user would, a little after the last tap (screens ignore taps within a second). */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field and picks the date (month 1-12) in the date picker it opens. */
    public static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            measureAndLayout(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag up on a list, then a layout pass: the list's scroll listener sees its end reached. */
    public static void dragToEnd(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.getAdapter().notifyDataSetChanged();
        measureAndLayout(list);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A layout pass of the list, 1080 px wide and as tall as its rows. */
    private static void measureAndLayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
