/*
 * Shows an incoming pickup request as a full-screen window drawn over other apps, then turns the
 * driver's tap or a timeout into a response sent through PickUpReqResponseSender. showDialog
 * builds the window through initWidgetUI and stretches it to full size. It also sets the static
 * visibility flag in DriverOnlineOfflineStatusManager and fills one of three sections (regular,
 * outstation or rental), chosen by booking type. Each section filler starts a looping ringtone,
 * schedules an automatic reject on a Handler after a configured number of seconds, and starts a
 * countdown on the progress bar. Accept, pass and the timeout all end in closeDialog, which resets
 * the shared static flags, releases the ringtone and removes the window.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.app_services.track_driver_online_status.PickUpReqForegroundService;
import com.torvalor.ovdriver.app_services.track_driver_online_status.PickUpReqResponseSender;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request.BookingRequest;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

/**
 * Callback target for the foreground service; each showDialog call inflates a new overlay into the
 * same fields, so one instance tracks one request at a time.
 */
public class PickupRequestFloatingWidget implements PickUpReqForegroundService.ShowPickUpReqDialog {
    /**
     * Supplies the window service, strings and ringtone, and is handed to every response sender
     * call.
     */
    private final Context mContext;

    private LinearLayout mOutstationBookingPickUpRequestLayout, mRentalBookingPickUpRequestLayout;

    /**
     * Created anew in each showDialog and holds the delayed auto-reject runnable; null until then,
     * which is why both button handlers check it before clearing it.
     */
    private Handler mPickRequestRejectHandler ;
    /**
     * Kept so the accept handler can send the booking back along with the accept response.
     */
    private BookingRequest mReceivedBookingRequest;
    private TextView mMessage, mPickUpReqDialogDetailsDistance, mPickUpReqDialogTotalTripDistance, mPickUpReqDialogDetailsEstFare,
            mPickUpReqDialogDetailsLocation, mDestinationReqDialogDetailsLocation, mFloatingWidgetStatusView, mRemainingTime;
    private LinearLayout mRegularBookingPickUpRequestLayout;
    private LinearLayout mPickUpReqDialogTotalTripDistanceLayout;
    private LinearLayout mPickUpReqDialogEstFareLayout;
    private LinearLayout mPickUpReqDialogParentLayout;
    private TextView btnAccepts;
    private TextView btnPass;
    /**
     * Looping ringtone for the current request; each section filler sets it, and closeDialog
     * releases it and sets it back to null.
     */
    MediaPlayer pickUpReqMedia;
    /**
     * Drives the progress bar and remaining-seconds text, ticking every 500 ms.
     */
    private CountDownTimer countDownTimer;
    private ProgressBar progressBar;

    private LinearLayout mOutstationReturnDateTimeLayout;
    private TextView mOutstationType, mOutstationPickUpDateTime, mOutstationReturnDateTime, mOutstationDistance,
            mOutstationPickUpLocation, mOutstationDestinationLocation, mOutstationTotalFare;
    private TextView mRentalPickUpDateTime, mRentalPickUpLocation, mRentalDestinationLocation, mRentalPackageTime, mRentalPackageDistance, mRentalTotalFair;

    private LinearLayout rentalPackageDetailsLayout;

    private View mFloatingWidgetForPickupRequest;
    private View mCollapseView;
    private View mExpandedView;
    private WindowManager mWindowManager;
    /**
     * Window type chosen in initWidgetUI and reused by setWindowManagerLayout, so that method only
     * works after initWidgetUI has run.
     */
    int LAYOUT_FLAG;


