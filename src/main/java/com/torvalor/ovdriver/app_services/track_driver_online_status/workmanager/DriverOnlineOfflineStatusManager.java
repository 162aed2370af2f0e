/*
 * Coordinates the driver's online session through one shared instance. requestLocationUpdates_New
 * starts activity-recognition updates, and only once they succeed does it start a manual location
 * request. Four seconds later it also starts a Firestore listener for booking updates, plus the
 * floating widget when overlay permission is granted. resetDriverLocationTrackStarted undoes each
 * of these and also cancels all WorkManager work, the notification and the check alarm.
 * requestLocationUpdates and isServiceRunning share the unique work name
 * DriverLocationUpdateInitiatorWorker, while the alarm methods schedule or cancel a single
 * CheckOVService start five seconds ahead.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.torvalor.ovdriver.app_services.track_driver_online_status.PickUpReqForegroundService;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import timber.log.Timber;

/**
 * This class will manage the Online and Offline status of Driver
 *
 */

public class DriverOnlineOfflineStatusManager {
    public static final String TAG = "DriverOnlineOfflineStatusManager";

    /**
     * Set true only when activity updates start successfully, and false on failure or reset. It is
     * public static, so it is shared across the process rather than held per instance.
     */
    public static boolean isDriverLocationTrackStarted;

    public static int lastDetectedActivity = DetectedActivity.UNKNOWN;
    /**
     * Reset to 0 each time activity recognition is requested.
     */
    public static long previousTimeStampOfActivityEvent = 0;

    public static int isPickRequestDialogVisibleToUser = 0;
    public static long isPickRequestCancelledByCustomer;
    private static DriverOnlineOfflineStatusManager instance;
    private final Context mContext;
    /**
     * Firestore snapshot listener for booking updates; removed on reset.
     */
    public ListenerRegistration listenerRegistration;
    private ManualLocationUpdateRequest manualLocationUpdateRequest;
    /**
     * Kept so that reset can cancel the PendingIntent that delivers activity results.
     */
    private PendingIntent mDetectedRecognitionPendingIntent;
    /**
     * Created on each successful start. Reset removes all its pending callbacks, which drops the
     * delayed start if it has not run yet.
     */
    private Handler handler;

    private DriverOnlineOfflineStatusManager() {
        mContext = OVApplication.getInstance();
    }

    public static DriverOnlineOfflineStatusManager getInstance() {
        if (instance == null)
            instance = new DriverOnlineOfflineStatusManager();

        return instance;
    }

