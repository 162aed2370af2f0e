/*
 * Shows a small draggable view over other apps while the driver is online. When that view is
 * tapped while the app is in the background, it restarts the app from its splash screen.
 * createWidgets must run first: it inflates the view, stores the overlay window type in
 * LAYOUT_FLAG, adds the view to the window manager and installs the touch handler.
 * setWindowManagerLayout and removeWidget then work on that same view and flag. removeWidget
 * detaches the view and clears the field, which is also what a drag does once the view is found
 * detached.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import timber.log.Timber;

public class DriverOnlineFloatingWidget {
    public static final String TAG = DriverOnlineFloatingWidget.class.getSimpleName();
    private static DriverOnlineFloatingWidget instance;
    private final Context mContext;
    View mFloatingWidgetForDriverOnline;
    private WindowManager mWindowManager;
    /**
     * Window type chosen in createWidgets and reused by setWindowManagerLayout; it stays 0 until
     * createWidgets runs.
     */
    private int LAYOUT_FLAG;

    private DriverOnlineFloatingWidget() {
        mContext = OVApplication.getInstance();
    }

    public static DriverOnlineFloatingWidget getInstance(){
        if(instance == null){
            instance = new DriverOnlineFloatingWidget();
        }

        return instance;
    }

    public void createWidgets(){
        mFloatingWidgetForDriverOnline = LayoutInflater.from(mContext).inflate(R.layout.floating_widget_driver_online_only, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY for windows drawn over other
            // apps; older versions take TYPE_PHONE.
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER;
        params.x = 200;
        params.y = 400;

        mWindowManager = (WindowManager) OVApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mFloatingWidgetForDriverOnline, params);

        // Replaces the params just added with fresh WRAP_CONTENT ones that have default gravity
        // and no offset. The params object captured by the touch handler below keeps CENTER
        // gravity and the 200, 400 offset, and the first drag applies it again.
        setWindowManagerLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mFloatingWidgetForDriverOnline.findViewById(R.id.parentLayout).setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private int initialTouchX;
            private int initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = params.x;
                        initialY = params.y;
                        // Raw coordinates are relative to the screen, so the drag delta stays
                        // correct while the window itself moves under the finger.
                        initialTouchX = (int) event.getRawX();
                        initialTouchY = (int) event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!OVApplication.getInstance().isAppInForeground()) {

                            float deltaX = event.getRawX() - initialTouchX;
                            float deltaY = event.getRawY() - initialTouchY;
                            // Movement under 5 pixels on both axes counts as a tap. For example,
                            // down at (100, 300) and up at (103, 302) gives deltas 3 and 2 and
                            // starts the splash screen; taps are ignored while the app is in the
                            // foreground.
                            if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                                // it was a click
                                //Start activity
                                Intent appLaunchIntent = new Intent(mContext, SplashScreenActivity.class);
                                // NEW_TASK is needed to start an activity from the application
                                // context, and CLEAR_TASK makes the splash screen the only
                                // activity of that task.
                                appLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mContext.startActivity(appLaunchIntent);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The new position is the start position plus the finger's travel: a start
                        // x of 200 with the touch moving from 100 to 160 gives x 260.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        // A drag on a view that is no longer attached removes the view instead of
                        // updating its layout.
                        if (mFloatingWidgetForDriverOnline != null && mFloatingWidgetForDriverOnline.isAttachedToWindow())
                            mWindowManager.updateViewLayout(mFloatingWidgetForDriverOnline, params);
                        else
                            removeWidget();

                        return true;
                }
                return false;
            }
        });
    }

    private void setWindowManagerLayout(int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width,
                height,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // to handle inner Touch event you just need to remove this flag. And WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL this flag. They are two different flags.
                PixelFormat.TRANSLUCENT);
        mWindowManager.updateViewLayout(mFloatingWidgetForDriverOnline, params);
    }

    public void removeWidget() {
        Timber.log(Log.VERBOSE, TAG + " -> removeWidget -> " + mFloatingWidgetForDriverOnline);
        if (mFloatingWidgetForDriverOnline != null) {
            // Uses a window manager fetched from the stored context rather than mWindowManager.
            // The field is cleared only after the view is removed, so a later call does nothing.
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            if (windowManager != null) {
                windowManager.removeView(mFloatingWidgetForDriverOnline);
                mFloatingWidgetForDriverOnline = null;
                Timber.log(Log.VERBOSE, TAG + " -> removeWidget success");
            }
        }
    }
}
