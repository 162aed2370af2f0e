/*
 * Runs the dashboard's remote operations for a driver: Retrofit calls for driver data, profile
 * edits, status and location updates, tracking history, place details and device details, plus
 * Firebase calls for the messaging token, a booking-process document in Firestore and short
 * referral links. Every method is asynchronous and returns nothing. The outcome reaches the caller
 * only through the APIResponseListener, tagged with the requestID the caller passed in, so one
 * listener can serve several requests and tell the replies apart. The only field holding data is
 * the Firestore reference, taken from the application object when an instance is created, so
 * OVApplication must be set up before construction.
 */
package com.torvalor.ovdriver.viewmodel.dashboard.repository;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.RetrofitClient;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.api.EditProfileService;
import com.torvalor.ovdriver.model.booking.pojo.BookingTripStatusUpdateReceiver;
import com.torvalor.ovdriver.model.common.pojo.Common;
import com.torvalor.ovdriver.model.common.pojo.CommonResponse;
import com.torvalor.ovdriver.model.driver.api.DriverService;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverResponse;
import com.torvalor.ovdriver.model.spot_booking.pojo.placesearch.PlaceSearchAutoCompleteBaseModel;
import com.torvalor.ovdriver.model.tracking_hours.TrackingInfoBaseModel;
import com.torvalor.ovdriver.model.tracking_hours.TrackingInfoDataModel;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.Map;