    public void requestLocationUpdates(boolean isDriverOnline) {
        OneTimeWorkRequest locationUpdateInitiatorWorker = new OneTimeWorkRequest.Builder(DriverLocationUpdateInitiatorWorker.class).build();
        // REPLACE cancels any existing work under this name before enqueuing the new request, so
        // repeated calls leave one initiator. isServiceRunning looks up the same name.
        OVApplication.getInstance().getAppWorkManager().enqueueUniqueWork("DriverLocationUpdateInitiatorWorker", ExistingWorkPolicy.REPLACE, locationUpdateInitiatorWorker);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates_New(boolean isDriverOnline) {
        Timber.log(Log.VERBOSE, TAG + " -> requestLocationUpdates_New -> isDriverLocationTrackStarted: " + isDriverLocationTrackStarted);

        // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so it counts as granted
        // below that.
        boolean activityRecognitionApproved = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activityRecognitionApproved = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        }

        if (activityRecognitionApproved) {
            previousTimeStampOfActivityEvent = 0;
            Intent intentService = new Intent(mContext, DriverActivityDetectionService.class);
            // Mutable so that recognition results can be filled into the intent when it is
            // delivered to DriverActivityDetectionService.
            mDetectedRecognitionPendingIntent = PendingIntent.getService(mContext, 1, intentService, PendingIntent.FLAG_MUTABLE);
            ActivityRecognitionClient activityRecognition = ActivityRecognition.getClient(mContext);
            // An interval of 0 ms asks for activity updates as often as they are available.
            Task<Void> task = activityRecognition.requestActivityUpdates(0, mDetectedRecognitionPendingIntent);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    isDriverLocationTrackStarted = true;
                    Timber.log(Log.VERBOSE, TAG + " -> requestLocationUpdates_New suceesss isDriverLocationTrackStarted" + isDriverLocationTrackStarted);

                    doCreateManualLocationUpdateRequest();

                    // Handler() binds to the calling thread's looper. Task listeners added without
                    // an executor run on the main thread, so the runnable runs there too.
                    handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                            doListenBookingTripStatusUpdateReceiver();

                            Timber.log(Log.VERBOSE, "DriverOnlineOfflineStatusManagerIsOverlayPermissionGranted =====> Before OnlineFloatingWidgetStart : " + Settings.canDrawOverlays(mContext));
                            if (Settings.canDrawOverlays(mContext)) {
                                ManufacturerWiseUtility.doStartDriverOnlineFloatingWidget(mContext);
                            }

                        }
                    };
                    // The Firestore listener and the widget start 4000 ms after success; a reset
                    // within that window drops the runnable.
                    handler.postDelayed(runnable, 4000);

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // On failure, none of the manual request, the listener or the widget is
                    // started.
                    isDriverLocationTrackStarted = false;
                    Timber.log(Log.VERBOSE, TAG + " -> requestLocationUpdates_New onFailure ");
                }
            });
        }
    }

    /**
     * Can be called before any start because every optional object is null-checked. cancelAllWork
     * stops every WorkManager job of the app, not just the initiator, so any location uploads
     * still queued are cancelled too.
     */
    public void resetDriverLocationTrackStarted() {
        isDriverLocationTrackStarted = false;
        Timber.log(Log.VERBOSE, TAG + " -> resetDriverLocationTrackStarted -> isDriverLocationTrackStarted:" + isDriverLocationTrackStarted);
        if (listenerRegistration != null)
            listenerRegistration.remove();

        if (manualLocationUpdateRequest != null)
            manualLocationUpdateRequest.removeLocationUpdates();

        OVApplication.getInstance().setOnTrip(false);

        //Cancel all work (include booking in queue)
        OVApplication.getInstance().getAppWorkManager().cancelAllWork();

        DriverLocationUpdateServiceNotificationManager.getInstance().cancelNotification();
        if (mDetectedRecognitionPendingIntent != null)
            mDetectedRecognitionPendingIntent.cancel();

        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        ManufacturerWiseUtility.doStopDriverOnlineFloatingWidget(mContext);
        stopOVServiceAlarmManager();
    }

    private void doListenBookingTripStatusUpdateReceiver() {
        String requestStatusDocName = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mContext);
        // Falls back to the stored driver's id when the preference holds no Firebase id.
        if (requestStatusDocName == null) {
            Driver driver = AppInstance.getAppDriverInstance(mContext);
            if (driver != null)
                requestStatusDocName = driver.getDriverId();
        }
        DocumentReference documentReference = OVApplication.getInstance().getFireStoreDatabaseRef().collection("app_initiate_booking_process").document(requestStatusDocName);
        // A one-element array lets the anonymous listener update a counter, since captured locals
        // must be effectively final.
        final int[] i = {1};
        //Create Async Observer
        listenerRegistration = documentReference.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                // Errors return before the counter increments, so they do not use up the skip of
                // the first callback.
                if (e != null) {
                    return;
                }

                // Firestore delivers the document's current state right after registration, so
                // only callbacks from the second one on are handled. The initial snapshot runs
                // with i[0] = 1 and is skipped; the next change runs with 2.
                if (i[0] > 1) {//Not allowed first callback
                    if (snapshot != null && snapshot.exists()) {
                        BookingTripStatusUpdateReceiver bookingTripStatusUpdateReceiver = snapshot.toObject(BookingTripStatusUpdateReceiver.class);
                        // A snapshot with no current booking id and trip status 0 sets the static
                        // flag on PickUpReqForegroundService before the service is built. Every
                        // handled snapshot builds a new service with its own
                        // PickupRequestFloatingWidget.
                        if (bookingTripStatusUpdateReceiver.getCurrentBookingIdIfAny() == null && bookingTripStatusUpdateReceiver.getDriverCurrentTripStatusUpdate() == 0)
                            PickUpReqForegroundService.doValidationNewPicRequestArrviedORNot = true;

                        PickUpReqForegroundService pickUpReqForegroundService = new PickUpReqForegroundService(mContext, bookingTripStatusUpdateReceiver);
                        pickUpReqForegroundService.initialize(new PickupRequestFloatingWidget(mContext));

                    }
                }
                i[0]++;
            }
        });
    }

    /**
     * Reports running only if the unique work is scheduled and fine location is granted. Without
     * fine location, the initiator work is cancelled as a side effect.
     */
    public boolean isServiceRunning() {
        // 1st Check by Tag
        boolean isRunning = Utility.isWorkScheduled("DriverLocationUpdateInitiatorWorker", true);
        Utility.printLogs(TAG, "isServiceRunning : " + isRunning);

        // A missing fine-location permission overrides the scheduled state and cancels the unique
        // work. Later calls then keep returning false until requestLocationUpdates enqueues the
        // work again.
        boolean fineLocationApproved = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fineLocationApproved) {
            isRunning = false;
            OVApplication.getInstance().getAppWorkManager().cancelUniqueWork("DriverLocationUpdateInitiatorWorker");
        }

        return isRunning;
    }

    public ManualLocationUpdateRequest getManualLocationUpdateRequest() {
        return manualLocationUpdateRequest;
    }

    public void doCreateManualLocationUpdateRequest() {
        Timber.log(Log.VERBOSE, TAG + " -> doCreateManualLocationUpdateRequest -> create object of ManualLocationUpdateRequest");
        // Overwrites the field, so getManualLocationUpdateRequest and reset reach only the most
        // recent request.
        manualLocationUpdateRequest = new ManualLocationUpdateRequest(mContext);
        manualLocationUpdateRequest.requestLocationUpdates();
    }

    public void startOVServiceAlarmManager() {
        // -1 marks the driver offline; InitiateLocationUpdateRequestToServer writes it when it
        // sees a mock location.
        if (AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", OVApplication.getInstance()) != -1) {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(mContext, CheckOVService.class);
            PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_MUTABLE);
            long nextCheckDelayMs = 5 * 1000;//Set Trigger time next 5 seconds
            // One-shot alarm on the elapsed clock that wakes the device: at elapsedRealtime 100000
            // it fires near 105000. set is inexact from API 19, so delivery may come later.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + nextCheckDelayMs, pendingIntent);

            Timber.log(Log.VERBOSE, TAG + "-> scheduleNextCheck called... SCHEDULED");
        }
    }

    public void stopOVServiceAlarmManager() {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, CheckOVService.class);
        // Built with the same component and request code 0 so that it matches the one from
        // startOVServiceAlarmManager, which AlarmManager.cancel needs. Cancelling the
        // PendingIntent itself then invalidates it.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_MUTABLE);

        Timber.log(Log.VERBOSE, TAG + "-> Cancel AlarmManager");
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

}
