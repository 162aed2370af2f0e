/*
 * Checks Firestore for a pickup request sent to this driver and, when one is pending, fills it
 * with the driver's position, profile and cab and hands it to a dialog listener. Control enters
 * through initialize, which loads the stored driver id and the Firestore instance and then calls
 * cabBookingInitiationProcessStarted. That method opens OnTripActivity when a booking id already
 * exists, sends a rejection when the stored online status is -1, and otherwise queries for a
 * request through doCheckIsTripReqArrived. A found request also gets a document listener from
 * doAddListener, which writes cancellation results into static fields of
 * DriverOnlineOfflineStatusManager. The static boolean gate, which PickUpReqResponseSender also
 * reopens, blocks new checks until it is set back to true.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager.DriverOnlineOfflineStatusManager;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookedDriverData;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.booking_request.BookingRequest;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.view.activity.trip.OnTripActivity;

public class PickUpReqForegroundService {

	/**
	 * A static gate shared with PickUpReqResponseSender. While it is false,
	 * cabBookingInitiationProcessStarted does nothing. It goes back to true when no booking id is
	 * found, when no pending request is found, when the Firestore query fails, and when the accept
	 * or reject call ends.
	 */
	public static boolean doValidationNewPicRequestArrviedORNot = true;
	private FirebaseFirestore 	mDatabaseRef;
	/**
	 * Request read by the latest successful query. doAddListener compares its booking id against
	 * later snapshots, and setDriverData fills it and passes it to the dialog.
	 */
	private BookingRequest mCreatedBookingRequest;
	/**
	 * mDriverRegisteredID and mDatabaseRef are set in initialize, so initialize must run before
	 * any check method is called.
	 */
	private String mDriverRegisteredID;

	private final Context context;
	private final BookingTripStatusUpdateReceiver mBookingTripStatusUpdateReceiver;

	private static final String PACKAGE_NAME = "com.torvalor.ovdriver.app_services.track_driver_online_status";
	public static final String PICK_REQ_DISTANCE = PACKAGE_NAME+"OV_PickUpReqDistance";
	public static final String PICK_REQ_ARRIVED = PACKAGE_NAME+"OV_PickUpReqArrived";	

	/**
	 * Public and static, so the listener can be removed from other classes. Each doAddListener
	 * call overwrites the previous registration.
	 */
	public  static ListenerRegistration mDriverListenerRegistration ;

	private ShowPickUpReqDialog mShowPickUpReqDialogListener;

	public PickUpReqForegroundService(Context context, BookingTripStatusUpdateReceiver bookingTripStatusUpdateReceiver) {
		this.context = context;
		mBookingTripStatusUpdateReceiver = bookingTripStatusUpdateReceiver;
	}

	public synchronized void initialize(ShowPickUpReqDialog dialogListener) {
		mDriverRegisteredID  = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", context);
		mDatabaseRef = FirebaseFirestore.getInstance();
		mShowPickUpReqDialogListener = dialogListener;
		// The receiver given to the constructor is used for the first check. Later calls may pass
		// a different receiver.
		cabBookingInitiationProcessStarted(mBookingTripStatusUpdateReceiver);
	}

	public synchronized void cabBookingInitiationProcessStarted(BookingTripStatusUpdateReceiver bookingTripStatusUpdateReceiver) {

		if(doValidationNewPicRequestArrviedORNot== true) {

			// The gate is closed before any branch runs, so a second call made while the query or
			// network call is still pending returns at once.
			doValidationNewPicRequestArrviedORNot= false;

			// Any status other than REQ_SENT_FOR_PICKUP_TRIP is handled as an ongoing trip, but
			// only when a booking id is present. Otherwise the gate is reopened at once.
			if(bookingTripStatusUpdateReceiver.getDriverCurrentTripStatusUpdate() != AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP) {

				if(bookingTripStatusUpdateReceiver.getCurrentBookingIdIfAny()!=null) {
					OVApplication.getInstance().setOnTrip(true);

					// Navigate to OnTripActivity

					Intent intent = new Intent(context, OnTripActivity.class);
					// The context need not be an Activity, so FLAG_ACTIVITY_NEW_TASK is needed.
					// Together with CLEAR_TASK, it leaves OnTripActivity alone in a fresh task.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("TRIP_REQ_RECEIVED_DATA", bookingTripStatusUpdateReceiver);
					context.startActivity(intent);

				} else {
					doValidationNewPicRequestArrviedORNot = true;
				}

			} else {

				// When the stored online status is -1, the request is answered with
				// DRIVER_REJECTED_REQUEST instead of being shown. The gate reopens when that
				// network call ends.
				if(AppPreferencesManager.getInt("DRIVER_ONLINE_STATUS", context) == -1) {

					PickUpReqResponseSender pickUpReqResponseSender = new PickUpReqResponseSender();
					pickUpReqResponseSender.doSendRejectResponseToCustomer(context, AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST);
				} else {
					doCheckIsTripReqArrived(mDriverRegisteredID, AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP);
				}
			}
		}
	}

	public synchronized void doCheckIsTripReqArrived(final String driverId, final int driverTripStatus) {

		// No query is made while the pickup dialog is flagged as visible (value 1).
		if (DriverOnlineOfflineStatusManager.isPickRequestDialogVisibleToUser == 1) {
			return;
		}
		// The three filters together select requests for this driver that the customer has not
		// cancelled and that are still in the sent state.
		Query query =  mDatabaseRef.collection("app_requestedDrivers")
				.whereEqualTo("customerCancelledBookingRequest", 0)
				.whereEqualTo("driverId", driverId)
				.whereEqualTo("requestStatus", AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP);

		query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
			@Override
			public void onSuccess(QuerySnapshot querySnapshot) {
				if (querySnapshot != null && querySnapshot.size() > 0) {
					// If several documents match, only the first one in the result order is used.
					DocumentSnapshot document = querySnapshot.getDocuments().get(0);

					mCreatedBookingRequest = document.toObject(BookingRequest.class);

					if(mCreatedBookingRequest!= null) {
						if(driverTripStatus == AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP && AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP == mCreatedBookingRequest.getRequestStatus()) {

							// The cancellation marker is reset to 0 before the new listener
							// starts, so a value left from an earlier request is not read as a
							// cancel of this one.
							DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer  = 0L;
							doAddListener(driverId);
							setDriverData();
						}
					}
				} else {
					doValidationNewPicRequestArrviedORNot = true;
				}
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				doValidationNewPicRequestArrviedORNot = true;
			}
		});
	}

	/**
	 * The listener watches the document whose id equals driverId, not the document found by the
	 * query's field filters.
	 */
	public void doAddListener(String driverId) {

		DocumentReference mDocRef = mDatabaseRef.collection("app_requestedDrivers").document(driverId);
		// A one-element array lets the anonymous listener change the counter. Starting at 1 means
		// the first event, which is the initial state, fails the "> 1" test.
		final int[] eventCount = {1};
		mDriverListenerRegistration = mDocRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
			@Override
			public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
				if (e != null) { return; }

				// The first event is the initial state; only later changes are checked
				if(eventCount[0] >1) {

					if (snapshot!= null && snapshot.exists()) {
						BookingRequest mBookingRequest = snapshot.toObject(BookingRequest.class);

						// A change counts as a cancel when it belongs to the same booking and
						// either the customer cancelled it or it was rejected automatically. In
						// that case the value is recorded and the listener stops.
						if(mCreatedBookingRequest.getBookingId().equalsIgnoreCase(mBookingRequest.getBookingId())
								&& ((int)mBookingRequest.getCustomerCancelledBookingRequest() == AppConstants.DriverCurrentTripStatus.CUSTOMER_CANCELLING_BOOKING_REQUEST || mBookingRequest.getRequestStatus() == AppConstants.DriverCurrentTripStatus.DRIVER_REJECTED_REQUEST_AUTOMATICALLY)) {

							DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer = mBookingRequest.getCustomerCancelledBookingRequest();
							mDriverListenerRegistration.remove();

						} else {
							Utility.printLogs("doCheckDriverResponse", "mBookingRequest NOT CANCELLED..... : ");
						}
					} else  {
						// A missing document is recorded as deleted after a timeout. The listener
						// is not removed here, so later events keep being checked.
						DriverOnlineOfflineStatusManager.isPickRequestCancelledByCustomer = AppConstants.DriverCurrentTripStatus.DRIVER_ENTRY_DELETED_WHEN_CUSTOMER_CANCELLED_REQ_TIMEOUT;
					}
				}
				// Error events return before this increment, so they do not use up the skip of the
				// first event.
				eventCount[0]++;
			}
		});
	}

	/**
	 * Copies the driver's last stored location into the request. Driver and cab details are added
	 * only when both are stored; otherwise the dialog receives the request without them.
	 */
	private void setDriverData() {
		Location location = AppInstance.getDriverUpdatedLocation(context);

		mCreatedBookingRequest.setDriverLatitude(location.getLatitude());
		mCreatedBookingRequest.setDriverLongitude(location.getLongitude());

		Driver driver = AppInstance.getAppDriverInstance(context);
		CabDetails cab = AppInstance.getCabDetailsInstance(context);

		if(driver !=null && cab !=null) {
			BookedDriverData driverData = new BookedDriverData();
			driverData.setDriverId(driver.getDriverId());
			driverData.setCabId(cab.getCabId());
			driverData.setFirstName(driver.getFirstName());
			driverData.setLastName(driver.getLastName());
			driverData.setProfileUrl(driver.getProfileUrl());
			driverData.setRatingDetails(driver.getRatingDetails());
			driverData.setMobileNumber(driver.getMobileNumber());
			driverData.setDriverVehicleNumber(cab.getRegistrationNo());
			driverData.setCabImageUrl(cab.getCabImageUrl());
			driverData.setIsGPBPaid(driver.getIsGPBPaid());
			driverData.setColor(cab.getColor());
			driverData.setModel(cab.getModel());

			mCreatedBookingRequest.setDriverDetails(driverData);
		}

		mShowPickUpReqDialogListener.showDialog(mCreatedBookingRequest);

	}

	/**
	 * showDialog receives the filled request from setDriverData. closeDialog is not called
	 * anywhere in this class.
	 */
	public interface ShowPickUpReqDialog {
		void showDialog(BookingRequest receivedBookingRequest);
		void closeDialog();
	}

}
