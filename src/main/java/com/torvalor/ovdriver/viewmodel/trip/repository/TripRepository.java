/*
 * Runs the driver's trip calls: Retrofit posts built from Gson JsonObject bodies, plus Firestore
 * reads for promo codes and cancellation issues. Each public method returns at once and reports
 * later through the given APIResponseListener, passing requestID back so one listener can tell
 * replies apart. The trip status update and the final fare calculation also start
 * SendTripUpdateUsingPushNotificationAsync to notify the customer. Fare calculation runs in two
 * steps: the public method prepares the Booking, then the private one builds the body, picks the
 * endpoint and posts.
 */
package com.torvalor.ovdriver.viewmodel.trip.repository;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingDataResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.BookingTripUpdateStatusResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.CabFareWithRateCardBaseModel;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.cab.RateCardResponse;
import com.torvalor.ovdriver.model.booking.pojo.booking_issue.BookingIssue;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.login.pojo.OTPSendResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-trip state; each method builds its own request body and callback, so the fields are
 * the only shared state.
 */
public class TripRepository {
    private static final String TAG = "TripRepository";
    private final FirebaseAuth mAuth;
    /**
     * Firestore handle used by the promo code lookup and the cancellation issue query.
     */
    private final FirebaseFirestore mDatabaseRef;

    /**
     * Takes the Firebase singletons, so the default Firebase app must be set up before a
     * repository is built.
     */
    public TripRepository() {
        mAuth = FirebaseAuth.getInstance();
        mDatabaseRef = FirebaseFirestore.getInstance();
    }