    public PickupRequestFloatingWidget(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates the overlay, attaches it to the window manager, looks up every view and wires both
     * buttons. Each call adds another window, so it runs once per shown request, as showDialog
     * does.
     */
    public void initWidgetUI() {

        // to inflate and get layout
        mFloatingWidgetForPickupRequest = LayoutInflater.from(OVApplication.getInstance()).inflate(R.layout.floating_widget_for_pickup_request, null);


        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O on; earlier releases
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }



        // FLAG_NOT_FOCUSABLE sends key input to the window behind, while the overlay still
        // receives touches on its own area.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With centred gravity, x and y are offsets from the centre. These params last only until
        // showDialog calls setWindowManagerLayout, whose new params carry no gravity or offsets.
        params.gravity = Gravity.CENTER;
        params.x = 200;
        params.y = 400;
        params.screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;



        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Attached before any lookup or update; the later updateViewLayout and removeViewImmediate
        // calls need the view to be attached.
        mWindowManager.addView(mFloatingWidgetForPickupRequest, params);

        mCollapseView = mFloatingWidgetForPickupRequest.findViewById(R.id.layoutCollapsed);
        mExpandedView = mFloatingWidgetForPickupRequest.findViewById(R.id.layoutExpanded);

        mRegularBookingPickUpRequestLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.regularBookingPickUpRequestLayout);
        mOutstationBookingPickUpRequestLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationBookingPickUpRequestLayout);
        mRentalBookingPickUpRequestLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalBookingPickUpRequestLayout);

        mMessage = mFloatingWidgetForPickupRequest.findViewById(R.id.message);
        mPickUpReqDialogDetailsDistance = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogDetailsDistance);
        mPickUpReqDialogTotalTripDistance = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogTotalTripDistance);
        mPickUpReqDialogTotalTripDistanceLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogTotalTripDistanceLayout);
        mPickUpReqDialogEstFareLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogEstFareLayout);
        mPickUpReqDialogParentLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogParentLayout);
        mPickUpReqDialogDetailsLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogDetailsLocation);
        mDestinationReqDialogDetailsLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.destinationReqDialogDetailsLocation);
        mPickUpReqDialogDetailsEstFare = mFloatingWidgetForPickupRequest.findViewById(R.id.pickUpReqDialogDetailsEstFare);
        mFloatingWidgetStatusView = mFloatingWidgetForPickupRequest.findViewById(R.id.floatingWidgetStatusView);


        mOutstationReturnDateTimeLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationReturnDateTimeLayout);
        mOutstationType = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationType);
        mOutstationPickUpDateTime = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationPickUpDateTime);
        mOutstationReturnDateTime = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationReturnDateTime);
        mOutstationDistance = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationDistance);
        mOutstationPickUpLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationPickUpLocation);
        mOutstationDestinationLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationDestinationLocation);
        mOutstationTotalFare = mFloatingWidgetForPickupRequest.findViewById(R.id.outstationTotalFare);

        //Rental Booking
        rentalPackageDetailsLayout = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalPackageDetailsLayout);
        mRentalPickUpDateTime = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalPickUpDateTime);
        mRentalPickUpLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalPickUpLocation);
        mRentalDestinationLocation = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalDestinationLocation);
        mRentalPackageTime = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalPackageTime);
        mRentalPackageDistance = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalPackageDistance);
        mRentalTotalFair = mFloatingWidgetForPickupRequest.findViewById(R.id.rentalTotalFair);

        btnAccepts = mFloatingWidgetForPickupRequest.findViewById(R.id.btn_accepts);
        btnPass = mFloatingWidgetForPickupRequest.findViewById(R.id.btn_pass);

        this.progressBar = mFloatingWidgetForPickupRequest.findViewById(R.id.progressBar_request_dialog);
        this.mRemainingTime = mFloatingWidgetForPickupRequest.findViewById(R.id.remainingTimeText);

        btnAccepts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the pending auto-reject, so the timeout cannot send a second response
                // after the driver answers.
                if (mPickRequestRejectHandler != null) {
                    mPickRequestRejectHandler.removeCallbacksAndMessages(null);
                }

                // Starts as an acceptance. If the static cancellation flag holds either
                // customer-cancel value, the same accept call goes out with
                // DRIVER_REJECTED_REQUEST_AUTOMATICALLY instead; for example, a flag of
                // CUSTOMER_CANCELLING_BOOKING_REQUEST produces that automatic-reject status.
                int bookingStatus = AppConstants.DriverCurrentTripStatus.DRIVER_ACCEPTED_REQUEST;

                //If cancelled by customer
                if (DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer == AppConstants.DriverCurrentTripStatus.CUSTOMER_CANCELLING_BOOKING_REQUEST ||
                        DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer == AppConstants.DriverCurrentTripStatus.DRIVER_ENTRY_DELETED_WHEN_CUSTOMER_CANCELLED_REQ_TIMEOUT) {

                    bookingStatus = AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST_AUTOMATICALLY;
                }


                // The response is sent before closeDialog removes the window and resets the shared
                // flags.
                new PickUpReqResponseSender().doSendAcceptResponseToCustomer(mContext, bookingStatus, mReceivedBookingRequest);
                closeDialog();
            }
        });


        btnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickRequestRejectHandler != null) {
                    mPickRequestRejectHandler.removeCallbacksAndMessages(null);
                }

                // Unlike accept, the window closes first and the manual reject status is sent
                // afterwards.
                closeDialog();
                // Rejected manually by the driver
                new PickUpReqResponseSender().doSendRejectResponseToCustomer(mContext, AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST);
            }
        });


    }






    /** Send to show Dialog **/

    @Override
    public void showDialog(final BookingRequest bookingRequest) {
        // Every request inflates and attaches a fresh overlay, which is then stretched to match
        // the parent in both directions.
        initWidgetUI();
        setWindowManagerLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Utility.printLogs("PickupRequestFloatingWidget", String.valueOf(mContext.getResources().getConfiguration().orientation));
        // Marks a request as on screen in the shared status manager; closeDialog sets it back to
        // 0.
        DriverOnlineOfflineStatusManager.isPickRequestDialogVisibleToUser = 1;
        // A no-argument Handler binds to the calling thread's Looper, so showDialog must run on a
        // thread that has one. It must exist before the section fillers below post the timeout to
        // it.
        mPickRequestRejectHandler = new Handler();
        mReceivedBookingRequest = bookingRequest;
        mCollapseView.setVisibility(View.GONE);
        mExpandedView.setVisibility(View.VISIBLE);
        int bookingType = bookingRequest.getBookingType();
        // For any other booking type, no section is filled, no ringtone starts and no auto-reject
        // is scheduled, so the overlay stays until a button is pressed.
        switch (bookingType) {
            case AppConstants.BookingType.REGULAR_BOOKING:
                setDataForRegularBooking(bookingRequest);
                break;
            case AppConstants.BookingType.OUTSTATION_BOOKING:
                setDataForOutstationBooking(bookingRequest);
                break;
            case AppConstants.BookingType.RENTAL_BOOKING:
                setDataForRentalBooking(bookingRequest);
                break;
        }
    }

    /**
     * Shows only the regular section, fills addresses, fare and distances, then starts ringtone,
     * auto-reject and countdown using the general response timeout.
     */
    private void setDataForRegularBooking(BookingRequest bookingRequest) {

        mRegularBookingPickUpRequestLayout.setVisibility(View.VISIBLE);
        mOutstationBookingPickUpRequestLayout.setVisibility(View.GONE);
        mRentalBookingPickUpRequestLayout.setVisibility(View.GONE);

        mPickUpReqDialogDetailsLocation.setText(bookingRequest.getPickUpAddress());
        mDestinationReqDialogDetailsLocation.setText(bookingRequest.getDropAddress());
        mPickUpReqDialogDetailsEstFare.setText(mContext.getString(R.string.Rs) + bookingRequest.getTotalDriverEarning());
        mPickUpReqDialogTotalTripDistance.setText(bookingRequest.getTripDistance() + " KM");

        // Rows hide only when the string is exactly "0"; a value like "0.0" keeps the row visible.
        if (bookingRequest.getTripDistance().equalsIgnoreCase("0")) {
            mPickUpReqDialogTotalTripDistanceLayout.setVisibility(View.GONE);
        } else {
            mPickUpReqDialogTotalTripDistanceLayout.setVisibility(View.VISIBLE);
        }

        if (bookingRequest.getTotalDriverEarning().equalsIgnoreCase("0")) {
            mPickUpReqDialogEstFareLayout.setVisibility(View.GONE);

        } else {
            mPickUpReqDialogEstFareLayout.setVisibility(View.VISIBLE);
        }
        // The parent block stays visible if either value is not "0". Example: distance "0" and
        // earning "150" hides the distance row but shows the fare row and the parent; both "0"
        // hides the whole block.
        if (!bookingRequest.getTripDistance().equalsIgnoreCase("0") || !bookingRequest.getTotalDriverEarning().equalsIgnoreCase("0")) {
            mPickUpReqDialogParentLayout.setVisibility(View.VISIBLE);
        } else {
            mPickUpReqDialogParentLayout.setVisibility(View.GONE);
        }


        mPickUpReqDialogDetailsDistance.setText(bookingRequest.getDistanceInKM());
        String message = bookingRequest.getMessage();
        mMessage.setText(message);

        // getMessage must be non-null here; an empty message hides its view instead of showing a
        // blank line.
        if (message.isEmpty()) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setVisibility(View.VISIBLE);
        }
        //Play Ringtone.
        pickUpReqMedia = MediaPlayer.create(mContext, R.raw.ov_pickup_ringtone);
        // MediaPlayer.create returns an already prepared player, so start can run at once; looping
        // keeps it ringing until closeDialog stops it.
        pickUpReqMedia.setLooping(true);
        pickUpReqMedia.start();


        pickUpReqMedia.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pickUpReqMedia.start();
            }
        });

        //Start timer to close the dialog.
        mPickRequestRejectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the timeout elapses, the window closes and an automatic reject is sent. The
                // setting is in seconds and is multiplied by 1000L as a long, so 30 becomes 30000
                // ms with no int overflow.
                closeDialog();
                new PickUpReqResponseSender().doSendRejectResponseToCustomer(mContext, AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST_AUTOMATICALLY);
            }

        }, AppInstance.getAppInstance().getAppSetting().getPickUpRequestResponseTimeout() * 1000L);
        // The same seconds value sizes the countdown, so the bar reaches zero about when the
        // auto-reject fires.
        startTimer(AppInstance.getAppInstance().getAppSetting().getPickUpRequestResponseTimeout());
    }

    /**
     * Same sequence as the regular filler, but it shows the outstation section and takes its
     * timeout from the outstation setting.
     */
    private void setDataForOutstationBooking(BookingRequest bookingRequest) {

        mRegularBookingPickUpRequestLayout.setVisibility(View.GONE);
        mRentalBookingPickUpRequestLayout.setVisibility(View.GONE);

        mOutstationBookingPickUpRequestLayout.setVisibility(View.VISIBLE);

        // getOutstationInfo is read without a null check, so outstation requests must carry it.
        // Any type other than ONE_WAY_TRIP gets the round-trip label.
        mOutstationType.setText(bookingRequest.getOutstationInfo().getOutstationType() == AppConstants.OutstationBookingType.ONE_WAY_TRIP ? mContext.getString(R.string.one_way_trip) : mContext.getString(R.string.round_trip));

        mOutstationPickUpDateTime.setText(bookingRequest.getPickUpTime());
        mOutstationDistance.setText(bookingRequest.getTripDistance());
        mOutstationPickUpLocation.setText(bookingRequest.getPickUpAddress());
        mOutstationDestinationLocation.setText(bookingRequest.getDropAddress());
        mOutstationTotalFare.setText(mContext.getString(R.string.Rs) + " " + bookingRequest.getTotalDriverEarning());

        // The return date row shows only for RETURN_TRIP and is hidden for every other outstation
        // type.
        if (bookingRequest.getOutstationInfo().getOutstationType() == AppConstants.OutstationBookingType.RETURN_TRIP) {
            mOutstationReturnDateTime.setText(bookingRequest.getOutstationInfo().getReturnDateTime());
            mOutstationReturnDateTimeLayout.setVisibility(View.VISIBLE);
        } else {
            mOutstationReturnDateTimeLayout.setVisibility(View.GONE);
        }


        //Play Ringtone.
        pickUpReqMedia = MediaPlayer.create(mContext, R.raw.ov_pickup_ringtone);
        pickUpReqMedia.setLooping(true);
        pickUpReqMedia.start();

        pickUpReqMedia.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pickUpReqMedia.start();
            }
        });

        //Start timer to close the dialog.
        mPickRequestRejectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Outstation timeout path: closes the window and sends the automatic reject, with
                // the delay taken from the outstation timeout setting.
                closeDialog();
                new PickUpReqResponseSender().doSendRejectResponseToCustomer(mContext, AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST_AUTOMATICALLY);
            }

        }, AppInstance.getAppInstance().getAppSetting().getOutstationPickUpRequestResponseTimeout() * 1000L);
        startTimer(AppInstance.getAppInstance().getAppSetting().getOutstationPickUpRequestResponseTimeout());
    }

    /**
     * Same sequence again for the rental section, with its own timeout setting.
     */
    private void setDataForRentalBooking(BookingRequest bookingRequest) {

        mRegularBookingPickUpRequestLayout.setVisibility(View.GONE);
        mOutstationBookingPickUpRequestLayout.setVisibility(View.GONE);

        mRentalBookingPickUpRequestLayout.setVisibility(View.VISIBLE);

        mRentalPickUpDateTime.setText(bookingRequest.getPickUpTime());
        mRentalPickUpLocation.setText(bookingRequest.getPickUpAddress());
        mRentalDestinationLocation.setText(bookingRequest.getDropAddress());

        // Without rental info the whole package block is hidden, fare included. With it, for
        // example, 4 hours and 40 km show as "4 hr" and "40 km".
        if (bookingRequest.getRentalInfo() != null) {
            rentalPackageDetailsLayout.setVisibility(View.VISIBLE);
            mRentalPackageTime.setText(bookingRequest.getRentalInfo().getTimeInHours() + " hr");
            mRentalPackageDistance.setText(bookingRequest.getRentalInfo().getTotalKM() + " km");

            mRentalTotalFair.setText(mContext.getString(R.string.Rs) + bookingRequest.getRentalInfo().getTotalFare());
        } else {
            rentalPackageDetailsLayout.setVisibility(View.GONE);
        }

        //Play Ringtone.
        pickUpReqMedia = MediaPlayer.create(mContext, R.raw.ov_pickup_ringtone);
        pickUpReqMedia.setLooping(true);
        pickUpReqMedia.start();

        pickUpReqMedia.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pickUpReqMedia.start();
            }
        });

        //Start timer to close the dialog.
        mPickRequestRejectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rental timeout path: closes the window and sends the automatic reject after the
                // rental timeout setting.
                closeDialog();
                new PickUpReqResponseSender().doSendRejectResponseToCustomer(mContext, AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST_AUTOMATICALLY);
            }

        }, AppInstance.getAppInstance().getAppSetting().getRentalPickUpRequestResponseTimeout() * 1000L);

        startTimer(AppInstance.getAppInstance().getAppSetting().getRentalPickUpRequestResponseTimeout());
    }

    /**
     * Uses the timeout in seconds as the bar's maximum; each tick sets progress to the whole
     * seconds left, truncated, and shows them as two digits.
     */
    private void startTimer(int responseTimeout){
        this.progressBar.setMax(responseTimeout);
        //Count down the remaining response time on the progress bar and text.
        countDownTimer = new CountDownTimer(responseTimeout * 1000L, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: a 30 s timeout ticking at 29600 ms left gives 29, so the bar is at
                // 29/30 and the text reads "29"; at 7400 ms the text reads "07".
                long remainingTimeInSeconds = millisUntilFinished / 1000L;
                progressBar.setProgress((int) remainingTimeInSeconds);
                // Only seconds modulo 60 are shown, so 75 seconds left appears as "15".
                mRemainingTime.setText(String.format("%02d", remainingTimeInSeconds % 60));
            }
            // Nothing happens when the countdown ends; the handler's delayed runnable does the
            // closing.
            @Override
            public void onFinish() {
            }
        }.start();
    }



    /**
     * Common end point for accept, pass and timeout; it shrinks, resets and detaches the overlay.
     */
    @Override
    public void closeDialog() {
        // When present, removes the listener registration that PickUpReqForegroundService holds
        // statically.
        if (PickUpReqForegroundService.mDriverListenerRegistration != null) {
            PickUpReqForegroundService.mDriverListenerRegistration.remove();
        }
        // Resizes to wrap content while the view is still attached, since updateViewLayout
        // requires an attached view.
        setWindowManagerLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Clears both shared static flags so the next request starts from "not visible" and "not
        // cancelled".
        DriverOnlineOfflineStatusManager.isPickRequestDialogVisibleToUser = 0;
        DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer = 0L;

        // Types other than 200, 300 and 400 have no ringtone.
        if (pickUpReqMedia != null) {
            // Stop, release and null in that order; the null makes a later close skip this block.
            pickUpReqMedia.stop();
            pickUpReqMedia.release();
            pickUpReqMedia = null;
        }

        if (mFloatingWidgetForPickupRequest != null)
        {
            // Removes the window synchronously, so it is gone before the caller continues.
            mWindowManager.removeViewImmediate(mFloatingWidgetForPickupRequest);
        }
    }


    /**
     * Replaces the window params with fresh ones of the given size, keeping the window type,
     * non-focusable flag and portrait lock. Both callers pass equal values for the two arguments.
     * It relies on LAYOUT_FLAG and mWindowManager from initWidgetUI.
     */
    private void setWindowManagerLayout(int height, int width){
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                width,
                height,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mWindowManager.updateViewLayout(mFloatingWidgetForPickupRequest, layoutParams);
    }

}
