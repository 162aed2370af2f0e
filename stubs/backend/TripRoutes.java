// Stand-in for the app's HTTP backend (cloud functions): going online/offline and location updates, today's
// figures, the pick-up request answer, the trip status steps, the final fare, the trip-update push, push token and
// device details. It also holds the customer's side of a booking (customerBooks, customerCancels), which tests call
// as the customer app would. Bookings live in app_Bookings/{id}; a driver's request in app_requestedDrivers/{driverId};
// the booking process state the driver app listens to in app_initiate_booking_process/{driverId}
// (driverCurrentTripStatusUpdate 1 = new request, another status with a booking id = trip opened, null/0 = free);
// online drivers in app_availableCabs/{driverId}.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TripRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Writes that the real backend makes from its Firestore triggers, a moment after the function replied. */
    private static final ScheduledExecutorService TRIGGERS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-triggers");
        t.setDaemon(true);
        return t;
    });
    private static final List<ScheduledFuture<?>> PENDING = new ArrayList<>();

    private TripRoutes() {
    }

    static void register() {
        BackendServer.route("updateDriverHistoryForOnlineOfline", TripRoutes::onlineOffline);
        BackendServer.route("appBookingEarningDetailsGetOnDriverDashboard", TripRoutes::todayFigures);
        BackendServer.route("bookingRequestStatusUpdatedByDriver", TripRoutes::requestAnswered);
        BackendServer.route("fairCalculationUpdateTripStatusFromDriverInBookingProcess", TripRoutes::tripStatus);
        BackendServer.route("fairCalculationFinal", TripRoutes::finalFare);
        BackendServer.route("fairCalculationOutstationFinal", TripRoutes::finalFare);
        BackendServer.route("fairCalculationRentalFinal", TripRoutes::finalFare);
        BackendServer.route("notificationToCustomerInBookingProcess", TripRoutes::push);
        BackendServer.route("updateUserDeviceDetails", TripRoutes::deviceDetails);
    }

    static synchronized void clear() {
        for (ScheduledFuture<?> f : PENDING) {
            f.cancel(false);
        }
        PENDING.clear();
    }

    // ---- the customer's side ----

    /**
     * A customer books a cab and the booking process offers it to the driver: the booking (status 1), the
     * driver's request (requestStatus 1) and the process state (status 1). Returns the booking id.
     */
    public static String customerBooks(String customerId, String driverId, int bookingType, String pickUpAddress,
                                       double pickUpLat, double pickUpLng, String dropAddress, double dropLat,
                                       double dropLng, String paymentMode) {
        synchronized (BackendServer.LOCK) {
            Map<String, Object> customer = FirestoreData.get("global_customers/" + customerId);
            if (customer == null) {
                throw new IllegalArgumentException("no such customer: " + customerId);
            }
            String bookingId = FirestoreData.newId();
            long km = Math.round(km(pickUpLat, pickUpLng, dropLat, dropLng));
            double fare = 50 + 12.0 * km;
            double gst = Math.round(fare * 5) / 100.0;
            double driverEarning = SpotBookingRoutes.round2(fare * 0.8);
            Map<String, Object> fairCalculation = new LinkedHashMap<>();
            fairCalculation.put("fareCostWithoutGst", fare);
            fairCalculation.put("gstCost", gst);
            fairCalculation.put("fareCostWithGst", SpotBookingRoutes.round2(fare + gst));
            fairCalculation.put("driverEarning", driverEarning);
            fairCalculation.put("fareCostWithoutGstForCompany", SpotBookingRoutes.round2(fare * 0.2));
            fairCalculation.put("thirdPartyCharges", 0.0);
            fairCalculation.put("pendingPaymentAmount", 0.0);
            fairCalculation.put("discountAppliedToFareCostWithGst", 0.0);
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("mode", paymentMode);
            payment.put("status", "PENDING");
            Map<String, Object> basic = new LinkedHashMap<>();
            basic.put("pickUpAddress", pickUpAddress);
            basic.put("pickUpLatitude", pickUpLat);
            basic.put("pickUpLongitude", pickUpLng);
            basic.put("dropAddress", dropAddress);
            basic.put("destinationLatitude", dropLat);
            basic.put("destinationLongitude", dropLng);
            basic.put("paymentDetails", payment);
            basic.put("tripDistance", km);
            basic.put("customerName", customer.get("firstName") + " " + customer.get("lastName"));
            basic.put("customerContactNumber", customer.get("mobileNumber"));
            basic.put("customerProfile", customer.get("profileUrl"));
            basic.put("bookingType", (long) bookingType);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("pickUpTime", "0 min");
            status.put("tripStatus", 1L);
            status.put("waitingTime", "0");
            status.put("bookingFareCalculationStatus", "IDEAL");
            status.put("tripStatusTimeStampMap", new LinkedHashMap<>(Map.of("1", Timestamp.now())));
            Map<String, Object> otp = new LinkedHashMap<>();
            otp.put("startTripOTP", otp());
            otp.put("completeTripOTP", otp());
            otp.put("startTripKM", 0L);
            otp.put("completeTripKM", 0L);
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("customerGivenRating", 0.0);
            feedback.put("driverGivenRating", 0.0);
            Map<String, Object> cab = new LinkedHashMap<>();
            cab.put("cabType", "SEDAN");
            cab.put("preference", 1L);
            Map<String, Object> booking = new LinkedHashMap<>();
            booking.put("id", bookingId);
            booking.put("customerId", customerId);
            booking.put("customerReferralCode", customer.get("referralCode"));
            booking.put("fairCalculation", fairCalculation);
            booking.put("tripBasicInfo", basic);
            booking.put("tripStatusInfo", status);
            booking.put("tripFeedbackAndRatingInfo", feedback);
            booking.put("userSelectedCabData", cab);
            booking.put("otpDetails", otp);
            Map<String, Object> outstation = null;
            if (bookingType == 300) {
                outstation = new LinkedHashMap<>();
                outstation.put("outstationType", 301L);
                outstation.put("pickUpDateTime", "Today, now");
                outstation.put("startKM", 0L);
                booking.put("outstationInfo", outstation);
            }
            FirestoreData.set("app_Bookings/" + bookingId, booking);

            Map<String, Object> cabDoc = FirestoreData.get("app_availableCabs/" + driverId);
            Object at = cabDoc == null ? null : cabDoc.get("l");
            double driverKm = at instanceof GeoPoint
                    ? km(((GeoPoint) at).getLatitude(), ((GeoPoint) at).getLongitude(), pickUpLat, pickUpLng) : 0;
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("bookingId", bookingId);
            request.put("driverId", driverId);
            request.put("customerId", customerId);
            request.put("requestStatus", 1L);
            request.put("customerCancelledBookingRequest", 0L);
            request.put("bookingType", (long) bookingType);
            request.put("pickUpAddress", pickUpAddress);
            request.put("pickUpLatitude", pickUpLat);
            request.put("pickUpLongitude", pickUpLng);
            request.put("dropAddress", dropAddress);
            request.put("pickUpTime", "0 min");
            request.put("tripDistance", String.valueOf(km));
            request.put("totalDriverEarning", String.valueOf(driverEarning));
            request.put("distanceInKM", String.format(java.util.Locale.US, "%.1f KM", driverKm));
            request.put("message", "");
            if (outstation != null) {
                request.put("outstationInfo", outstation);
            }
            FirestoreData.set("app_requestedDrivers/" + driverId, request);
            process(driverId, bookingId, 1);
            return bookingId;
        }
    }

    /** The customer cancels: before the driver answered, the request is marked cancelled (10); after, the trip. */
    public static void customerCancels(String bookingId) {
        synchronized (BackendServer.LOCK) {
            Map<String, Object> booking = FirestoreData.get("app_Bookings/" + bookingId);
            String driverId = booking == null ? null : (String) booking.get("driverId");
            if (driverId == null) {
                for (String id : BackendServer.findIds("app_requestedDrivers", "bookingId", bookingId)) {
                    FirestoreData.update("app_requestedDrivers/" + id, Map.of("customerCancelledBookingRequest", 10L));
                }
            } else {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("tripStatusInfo.tripStatus", 9L);
                f.put("tripStatusInfo.bookingCancelledBy", "Customer");
                f.put("tripStatusInfo.tripStatusTimeStampMap.9", Timestamp.now());
                FirestoreData.update("app_Bookings/" + bookingId, f);
                tripEnded(driverId);
            }
        }
    }

    // ---- endpoints ----

    /** {type ONLINE|OFFLINE|UPDATE, driverData, availableCabData{..., g, l}, bookingInfoData?}. */
    private static JsonObject onlineOffline(BackendServer.Request r) {
        String type = BackendServer.str(r.body, "type");
        JsonObject driverData = r.body.getAsJsonObject("driverData");
        JsonObject cabData = r.body.getAsJsonObject("availableCabData");
        String driverId = BackendServer.str(driverData, "driverId");
        if (!r.uid.equals(driverId) || cabData == null) {
            return BackendServer.fail(400, "Invalid driver.");
        }
        Map<String, Object> driver = FirestoreData.get("global_drivers/" + driverId);
        if (driver == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        String path = "app_availableCabs/" + driverId;
        if ("OFFLINE".equals(type)) {
            FirestoreData.delete(path);
            FirestoreData.update("global_drivers/" + driverId, Map.of("isOnline", false));
            return BackendServer.common(true, 200, "You are offline now.");
        }
        if (!"ONLINE".equals(type) && !"UPDATE".equals(type)) {
            return BackendServer.fail(400, "Unknown type.");
        }
        if (Boolean.TRUE.equals(driver.get("isBlocked"))) {
            return BackendServer.fail(401, "You have been blocked. Please contact the support team.");
        }
        if ("UPDATE".equals(type) && FirestoreData.get(path) == null) {
            return BackendServer.fail(402, "You are offline. Please go online again.");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("driverId", driverId);
        if (cabData.has("driverCabPreference")) {
            fields.put("driverCabPreference", cabData.get("driverCabPreference").getAsLong());
        }
        fields.put("driverCurrentTripStatusUpdate", cabData.get("driverCurrentTripStatusUpdate").getAsLong());
        JsonObject l = cabData.getAsJsonObject("l");
        if (l != null) {
            fields.put("g", BackendServer.str(cabData, "g"));
            fields.put("l", new GeoPoint(l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()));
        }
        fields.put("updatedOn", Timestamp.now());
        FirestoreData.update(path, fields);
        if ("ONLINE".equals(type)) {
            FirestoreData.update("global_drivers/" + driverId, Map.of("isOnline", true));
            if (FirestoreData.get("app_initiate_booking_process/" + driverId) == null) {
                process(driverId, null, 0);
            }
            return BackendServer.common(true, 200, "You are online now.");
        }
        return BackendServer.common(true, 200, "Location updated.");
    }

    /** {appType, driverId, fromDate, toDate (yyyy-MM-dd)} -> data.tripData {totalEarning, totalTrips} of completed trips. */
    private static JsonObject todayFigures(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        if (!r.uid.equals(driverId)) {
            return BackendServer.fail(400, "Invalid driver.");
        }
        LocalDate from = LocalDate.parse(BackendServer.str(r.body, "fromDate"));
        LocalDate to = LocalDate.parse(BackendServer.str(r.body, "toDate"));
        double earning = 0;
        int trips = 0;
        for (Map<String, Object> b : BackendServer.find("app_Bookings", "driverId", driverId).values()) {
            Map<?, ?> status = (Map<?, ?>) b.get("tripStatusInfo");
            Object done = ((Map<?, ?>) status.get("tripStatusTimeStampMap")).get("8");
            if (!Long.valueOf(8).equals(status.get("tripStatus")) || !(done instanceof Timestamp)) {
                continue;
            }
            LocalDate day = ((Timestamp) done).toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) {
                trips++;
                earning += ((Number) ((Map<?, ?>) b.get("fairCalculation")).get("driverEarning")).doubleValue();
            }
        }
        JsonObject tripData = new JsonObject();
        tripData.addProperty("totalEarning", SpotBookingRoutes.round2(earning));
        tripData.addProperty("totalTrips", trips);
        JsonObject data = new JsonObject();
        data.add("tripData", tripData);
        return BackendServer.ok("Today's trips and earnings.", data);
    }

    /** {driverId, requestStatus 6|7|701, and for 6: driverDetails, driverLatitude, driverLongitude, pickUpTime, bookingId}. */
    private static JsonObject requestAnswered(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        long answer = r.body.get("requestStatus").getAsLong();
        Map<String, Object> request = FirestoreData.get("app_requestedDrivers/" + driverId);
        if (!r.uid.equals(driverId) || request == null) {
            return BackendServer.fail(400, "No request for this driver.");
        }
        String bookingId = (String) request.get("bookingId");
        if (answer != 6) {
            FirestoreData.update("app_requestedDrivers/" + driverId, Map.of("requestStatus", answer));
            later(() -> process(driverId, null, 0));
            return BackendServer.common(true, 200, "Request rejected.");
        }
        if (!bookingId.equals(BackendServer.str(r.body, "bookingId")) || !Long.valueOf(1).equals(request.get("requestStatus"))
                || !Long.valueOf(0).equals(request.get("customerCancelledBookingRequest"))) {
            return BackendServer.fail(452, "This booking is no longer available.");
        }
        FirestoreData.update("app_requestedDrivers/" + driverId, Map.of("requestStatus", 6L));
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("driverId", driverId);
        f.put("bookedDriverData", BackendServer.fromJson(r.body.get("driverDetails")));
        f.put("tripStatusInfo.tripStatus", 6L);
        f.put("tripStatusInfo.pickUpTime", BackendServer.str(r.body, "pickUpTime"));
        f.put("tripStatusInfo.tripStatusTimeStampMap.6", Timestamp.now());
        FirestoreData.update("app_Bookings/" + bookingId, f);
        FirestoreData.update("app_availableCabs/" + driverId, Map.of("driverCurrentTripStatusUpdate", 1L));
        later(() -> process(driverId, bookingId, 6));
        return BackendServer.common(true, 200, "Booking accepted.");
    }

    /**
     * {bookingId, tripStatus 3|4|5|45|58, driverCurrentLocationLat/Lng, otp, meterReading?} -> bookingData. Steps go
     * 6 -> 3 -> 4 -> 5; 5 needs the customer's start OTP (outstation: 45 records the start KM at 4, 58 the end KM at
     * 5, each with a new OTP the driver verifies). 453: the trip is completed (a cancelled one comes back as it
     * is); 452: wrong OTP; 400: out of order.
     */
    private static JsonObject tripStatus(BackendServer.Request r) {
        String bookingId = BackendServer.str(r.body, "bookingId");
        Map<String, Object> booking = FirestoreData.get("app_Bookings/" + bookingId);
        if (booking == null || !r.uid.equals(booking.get("driverId"))) {
            return BackendServer.fail(400, "Booking not found.");
        }
        long now = (Long) ((Map<?, ?>) booking.get("tripStatusInfo")).get("tripStatus");
        if (now == 8) {
            return withBooking(BackendServer.fail(453, "This trip is already over."), booking);
        } else if (now == 9 || (now >= 901 && now <= 906)) {
            return withBooking(BackendServer.common(true, 200, "This booking has been cancelled."), booking);
        }
        int next = r.body.get("tripStatus").getAsInt();
        boolean outstation = Long.valueOf(300).equals(((Map<?, ?>) booking.get("tripBasicInfo")).get("bookingType"));
        long km = r.body.has("meterReading") ? r.body.get("meterReading").getAsLong() : 0;
        Map<String, Object> f = new LinkedHashMap<>();
        if (next == 45 && outstation && now == 4 && km > 0) {
            f.put("otpDetails.startTripKM", km);
            f.put("otpDetails.startTripOTP", otp());
        } else if (next == 58 && outstation && now == 5 && km > 0) {
            f.put("otpDetails.completeTripKM", km);
            f.put("otpDetails.completeTripOTP", otp());
        } else if ((next == 3 && now == 6) || (next == 4 && now == 3) || (next == 5 && now == 4)) {
            Map<?, ?> otp = (Map<?, ?>) booking.get("otpDetails");
            if (next == 5 && !outstation && !String.valueOf(otp.get("startTripOTP")).equals(BackendServer.str(r.body, "otp"))) {
                return BackendServer.fail(452, "The OTP is not correct. Please ask the customer again.");
            }
            f.put("tripStatusInfo.tripStatus", (long) next);
            f.put("tripStatusInfo.tripStatusTimeStampMap." + next, Timestamp.now());
            f.put("tripStatusInfo.tripStatusDriverLocationMap." + next, location(r.body));
        } else {
            return BackendServer.fail(400, "This step does not follow the trip's status.");
        }
        FirestoreData.update("app_Bookings/" + bookingId, f);
        return withBooking(BackendServer.common(true, 200, "Trip status updated."), FirestoreData.get("app_Bookings/" + bookingId));
    }

    /**
     * {bookingId, tripStatus 8|9, driverCurrentLocationLat/Lng, completeTripLocationAddress, override | cancellationIssueId}
     * -> data [{userSelectedCabData, fairCalculation, distanceInKm}]. 8 needs a started trip (5) and a known position
     * unless override (else 553); 9 needs a driver cancellation reason (else 400); a trip already over gives 453.
     */
    private static JsonObject finalFare(BackendServer.Request r) {
        String bookingId = BackendServer.str(r.body, "bookingId");
        Map<String, Object> booking = FirestoreData.get("app_Bookings/" + bookingId);
        if (booking == null || !r.uid.equals(booking.get("driverId"))) {
            return BackendServer.fail(400, "Booking not found.");
        }
        Map<?, ?> status = (Map<?, ?>) booking.get("tripStatusInfo");
        long now = (Long) status.get("tripStatus");
        int end = r.body.get("tripStatus").getAsInt();
        GeoPoint at = location(r.body);
        Map<String, Object> f = new LinkedHashMap<>();
        JsonObject reply;
        if (now == 8 || now == 9 || (now >= 901 && now <= 906)) {
            return withFare(BackendServer.fail(453, "This trip is already over."), booking);
        } else if (end == 8) {
            boolean override = r.body.has("override") && r.body.get("override").getAsBoolean();
            if (now != 5) {
                return BackendServer.fail(400, "The trip has not started.");
            }
            if (!override && at.getLatitude() == 0 && at.getLongitude() == 0) {
                return BackendServer.fail(553, "Your location could not be found. Go ahead with the estimated fare, or restart the GPS.");
            }
            reply = BackendServer.common(true, 200, "Trip completed.");
        } else if (end == 9) {
            String issueId = BackendServer.str(r.body, "cancellationIssueId");
            Map<String, Object> issue = issueId == null ? null : FirestoreData.get("global_issueDetails/" + issueId);
            if (issue == null || !"Driver".equals(issue.get("appType"))) {
                return BackendServer.fail(400, "Please select a reason for cancellation.");
            }
            Map<String, Object> zero = new LinkedHashMap<>();
            for (String k : ((Map<String, Object>) booking.get("fairCalculation")).keySet()) {
                zero.put(k, 0.0);
            }
            f.put("fairCalculation", zero);
            f.put("tripStatusInfo.bookingCancelledBy", "Driver");
            f.put("tripStatusInfo.cancellationIssueId", issueId);
            reply = BackendServer.common(true, 200, "Booking cancelled.");
        } else {
            return BackendServer.fail(400, "Unknown trip status.");
        }
        f.put("tripStatusInfo.tripStatus", (long) end);
        f.put("tripStatusInfo.tripStatusTimeStampMap." + end, Timestamp.now());
        f.put("tripStatusInfo.tripStatusDriverLocationMap." + end, at);
        FirestoreData.update("app_Bookings/" + bookingId, f);
        tripEnded(r.uid);
        return withFare(reply, FirestoreData.get("app_Bookings/" + bookingId));
    }

    /** {customerId, tripStatus, bookingId, driverId}: the push to the customer's app (not sent anywhere). */
    private static JsonObject push(BackendServer.Request r) {
        if (FirestoreData.get("app_Bookings/" + BackendServer.str(r.body, "bookingId")) == null) {
            return BackendServer.fail(404, "Booking not found.");
        }
        return BackendServer.common(true, 200, "Notification sent.");
    }

    /** Utility.deviceDetail fields + {driverId, userType} -> global_deviceDetails/{driverId}. */
    private static JsonObject deviceDetails(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        if (!r.uid.equals(driverId)) {
            return BackendServer.fail(400, "Invalid driver.");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) BackendServer.fromJson(r.body);
        fields.put("updatedOn", Timestamp.now());
        FirestoreData.set("global_deviceDetails/" + driverId, fields);
        return BackendServer.common(true, 200, "Device details updated.");
    }

    // ---- helpers ----

    private static void process(String driverId, String bookingId, long status) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currentBookingIdIfAny", bookingId);
        p.put("driverCurrentTripStatusUpdate", status);
        FirestoreData.set("app_initiate_booking_process/" + driverId, p);
    }

    /** The driver is free again: the process state cleared and the cab no longer on a trip. */
    private static void tripEnded(String driverId) {
        if (FirestoreData.get("app_availableCabs/" + driverId) != null) {
            FirestoreData.update("app_availableCabs/" + driverId, Map.of("driverCurrentTripStatusUpdate", 0L));
        }
        later(() -> process(driverId, null, 0));
    }

    private static synchronized void later(Runnable write) {
        PENDING.add(TRIGGERS.schedule(write, 300, TimeUnit.MILLISECONDS));
    }

    private static JsonObject withBooking(JsonObject reply, Map<String, Object> booking) {
        reply.add("bookingData", BackendServer.toJson(booking));
        return reply;
    }

    private static JsonObject withFare(JsonObject reply, Map<String, Object> booking) {
        JsonObject fare = new JsonObject();
        fare.add("userSelectedCabData", BackendServer.toJson(booking.get("userSelectedCabData")));
        fare.add("fairCalculation", BackendServer.toJson(booking.get("fairCalculation")));
        boolean cancelled = !Long.valueOf(8).equals(((Map<?, ?>) booking.get("tripStatusInfo")).get("tripStatus"));
        fare.addProperty("distanceInKm", cancelled ? 0 : (Long) ((Map<?, ?>) booking.get("tripBasicInfo")).get("tripDistance"));
        JsonArray data = new JsonArray();
        data.add(fare);
        reply.add("data", data);
        return reply;
    }

    private static GeoPoint location(JsonObject body) {
        return new GeoPoint(body.get("driverCurrentLocationLat").getAsDouble(), body.get("driverCurrentLocationLng").getAsDouble());
    }

    static String otp() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
