/*
 * Reacts to a customer-cancelled booking broadcast by raising music volume to maximum, looping a
 * cancellation sound and showing a non-focusable overlay with the pickup and drop addresses. The
 * overlay is added at wrap-content size and then at once resized to fill the screen. It closes
 * when a timeout from the app settings elapses or when the user taps the go-to-application button.
 * Closing marks the app as not on a trip, shrinks and removes the overlay, stops and releases the
 * player, and opens the splash screen. The fields carry the overlay, window manager, player and
 * handler between these steps, so createWidgets must run before any close.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.view.activity.SplashScreenActivity;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

public class CancelBookingReceiver extends BroadcastReceiver {
    private Handler mCancelBookingHandler;
    private MediaPlayer mp;
    private WindowManager mWindowManager;
    /**
     * Set in createWidgets and reused by setWindowManagerLayout, so the resized params keep the
     * same window type as the added view.
     */
    private int LAYOUT_FLAG;
    private String pickupAddress, dropAddress;

    View mFloatingWidgetForBookingCancel;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared case-insensitively, and any other action leaves the receiver
        // doing nothing.
        if ("CANCEL_BOOKING_BY_CUSTOMER".equalsIgnoreCase(intent.getAction())) {
            pickupAddress = intent.getStringExtra("pickupAddress");
            dropAddress = intent.getStringExtra("dropAddress");

            /*Increase volume to maximum level*/
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Flags of 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0
            );
            mp = MediaPlayer.create(context, R.raw.cancel_booking);
            // Looping keeps the sound playing until closeCancelBookingDialog stops and releases
            // the player.
            mp.setLooping(true);
            mp.start();

            /*Create floating window*/
            createWidgets(context);
        }
    }

    /**
     * Create floating widget
     *
     * @param context -> context var
     */
    private void createWidgets(Context context) {
        mFloatingWidgetForBookingCancel = LayoutInflater.from(context).inflate(R.layout.booking_cancel_dialog, null);
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android 8.0 (API 26) on, and older
        // versions fall back to TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }


        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //Specify the view position
        params.gravity = Gravity.CENTER;
        // These offsets only affect the first layout, because setWindowManagerLayout builds fresh
        // params without gravity, x or y.
        params.x = 200;
        params.y = 400;

        //Add the view to the window
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mWindowManager.addView(mFloatingWidgetForBookingCancel, params);
        // updateViewLayout needs a view that is already attached, so this resize to full screen
        // must follow addView.
        setWindowManagerLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        mCancelBookingHandler = new Handler();
        setDataInView();

        // The setting is in seconds and the 1000L multiplier turns it into milliseconds as a long,
        // so 30 becomes 30000 ms without int overflow.
        mCancelBookingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeCancelBookingDialog(context);
            }
        }, AppInstance.getAppInstance().getAppSetting().getBookingCancelRequestResponseTimeout() * 1000L);

        mFloatingWidgetForBookingCancel.findViewById(R.id.btn_go_to_application).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the pending timeout so the close steps do not run a second time after
                // the button tap.
                if (mCancelBookingHandler != null) mCancelBookingHandler.removeCallbacksAndMessages(null);
                closeCancelBookingDialog(context);
            }
        });
    }

    /**
     * @param context -> context var
     */
    private void closeCancelBookingDialog(Context context) {
        OVApplication.getInstance().setOnTrip(false);
        setWindowManagerLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mFloatingWidgetForBookingCancel.findViewById(R.id.cancel_booking_layout).setVisibility(View.GONE);
        if (mFloatingWidgetForBookingCancel != null) mWindowManager.removeViewImmediate(mFloatingWidgetForBookingCancel);
        mp.stop();
        mp.release();
        mp = null;

        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
        // context rather than an Activity.
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Set data to view
     */
    private void setDataInView() {
        ((TextView) mFloatingWidgetForBookingCancel.findViewById(R.id.pickup_customer_address)).setText(pickupAddress);
        ((TextView) mFloatingWidgetForBookingCancel.findViewById(R.id.destination_customer_address)).setText(dropAddress);
    }

    /**
     * @param width  width
     * @param height height
     */
    private void setWindowManagerLayout(int width, int height) {
        final WindowManager.LayoutParams updateParams = new WindowManager.LayoutParams(width,
                height,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mWindowManager.updateViewLayout(mFloatingWidgetForBookingCancel, updateParams);
    }
}