import org.imperiumlabs.geofirestore.core.GeoHash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    /**
     * Log tag, used only by the request log in doUpdateStatusOrLocation.
     */
    private static final String TAG = HomeRepository.class.getSimpleName();

    /**
     * Read once per instance from the application's shared Firestore reference; only
     * doGetAppInitiateBookingProcessDetails uses it.
     */
    private final FirebaseFirestore mDatabaseRef = OVApplication.getInstance().getFireStoreDatabaseRef();

    /**
     * Posts {"driverId": driverId} to the driver service. Success needs both an HTTP 2xx reply and
     * a true common status in the body, and then the whole DriverResponse, not just its data, goes
     * to onSuccess. An HTTP error and a false status both produce a bare Exception with no
     * message, so the listener cannot tell them apart, while transport errors pass the original
     * Throwable through.
     */
    public void doGetDriverData(String driverId, APIResponseListener apiResponseListener, Integer requestID) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("driverId", driverId);

        DriverService driverService;
        driverService = RetrofitClient.getInstance().getDriverService();

        Call<DriverResponse> driverResponseCall = driverService.doGetDriverData(jsonBody);
        driverResponseCall.enqueue(new Callback<DriverResponse>() {
            @Override
            public void onResponse(Call<DriverResponse> call, Response<DriverResponse> response) {
                if (response.isSuccessful()) {
                    DriverResponse commonResponse = response.body();
                    if (commonResponse.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(commonResponse, requestID);
                    } else {
                        apiResponseListener.onFailure(new Exception(), requestID);
                    }

                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<DriverResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Asks Firebase Instance ID for the device's current registration token and hands the token
     * string to onSuccess. The return after onFailure matters, because calling getResult() on a
     * failed task throws instead of returning.
     */
    public void doRetrieveCurrentRegistrationToken(APIResponseListener apiResponseListener, Integer requestID) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    apiResponseListener.onFailure(task.getException(), requestID);
                    return;
                }
                // Get the Instance ID token
                String token = task.getResult().getToken();
                apiResponseListener.onSuccess(token, requestID);
            }
        });
    }

    //user profile service
    public void doUpdateProfile(Map<String, Object> updateElements, APIResponseListener apiResponseListener, Integer requestID) {

        // Builds the request from the caller's map of changed profile fields and sends it in one
        // call.
        EditProfileService editProfileService = RetrofitClient.getInstance().getUpdateProfileService();
        JsonObject updateElementJsonBody = new JsonObject();
        // Only String and Boolean values are copied into the JSON body; entries of any other type,
        // numbers included, are skipped. For example {"firstName": "A", "isAvailable": true,
        // "seats": 4} sends only firstName and isAvailable.
        for (Map.Entry<String, Object> entry : updateElements.entrySet()) {
            if (entry.getValue() instanceof String) {
                updateElementJsonBody.addProperty(entry.getKey(), "" + entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                updateElementJsonBody.addProperty(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        Call<CommonResponse> updateProfileServiceCall = editProfileService.doUpdateProfile(updateElementJsonBody);
        updateProfileServiceCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    CommonResponse baseResponse = response.body();
                    // Only the Common part of the reply reaches onSuccess, and it is passed on
                    // whatever its status flag says, so the caller must check that status itself.
                    if (baseResponse != null && baseResponse.getCommon() != null) {
                        apiResponseListener.onSuccess(baseResponse.getCommon(), requestID);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    public void doGetAppInitiateBookingProcessDetails(String driverId, APIResponseListener apiResponseListener, Integer requestID) {
        // Reads one document keyed by driverId. A missing document goes to onFailure with a null
        // throwable, so listeners must accept null there.
        mDatabaseRef.collection("app_initiate_booking_process")
                .document(driverId).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot != null && documentSnapshot.exists()) {
                    // toObject maps the document's fields onto BookingTripStatusUpdateReceiver by
                    // name.
                    BookingTripStatusUpdateReceiver bookingTripStatusUpdateReceiver = documentSnapshot.toObject(BookingTripStatusUpdateReceiver.class);
                    apiResponseListener.onSuccess(bookingTripStatusUpdateReceiver, requestID);
                } else {
                    apiResponseListener.onFailure(null, requestID);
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
     * Sends one request that reports the driver's status or location to the server. The body has
     * three parts: driverData copied from the Driver profile, availableCabData describing the
     * cab's state and position, and bookingInfoData only when a booking is given. Any HTTP 2xx
     * reply counts as success, and its CommonResponse goes to onSuccess without its status being
     * checked, so a null body or a false status also arrives there.
     */
    public void doUpdateStatusOrLocation(String type, LatLng latLng, Driver driver, String bookingId,
                                         long tripStatus, int bookingType, double pickupLat, double pickupLog,
                                         APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject body = new JsonObject();
        JsonObject driverData = new JsonObject();


        driverData.addProperty("driverId", driver.getDriverId());
        driverData.addProperty("isOutstation", driver.isOutstation());
        driverData.addProperty("isRental", driver.isRental());
        driverData.addProperty("isACAvailable", driver.isACAvailable());
        driverData.addProperty("firstName", driver.getFirstName());
        driverData.addProperty("lastName", driver.getLastName());
        driverData.addProperty("mobileNumber", driver.getMobileNumber());
        driverData.addProperty("referralCode", driver.getReferralCode());
        driverData.addProperty("isCompanyAuthForOut", driver.isCompanyAuthForOut());
        // version code of this app build
        driverData.addProperty("currentVersionCode", 54);
        driverData.addProperty("currentAppSettingVersionCode", AppInstance.getAppInstance().getAppSetting().getAppCurrentVersionCode());


        JsonObject availableCabData = new JsonObject();
        availableCabData.addProperty("driverId", driver.getDriverId());

        // type must not be null, since equals is called on it. Only the value "OFFLINE" changes
        // the body: it leaves out driverCabPreference, so no cab preference is sent when the
        // driver goes offline.
        if (!type.equals("OFFLINE")) {

            availableCabData.addProperty("driverCabPreference", AppInstance.getCabDetailsInstance(OVApplication.getInstance().getApplicationContext()).getCabPreference());

        }

        // The value is 1 while the application flags an ongoing trip and 0 otherwise. It is read
        // from OVApplication at call time, not derived from the tripStatus argument.
        if (!OVApplication.getInstance().isOnTrip())
            availableCabData.addProperty("driverCurrentTripStatusUpdate", 0);
        else
            availableCabData.addProperty("driverCurrentTripStatusUpdate", 1);

        // Without a location, the body has no g or l fields. Otherwise g holds the geohash string
        // of the point and l the GeoPoint serialized by Gson from its fields. This g/l pair is the
        // field layout the geofirestore library reads for geo queries.
        if (latLng != null) {
            GeoHash geoHash = new GeoHash(latLng.latitude, latLng.longitude);
            availableCabData.addProperty("g", geoHash.getGeoHashString());
            GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
            availableCabData.add("l", new Gson().toJsonTree(geoPoint));
        }

        // Booking details are sent only with a booking. When bookingId is null, tripStatus,
        // bookingType and the pickup coordinates are ignored.
        if (bookingId != null) {
            JsonObject bookingInfo = new JsonObject();
            bookingInfo.addProperty("bookingId", bookingId);
            bookingInfo.addProperty("tripStatus", tripStatus);
            bookingInfo.addProperty("bookingType", bookingType);
            bookingInfo.addProperty("pickUpLatitude", pickupLat);
            bookingInfo.addProperty("pickUpLongitude", pickupLog);
            body.add("bookingInfoData", bookingInfo);
        }
        body.addProperty("type", type);
        body.add("driverData", driverData);
        body.add("availableCabData", availableCabData);

        Utility.printLogs(TAG, "doUpdateStatusOrLocation request json " + body);
        DriverService driverService = RetrofitClient.getInstance().getDriverService();
        Call<CommonResponse> updateStatusCall = driverService.doUpdateStatusOrLocation(body);
        updateStatusCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    apiResponseListener.onSuccess(response.body(), requestID);
                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });
    }

    /**
     * Requests one page of tracking records for the driver, passing fromDate and toDate through as
     * strings. A null lastVisible marks the first page: isFirstCall is true and no cursor is sent.
     * Any other value is sent as the cursor for the next page, so the caller must keep the cursor
     * between calls.
     */
    public void doGetTrackingInfo(String lastVisible, String driverId, String fromDate, String toDate, APIResponseListener apiResponseListener, Integer requestID) {
        JsonObject body = new JsonObject();
        body.addProperty("driverId", driverId);
        body.addProperty("fromDate", fromDate);
        body.addProperty("toDate", toDate);
        body.addProperty("isFirstCall", lastVisible == null);
        if (lastVisible != null) {
            body.addProperty("lastVisible", lastVisible);
        }
        Call<TrackingInfoBaseModel> trackingInfoBaseModelCall = RetrofitClient.getInstance().getTrackingInfoService().doGetTrackingInfo(body);
        trackingInfoBaseModelCall.enqueue(new Callback<TrackingInfoBaseModel>() {
            @Override
            public void onResponse(Call<TrackingInfoBaseModel> call, Response<TrackingInfoBaseModel> response) {

                TrackingInfoBaseModel trackingInfoBaseModel = response.body();
                // A reply with a body always ends in onSuccess. A false status, or a true status
                // with no data, yields an empty TrackingInfoDataModel, so the caller sees an empty
                // page rather than an error. Only a missing body, which Retrofit gives on an HTTP
                // error, reaches onFailure, with a bare Exception.
                if (trackingInfoBaseModel != null) {
                    if (trackingInfoBaseModel.getCommon().getStatus()) {
                        TrackingInfoDataModel trackingInfoDataModel = trackingInfoBaseModel.getTrackingInfoDataModel();
                        if (trackingInfoDataModel == null) {
                            trackingInfoDataModel = new TrackingInfoDataModel();
                        }
                        apiResponseListener.onSuccess(trackingInfoDataModel, requestID);
                    } else {
                        TrackingInfoDataModel trackingInfoDataModel = new TrackingInfoDataModel();
                        apiResponseListener.onSuccess(trackingInfoDataModel, requestID);
                    }

                } else {
                    apiResponseListener.onFailure(new Exception(), requestID);
                }

            }

            @Override
            public void onFailure(Call<TrackingInfoBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    /**
     * Resolves a chosen autocomplete place into its location details. The request carries the
     * place id, both address lines, the user id and the fixed appType "Driver". onSuccess receives
     * the PlaceLocationInfo from the data only when the common status is true. A missing body, a
     * missing common or a false status each lead to onFailure with a bare Throwable.
     */
    public void doGetPlaceSearchedInfo(String userId, String placeId, String primaryAddress, String secondaryAddress,
                                       APIResponseListener apiResponseListener, Integer requestID) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("placeId", placeId);
        jsonBody.addProperty("primaryAddress", primaryAddress);
        jsonBody.addProperty("secondaryAddress", secondaryAddress);
        jsonBody.addProperty("appType", "Driver");
        jsonBody.addProperty("userId", userId);
        Call<PlaceSearchAutoCompleteBaseModel> placeSearchAutoCompleteBaseModelCall = RetrofitClient.getInstance().getSpotBookingService().doGetPlaceSearchedInfo(jsonBody);

        placeSearchAutoCompleteBaseModelCall.enqueue(new Callback<PlaceSearchAutoCompleteBaseModel>() {
            @Override
            public void onResponse(Call<PlaceSearchAutoCompleteBaseModel> call, Response<PlaceSearchAutoCompleteBaseModel> response) {

                PlaceSearchAutoCompleteBaseModel placeSearchAutoCompleteBaseModel = response.body();
                if (placeSearchAutoCompleteBaseModel != null) {
                    Common common = placeSearchAutoCompleteBaseModel.getCommon();
                    if (common != null) {
                        if (common.getStatus()) {
                            PlaceSearchAutoCompleteBaseModel.PlaceLocationInfo placeLocationInfo = placeSearchAutoCompleteBaseModel.getData().getPlaceLocationInfo();
                            apiResponseListener.onSuccess(placeLocationInfo, requestID);
                        } else {
                            apiResponseListener.onFailure(new Throwable(), requestID);
                        }

                    } else {
                        apiResponseListener.onFailure(new Throwable(), requestID);
                    }


                } else {
                    apiResponseListener.onFailure(new Throwable(), requestID);
                }

            }

            @Override
            public void onFailure(Call<PlaceSearchAutoCompleteBaseModel> call, Throwable t) {
                apiResponseListener.onFailure(t, requestID);
            }
        });

    }

    /**
     * Shortens the given long link with Firebase Dynamic Links and hands only the short Uri to
     * onSuccess; a failed task passes its exception to onFailure. Parsing shearableUri.toString()
     * builds an equal Uri, so the long link is the caller's link unchanged.
     */
    public void doGetReferalLink(Uri shearableUri, APIResponseListener apiResponseListener, Integer requestID) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(shearableUri.toString()))
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            apiResponseListener.onSuccess(shortLink, requestID);
                        } else {
                            apiResponseListener.onFailure(task.getException(), requestID);
                        }
                    }
                });
    }

    /**
     * Sends the caller's JSON unchanged to the device-detail endpoint. On success the listener
     * gets only the server's message string, and a false status turns that message into the
     * Exception's text. A transport failure is rewrapped as a new Exception that carries only the
     * original message, so its type and cause are lost. Unlike most methods here, requestId is an
     * int.
     */
    public void doUpdateDeviceDetail(JsonObject jsonObject, APIResponseListener apiResponseListener, int requestId) {
        DriverService driverService = RetrofitClient.getInstance().getDriverService();
        Call<CommonResponse> updateDeviceDetailCall = driverService.doUpdateDriverDeviceDetail(jsonObject);
        updateDeviceDetailCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                if (commonResponse != null) {
                    if (commonResponse.getCommon().getStatus()) {
                        apiResponseListener.onSuccess(commonResponse.getCommon().getMessage(), requestId);
                    } else {
                        apiResponseListener.onFailure(new Exception(commonResponse.getCommon().getMessage()), requestId);
                    }
                } else {
                    apiResponseListener.onFailure(new Exception(), requestId);
                }
            }


            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiResponseListener.onFailure(new Exception(t.getMessage()), requestId);
            }
        });
    }
}