    /**
     * Posts driverId and bookingId with a fixed type of "Driver". Only a 2xx reply whose body has
     * a true common status passes getBookingDetails() to onSuccess; transport errors forward the
     * Throwable, and every other case sends an empty Exception.
     */
    public void getBookingData(final String driverId, final String bookingId,
                               final APIResponseListener apiResponseListener,
                               final Integer requestID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("driverId", driverId);
        jsonObject.addProperty("bookingId", bookingId);
        jsonObject.addProperty("type", "Driver");
        RetrofitClient.getInstance().getBookingService().getCurrentBookingDetail(jsonObject).enqueue(new Callback<BookingDataResponse>() {
            @Override
            public void onResponse(Call<BookingDataResponse> call, Response<BookingDataResponse> response) {
                if (response.isSuccessful()) {
                    BookingDataResponse bookingDataResponse = response.body();
                    // A null body and a false status end in the same empty Exception, so callers
                    // cannot tell them apart.
                    if (bookingDataResponse != null && bookingDataResponse.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(bookingDataResponse.getData().getBookingDetails(), requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<BookingDataResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Uses the coupon code itself as the document ID in global_promoCodes, and hands the raw
     * DocumentSnapshot to the caller, which must map its fields.
     */
    public void doGetAppliedCoupon(final String couponCode, final APIResponseListener apiResponseListener,
                                   final Integer requestID) {
        DocumentReference reference = mDatabaseRef.collection("global_promoCodes")
                .document(couponCode);
        reference
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // A missing promo code document reports an empty Exception. An existing
                        // document goes to onSuccess.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            apiResponseListener.onSuccess(documentSnapshot, requestID);
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Firestore read errors such as lost connectivity arrive here with the
                        // original Exception, unlike the empty Exception for a missing code.
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Sends the position as numbers, with longitude under the key "long". Only a 2xx reply with a
     * non-null body, a true status and non-null data reaches onSuccess with getRateCardDetails();
     * each nested else sends an empty Exception.
     */
    public void doGetRateCardDetails(double lat, double lng, String cabTypeId, String driverId, final APIResponseListener apiResponseListener,
                                     Integer requestID) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("long", lng);
        jsonObject.addProperty("cabTypeId", cabTypeId);
        jsonObject.addProperty("driverId", driverId);

        RetrofitClient.getInstance().getRateCardService().getRateCardDetails(jsonObject).enqueue(new Callback<RateCardResponse>() {
            @Override
            public void onResponse(Call<RateCardResponse> call, Response<RateCardResponse> response) {
                if (response.isSuccessful()) {
                    RateCardResponse rateCardResponse = response.body();
                    if (rateCardResponse != null) {
                        if (rateCardResponse.getCommon().getStatus()) {
                            if (rateCardResponse.getData() != null) {
                                apiResponseListener.onSuccess(rateCardResponse.getData().getRateCardDetails(),
                                        requestID);
                            } else {
                                apiResponseListener.onFailure(new Exception(), requestID);
                            }
                        } else {
                            apiResponseListener.onFailure(new Exception(), requestID);
                        }
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<RateCardResponse> call, Throwable t) {
                // Transport failures keep their Throwable, so here the caller does see the cause.
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Sends the booking ID, the requested tripStatus, the driver's position and the OTP. The
     * booking and location must be non-null, since their getters are called while the body is
     * built.
     */
    public void doUpdateDriverTripStatus(String tripOTP, int tripMeterReading, final int tripStatus,
                                         final Booking mTripBookingData, GeoPoint mDriverCurrentLocationGP,
                                         final APIResponseListener apiResponseListener,
                                         final Integer requestID) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bookingId", mTripBookingData.getId());
        jsonObject.addProperty("tripStatus", tripStatus);
        jsonObject.addProperty("driverCurrentLocationLat", mDriverCurrentLocationGP.getLatitude());
        jsonObject.addProperty("driverCurrentLocationLng", mDriverCurrentLocationGP.getLongitude());
        jsonObject.addProperty("otp", tripOTP);
        // Zero or negative readings are left out of the body: 0 sends no meterReading key, while
        // 12500 sends "meterReading": 12500.
        if (tripMeterReading > 0) {
            jsonObject.addProperty("meterReading", tripMeterReading);
        }

        RetrofitClient.getInstance().doUpdateDriverOnTripStatus().doUpdateDriverTripStatus(jsonObject).enqueue(new Callback<BookingTripUpdateStatusResponse>() {
            @Override
            public void onResponse(Call<BookingTripUpdateStatusResponse> call, Response<BookingTripUpdateStatusResponse> response) {
                // No isSuccessful check here; Retrofit gives a null body for non-2xx replies, so
                // those fall to the network message below.
                BookingTripUpdateStatusResponse bookingTripUpdateStatusResponse = response.body();
                if (bookingTripUpdateStatusResponse != null) {
                    Common common = bookingTripUpdateStatusResponse.getCommon();
                    if (common != null) {
                        // Every reply with a common part goes to the caller, which handles its
                        // responseCode. Status 58 skips the customer push, and only a 200 notifies,
                        // using the trip status from the response's booking data, not the requested
                        // tripStatus. That value is parsed from its string form, so it must be
                        // numeric text.
                        if (tripStatus != AppConstants.DriverCurrentTripStatus.TripOutstationSubStatus.TRIP_OUTSTATION_COMPLETE_TRIP_OTP_VERIFICATION && common.getResponseCode().intValue() == AppConstants.RESPONSE_CODE.RESPONSE_OK) {
                            // Update user trip status
                            new SendTripUpdateUsingPushNotificationAsync(bookingTripUpdateStatusResponse.getBookingData().getCustomerId(),
                                    Integer.parseInt("" + bookingTripUpdateStatusResponse.getBookingData()
                                            .getTripStatusInfo().getTripStatus()), bookingTripUpdateStatusResponse.getBookingData().getId(),
                                    bookingTripUpdateStatusResponse.getBookingData().getDriverId()).
                                    execute();
                        }

                        // The whole response goes to the caller, not only its data part, so the
                        // caller can read the response code itself.
                        apiResponseListener.onSuccess(bookingTripUpdateStatusResponse, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }
                } else {
                    // A null body and a transport failure both give the same user-facing message,
                    // and the original Throwable is dropped.
                    apiResponseListener.onFailure(new Exception("Something went wrong, please check network connection and" +
                            " try again."), requestID);
                }
            }

            @Override
            public void onFailure(Call<BookingTripUpdateStatusResponse> call, Throwable t) {
                apiResponseListener.onFailure(new Exception("Something went wrong, please check network connection and" +
                        " try again."), requestID);
            }
        });

    }

    /**
     * Reads global_issueDetails with two equality filters, appType "Driver" and mode
     * "BookingCancelation". Each match is mapped to a BookingIssue; no match gives an empty list,
     * not a failure.
     */
    public void featchBookingIssueList(final APIResponseListener apiResponseListener, final Integer requestID) {
        CollectionReference collectionReference = mDatabaseRef.collection("global_issueDetails");
        Query query = collectionReference.whereEqualTo("appType", "Driver")
                .whereEqualTo("mode", "BookingCancelation");
        query.get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {
                        if (documentSnapshots != null) {
                            ArrayList<BookingIssue> issues = new ArrayList<>();
                            for (DocumentSnapshot documentSnapshot : documentSnapshots) {
                                BookingIssue issue = documentSnapshot.toObject(BookingIssue.class);
                                // Copies the Firestore document ID from the snapshot into the
                                // issue.
                                issue.setId(documentSnapshot.getId());
                                if (issue != null) {
                                    issues.add(issue);
                                }
                            }
                            apiResponseListener.onSuccess(issues, requestID);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        apiResponseListener.onFailure(e, requestID);
                    }
                });
    }

    /**
     * Outside cancellation, the trip distance on the caller's Booking is reset to 0 in place, so
     * the completion body built next sends tripDistance 0. The Booking passed in is changed and
     * stays changed after the call.
     */
    public void doTripCompleteOrCancelFairCalculation(boolean isForceEdit,
                                                      Driver currentDriver, String meterReading,
                                                      Booking mTripBookingData, GeoPoint mDriverCurrentLocationGP,
                                                      Integer callingFor, String address,
                                                      final APIResponseListener apiResponseListener,
                                                      final Integer requestID) {

        if (AppConstants.CALLING_FOR_CANCELATION != callingFor) {
            mTripBookingData.getTripBasicInfo().setTripDistance((long) 0);
        }

        doSendCalculatedDistanceToServer(isForceEdit, mTripBookingData, meterReading, mDriverCurrentLocationGP,
                callingFor, address, apiResponseListener, requestID);
    }


    /**
     * Builds one of two bodies depending on callingFor, picks the fare endpoint from the booking
     * type and posts it. The status chosen here is also the one pushed to the customer.
     */
    private void doSendCalculatedDistanceToServer(boolean isForceEdit, final Booking mTripBookingData, String tripMeterReading,
                                                  GeoPoint mDriverCurrentLocationGP, Integer callingFor, String completeTripLocationAddress,
                                                  final APIResponseListener apiResponseListener,
                                                  final Integer requestID) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("completeTripLocationAddress", completeTripLocationAddress);
        // The versionCode is a fixed literal sent with every fare request, not read from the
        // build.
        jsonObject.addProperty("versionCode", 54);

        // Declared final so the anonymous callback below can capture it; each branch assigns it
        // exactly once.
        final Integer tripStatus;
        // Cancellation sends zero duration, distance and waiting time, plus the cancellation issue
        // ID from the booking's status info. It sends no meter reading and no override flag.
        if (AppConstants.CALLING_FOR_CANCELATION == callingFor) {
            jsonObject.addProperty("bookingId", mTripBookingData.getId());
            jsonObject.addProperty("tripDuration", 0);
            jsonObject.addProperty("tripDistance", 0);
            jsonObject.addProperty("tripWaitingTime", 0);
            tripStatus = AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED;
            jsonObject.addProperty("tripStatus", tripStatus);
            jsonObject.addProperty("userType", "Driver");
            jsonObject.addProperty("cancellationIssueId", mTripBookingData.getTripStatusInfo().getCancellationIssueId());
            jsonObject.addProperty("driverCurrentLocationLat", mDriverCurrentLocationGP.getLatitude());
            jsonObject.addProperty("driverCurrentLocationLng", mDriverCurrentLocationGP.getLongitude());
        } else {
            // The returned map is not stored or used.
            mTripBookingData.getTripStatusInfo().getTripStatusTimeStampMap();

            jsonObject.addProperty("bookingId", mTripBookingData.getId());
            jsonObject.addProperty("tripDuration", 0L);
            // On the completion path this is the value set by
            // doTripCompleteOrCancelFairCalculation, so it is 0.
            jsonObject.addProperty("tripDistance", mTripBookingData.getTripBasicInfo().getTripDistance());
            jsonObject.addProperty("tripWaitingTime", 0L);
            tripStatus = AppConstants.DriverCurrentTripStatus.TRIP_COMPLETED;
            jsonObject.addProperty("tripStatus", tripStatus);
            jsonObject.addProperty("userType", "Driver");
            jsonObject.addProperty("driverCurrentLocationLat", mDriverCurrentLocationGP.getLatitude());
            jsonObject.addProperty("driverCurrentLocationLng", mDriverCurrentLocationGP.getLongitude());
            // Sent as the string the caller gave, unlike the integer meterReading in the other
            // trip calls.
            jsonObject.addProperty("meterReading", tripMeterReading);
            // isForceEdit is sent as the override flag only on completion.
            jsonObject.addProperty("override", isForceEdit);
        }

        // Endpoint depends on the booking type
        String jsonUrl;
        // An outstation booking posts to fairCalculationOutstationFinal, a rental booking to
        // fairCalculationRentalFinal, and any other booking type to fairCalculationFinal.
        if (mTripBookingData.getTripBasicInfo().getBookingType() == AppConstants.BookingType.OUTSTATION_BOOKING)
            jsonUrl = "fairCalculationOutstationFinal";
        else if (mTripBookingData.getTripBasicInfo().getBookingType() == AppConstants.BookingType.RENTAL_BOOKING)
            jsonUrl = "fairCalculationRentalFinal";
        else
            jsonUrl = "fairCalculationFinal";

        // The endpoint name is passed as an argument, so one service method serves all three fare
        // paths.
        RetrofitClient.getInstance().doGetCabBookingFinalFareCalculation().doGetFinalFairCalculation(jsonUrl, jsonObject).enqueue(new Callback<CabFareWithRateCardBaseModel>() {
            @Override
            public void onResponse(Call<CabFareWithRateCardBaseModel> call, Response<CabFareWithRateCardBaseModel> response) {

                // No isSuccessful or status check: any non-null body counts as success, whatever
                // the reply's own status says.
                CabFareWithRateCardBaseModel completeFairData = response.body();
                if (completeFairData != null) {

                    // The customer push uses the locally chosen TRIP_CANCELLED or TRIP_COMPLETED
                    // value, not one read from the reply. It starts before the listener is told.
                    new SendTripUpdateUsingPushNotificationAsync(mTripBookingData.getCustomerId(),
                            tripStatus,
                            mTripBookingData.getId(),
                            mTripBookingData.getDriverId()).
                            execute();

                    apiResponseListener.onSuccess(completeFairData, requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }

            }

            @Override
            public void onFailure(Call<CabFareWithRateCardBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);

            }
        });
    }

    /**
     * Posts the customer, driver and booking IDs with the meter reading and trip status. Unlike
     * doUpdateDriverTripStatus, a zero meterReading is still sent here.
     */
    public void doUpdateStartAndEndTripKM(int meterReading, int tripStatus, Booking bookingData, APIResponseListener apiResponseListener, Integer requestId) {
        JsonObject sendData = new JsonObject();
        sendData.addProperty("customerId", bookingData.getCustomerId());
        sendData.addProperty("driverId", bookingData.getDriverId());
        sendData.addProperty("bookingId", bookingData.getId());
        sendData.addProperty("meterReading", meterReading);
        sendData.addProperty("tripStatus", tripStatus);

        RetrofitClient.getInstance().doUpdateDriverOnTripStatus().doUpdateStartAndEndTripKM(sendData).enqueue(new Callback<OTPSendResponse>() {
            @Override
            public void onResponse(Call<OTPSendResponse> call, Response<OTPSendResponse> response) {
                OTPSendResponse otpSendResponse = response.body();
                if (otpSendResponse != null && otpSendResponse.getCommon().getStatus()) {
                    // Only the otpId string reaches the caller, not the response object.
                    String otpId = otpSendResponse.getData().getOtpId();
                    apiResponseListener.onSuccess(otpId, requestId);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }

            @Override
            public void onFailure(Call<OTPSendResponse> call, Throwable t) {
                // Transport errors are replaced by a fixed message, as in
                // doUpdateDriverTripStatus.
                apiResponseListener.onFailure(new Exception("Something went wrong, please check network connection and" +
                        " try again."), requestId);
            }
        });
    }
}
