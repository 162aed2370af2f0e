// Stand-in for the app's HTTP backend (cloud functions): spot booking of a walk-in customer. Customers live in
// global_customers/{id}, rate data in global_rateCards/{cabTypeId}, known places in global_places/{id} (the places
// the backend can resolve), places saved by id in app_savedPlaces/{placeId}, bookings in app_Bookings/{id}, and the
// driver's open trip in app_initiate_booking_process/{driverId}.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.firebase.firestore.GeoPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SpotBookingRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Average speed of a city ride, used for a route's duration. */
    private static final double CITY_SPEED_METERS_PER_SECOND = 25000 / 3600.0;
    private static final int SPOT_BOOKING = 201;

    private SpotBookingRoutes() {
    }

    static void register() {
        BackendServer.route("spotBookingCheckAndCreateCustomer", SpotBookingRoutes::checkAndCreateCustomer);
        BackendServer.route("mapApiSavePlaces", SpotBookingRoutes::savePlace);
        BackendServer.route("mapApiForDirection", SpotBookingRoutes::direction);
        BackendServer.route("fairCalculationGet", SpotBookingRoutes::fare);
        BackendServer.route("spotBookingSendFareDetails", SpotBookingRoutes::createBooking);
    }

    /** {mobileNumber "+91" + 10 digits} -> data {customer}: the customer with that number, else a new one. */
    private static JsonObject checkAndCreateCustomer(BackendServer.Request r) {
        String digits = LoginRoutes.phone(BackendServer.str(r.body, "mobileNumber"));
        if (digits == null) {
            return BackendServer.fail(400, "Please enter a valid mobile number.");
        }
        List<String> ids = BackendServer.findIds("global_customers", "mobileNumber", digits);
        Map<String, Object> customer;
        if (!ids.isEmpty()) {
            customer = FirestoreData.get("global_customers/" + ids.get(0));
            if (Boolean.TRUE.equals(customer.get("isBlocked"))) {
                return BackendServer.fail(403, "This customer is blocked and cannot be booked.");
            }
        } else {
            String id = FirestoreData.newId();
            Map<String, Object> ratingRecordMap = new LinkedHashMap<>();
            for (int i = 1; i <= 5; i++) {
                ratingRecordMap.put(String.valueOf(i), 0L);
            }
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("ratingRecordMap", ratingRecordMap);
            rating.put("overAllRating", 0.0);
            customer = new LinkedHashMap<>();
            customer.put("customerId", id);
            customer.put("firstName", "");
            customer.put("lastName", "");
            customer.put("mobileNumber", digits);
            customer.put("email", "");
            customer.put("profileUrl", "");
            customer.put("isBlocked", false);
            customer.put("referralCode", "CU" + digits.substring(6) + id.substring(0, 4).toUpperCase(Locale.ROOT));
            customer.put("rewardPoints", 0L);
            customer.put("bookingCounter", 0L);
            customer.put("customerCurrentBookingId", null);
            customer.put("pendingPaymentAmount", 0.0);
            customer.put("ratingDetails", rating);
            customer.put("registeredByDriverId", r.uid);
            customer.put("timestamp", Timestamp.now());
            FirestoreData.set("global_customers/" + id, customer);
        }
        JsonObject data = new JsonObject();
        data.add("customer", BackendServer.toJson(customer));
        return BackendServer.ok(ids.isEmpty() ? "Customer registered." : "Customer found.", data);
    }

    /** {placeId, primaryAddress, secondaryAddress, appType, userId} -> data {placeLocationInfo {latitude, longitude}}. */
    private static JsonObject savePlace(BackendServer.Request r) {
        String placeId = BackendServer.str(r.body, "placeId");
        String primary = BackendServer.str(r.body, "primaryAddress");
        String secondary = BackendServer.str(r.body, "secondaryAddress");
        if (BackendServer.isBlank(placeId) || placeId.contains("/") || BackendServer.isBlank(primary)) {
            return BackendServer.fail(400, "Place id and address are required.");
        }
        Map<String, Object> saved = FirestoreData.get("app_savedPlaces/" + placeId);
        GeoPoint location = saved == null ? null : (GeoPoint) saved.get("location");
        if (location == null) {
            for (Map<String, Object> place : FirestoreData.documents("global_places").values()) {
                if (primary.trim().equalsIgnoreCase(String.valueOf(place.get("name")))
                        && (BackendServer.isBlank(secondary) || secondary.trim().equalsIgnoreCase(String.valueOf(place.get("address"))))) {
                    location = (GeoPoint) place.get("location");
                    break;
                }
            }
            if (location == null) {
                return BackendServer.fail(404, "Place not found.");
            }
            Map<String, Object> doc = new LinkedHashMap<>();
            doc.put("placeId", placeId);
            doc.put("primaryAddress", primary);
            doc.put("secondaryAddress", secondary);
            doc.put("location", location);
            doc.put("appType", BackendServer.str(r.body, "appType"));
            doc.put("savedBy", BackendServer.str(r.body, "userId"));
            FirestoreData.set("app_savedPlaces/" + placeId, doc);
        }
        JsonObject info = new JsonObject();
        info.addProperty("latitude", location.getLatitude());
        info.addProperty("longitude", location.getLongitude());
        JsonObject data = new JsonObject();
        data.add("placeLocationInfo", info);
        return BackendServer.ok("Place saved.", data);
    }

    /**
     * {origin "lat,lng", destination "lat,lng", ...} -> a Directions-shaped reply: one route of one leg, the straight
     * line between the points (encoded polyline), its distance and the duration at city speed.
     */
    private static JsonObject direction(BackendServer.Request r) {
        double[] from = latLng(BackendServer.str(r.body, "origin"));
        double[] to = latLng(BackendServer.str(r.body, "destination"));
        JsonObject reply = new JsonObject();
        reply.add("routes", new JsonArray());
        if (from == null || to == null) {
            reply.addProperty("status", "INVALID_REQUEST");
            return reply;
        }
        long meters = Math.round(distanceMeters(from, to));
        if (meters == 0) {
            reply.addProperty("status", "ZERO_RESULTS");
            return reply;
        }
        // The duration is the distance divided by a fixed average speed of 25 km/h, with the
        // minutes text rounded up; the Google Directions API, whose reply shape this copies, works
        // out durations from road data instead.
        long seconds = Math.round(meters / CITY_SPEED_METERS_PER_SECOND);
        String points = encode(from, to);
        JsonObject step = new JsonObject();
        step.add("distance", textValue(String.format(Locale.US, "%.1f km", meters / 1000.0), meters));
        step.add("duration", textValue((seconds + 59) / 60 + " mins", seconds));
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points);
        step.add("polyline", polyline);
        // The leg is a copy of the single step without its polyline. Unlike a Google Directions
        // reply, the leg here has no start_address or end_address, and the step has no
        // html_instructions or travel_mode.
        JsonObject leg = step.deepCopy();
        leg.remove("polyline");
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonObject route = new JsonObject();
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        route.add("overview_polyline", polyline.deepCopy());
        reply.getAsJsonArray("routes").add(route);
        reply.addProperty("status", "OK");
        return reply;
    }

    /**
     * {time (min), distance (km), sourceLat/Lon, destLat/Lon, isRewardPointUsed, customerId, rewardPoint, cabTypeId,
     * bookingType 201, ...} -> data [{userSelectedCabData, fairCalculation, distanceInKm}] for the driver's cab type;
     * 4002 (no data) when a point is outside the service area.
     */
    private static JsonObject fare(BackendServer.Request r) {
        JsonObject b = r.body;
        if (!b.has("bookingType") || b.get("bookingType").getAsInt() != SPOT_BOOKING) {
            return BackendServer.fail(400, "Unknown booking type.");
        }
        if (BackendServer.isBlank(BackendServer.str(b, "customerId"))
                || FirestoreData.get("global_customers/" + BackendServer.str(b, "customerId")) == null) {
            return BackendServer.fail(404, "Customer not found.");
        }
        if (!inServiceArea(PaymentRoutes.num(b, "sourceLat"), PaymentRoutes.num(b, "sourceLon"))
                || !inServiceArea(PaymentRoutes.num(b, "destLat"), PaymentRoutes.num(b, "destLon"))) {
            return BackendServer.common(true, 4002, "Spot booking is not available for this location.");
        }
        String cabTypeId = BackendServer.str(b, "cabTypeId");
        Map<String, Object> rates = BackendServer.isBlank(cabTypeId) || cabTypeId.contains("/") ? null
                : FirestoreData.get("global_rateCards/" + cabTypeId);
        if (rates == null) {
            return BackendServer.fail(404, "No rate card for this cab type.");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> card = (Map<String, Object>) rates.get("rateCard");
        @SuppressWarnings("unchecked")
        Map<String, Object> gst = (Map<String, Object>) rates.get("gstPercentageInfo");
        long km = (long) PaymentRoutes.num(b, "distance");
        long min = (long) PaymentRoutes.num(b, "time");
        double byDistance = Math.max(0, km - number(card, "thresholdKm")) * number(card, "perKm");
        double byTime = Math.max(0, min - number(card, "thresholdMin")) * number(card, "perMin");
        double fare = number(card, "baseFare") + byDistance + byTime;
        double driverShare = fare * number(gst, "driverP") / 100, companyShare = fare * number(gst, "serviceChargeP") / 100;
        double driverGst = driverShare * number(gst, "driverGST") / 100, companyGst = companyShare * number(gst, "companyGST") / 100;
        double withGst = fare + driverGst + companyGst;

        JsonObject calc = new JsonObject();
        calc.addProperty("costAsPerDistance", round2(byDistance));
        calc.addProperty("costAsPerTime", round2(byTime));
        calc.addProperty("fareCostWithoutGst", round2(fare));
        calc.addProperty("fareCostWithoutGstForDriver", round2(driverShare));
        calc.addProperty("fareCostWithoutGstForCompany", round2(companyShare));
        calc.addProperty("gstCostForDriver", round2(driverGst));
        calc.addProperty("cgstCostForDriver", round2(driverGst / 2));
        calc.addProperty("sgstCostForDriver", round2(driverGst / 2));
        calc.addProperty("gstCostForCompany", round2(companyGst));
        calc.addProperty("cgstCostForCompany", round2(companyGst / 2));
        calc.addProperty("sgstCostForCompany", round2(companyGst / 2));
        calc.addProperty("gstCost", round2(driverGst + companyGst));
        calc.addProperty("fareCostWithGst", round2(withGst));
        double applied = 0;
        boolean useRewards = b.has("isRewardPointUsed") && b.get("isRewardPointUsed").getAsBoolean();
        if (useRewards) {
            long points = (long) PaymentRoutes.num(b, "rewardPoint");
            double perPoint = number(rates, "costPerRewardPoint");
            applied = Math.min(points * perPoint, withGst);
            JsonObject reward = new JsonObject();
            reward.addProperty("userRewardPoint", points);
            reward.addProperty("costPerRewardPoint", perPoint);
            reward.addProperty("totalCostOfRewardPoint", round2(points * perPoint));
            reward.addProperty("appliedCostOfRewardPoint", round2(applied));
            reward.addProperty("balancedRewardPoint", perPoint > 0 ? points - (long) Math.ceil(applied / perPoint) : points);
            calc.add("rewardInfo", reward);
        }
        calc.addProperty("isRewardPointUsed", useRewards);
        calc.addProperty("discountAppliedToFareCostWithGst", round2(applied));
        calc.addProperty("roundUpAmount", Math.round(withGst - applied));
        calc.addProperty("driverEarning", round2(driverShare + driverGst));
        calc.addProperty("netEarning", round2(driverShare + driverGst));
        calc.add("gstPercentageInfo", BackendServer.toJson(gst));

        JsonObject cab = new JsonObject();
        cab.addProperty("cabType", String.valueOf(rates.get("cabType")));
        cab.addProperty("iconUrl", String.valueOf(rates.get("iconUrl")));
        cab.add("preference", BackendServer.toJson(rates.get("preference")));
        cab.add("rateCard", BackendServer.toJson(card));
        JsonObject item = new JsonObject();
        item.add("userSelectedCabData", cab);
        item.add("fairCalculation", calc);
        item.addProperty("distanceInKm", km);
        JsonArray list = new JsonArray();
        list.add(item);
        return BackendServer.ok("Fare calculated.", list);
    }

    /**
     * {bookingData, cabTypeId} -> the booking stored in app_Bookings with a start-trip OTP, the customer's current
     * booking set, and app_initiate_booking_process/{driverId} pointing at it with the booking's trip status, so the
     * driver's app opens the trip as for an accepted request. Reply: bookingData.
     */
    private static JsonObject createBooking(BackendServer.Request r) {
        JsonElement element = r.body.get("bookingData");
        if (element == null || !element.isJsonObject()) {
            return BackendServer.fail(400, "Booking data is required.");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> booking = (Map<String, Object>) BackendServer.fromJson(element);
        String id = (String) booking.get("id");
        String customerId = (String) booking.get("customerId");
        @SuppressWarnings("unchecked")
        Map<String, Object> basic = (Map<String, Object>) booking.get("tripBasicInfo");
        @SuppressWarnings("unchecked")
        Map<String, Object> status = (Map<String, Object>) booking.get("tripStatusInfo");
        if (BackendServer.isBlank(id) || id.contains("/") || basic == null || status == null || BackendServer.isBlank(customerId)) {
            return BackendServer.fail(400, "Booking data is incomplete.");
        }
        if (!r.uid.equals(booking.get("driverId"))) {
            return BackendServer.fail(403, "A driver can only book a ride on his own cab.");
        }
        if (!Long.valueOf(SPOT_BOOKING).equals(basic.get("bookingType"))) {
            return BackendServer.fail(400, "Unknown booking type.");
        }
        Map<String, Object> customer = FirestoreData.get("global_customers/" + customerId);
        if (customer == null || Boolean.TRUE.equals(customer.get("isBlocked"))) {
            return BackendServer.fail(404, "Customer not found.");
        }
        if (customer.get("customerCurrentBookingId") != null) {
            return BackendServer.fail(409, "The customer is already on another booking.");
        }
        Map<String, Object> process = FirestoreData.get("app_initiate_booking_process/" + r.uid);
        if (process != null && process.get("currentBookingIdIfAny") != null) {
            return BackendServer.fail(409, "You are already on a trip.");
        }
        if (FirestoreData.get("app_Bookings/" + id) != null) {
            return BackendServer.fail(409, "This booking already exists.");
        }
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("startTripOTP", String.format("%04d", RANDOM.nextInt(10_000)));
        otp.put("completeTripOTP", null);
        otp.put("startTripKM", 0L);
        otp.put("completeTripKM", 0L);
        booking.put("otpDetails", otp);
        FirestoreData.set("app_Bookings/" + id, booking);

        Map<String, Object> current = new LinkedHashMap<>();
        current.put("customerCurrentBookingId", id);
        FirestoreData.update("global_customers/" + customerId, current);
        Map<String, Object> open = new LinkedHashMap<>();
        open.put("currentBookingIdIfAny", id);
        open.put("driverCurrentTripStatusUpdate", status.get("tripStatus"));
        FirestoreData.set("app_initiate_booking_process/" + r.uid, open);

        JsonObject reply = BackendServer.common(true, 200, "Booking confirmed.");
        reply.add("bookingData", BackendServer.toJson(booking));
        return reply;
    }

    // ---- helpers ----

    private static boolean inServiceArea(double lat, double lng) {
        Map<String, Object> settings = FirestoreData.get("global_appSettings/driverAppSettings");
        @SuppressWarnings("unchecked")
        Map<String, Object> bounds = settings == null ? null : (Map<String, Object>) settings.get("rectangularBounds");
        return bounds == null || inBounds(bounds, lat, lng);
    }

    /** Whether the point lies within the bounds' south-west and north-east corners (edges included). */
    static boolean inBounds(Map<String, Object> bounds, double lat, double lng) {
        return lat >= number(bounds, "southWestPointLat") && lat <= number(bounds, "northEastPointLat")
                && lng >= number(bounds, "southWestPointLong") && lng <= number(bounds, "northEastPointLong");
    }

    private static double[] latLng(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distanceMeters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The encoded-polyline form of the points (1e-5 degree steps, deltas, 5-bit chunks + 63). */
    private static String encode(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static double number(Map<String, Object> m, String key) {
        return EarningsRoutes.num(m == null ? null : m.get(key));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
