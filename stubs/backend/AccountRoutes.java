// Stand-in for the app's HTTP backend (cloud functions): the driver's account screens. Complaint numbers,
// bank details (global_referrals/{code}.accountDetails), driver settings, how-to-earn videos (global_videos),
// in-app notifications (global_notifications), rate cards (global_rateCards) and ratings from app_Bookings.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {

    private static final int RATINGS_PAGE = 10;
    private static final Set<String> DRIVER_SETTINGS = Set.of("isOutstation", "isRental", "isACAvailable",
            "deviceRegistrationToken", "deviceId", "homeAddress", "email", "profileUrl");

    private AccountRoutes() {
    }

    static void register() {
        BackendServer.route("serialNumberComplaint", AccountRoutes::complaintNumber);
        BackendServer.route("authUserGetBankDetails", AccountRoutes::bankDetails);
        BackendServer.route("updateDriverDetails", AccountRoutes::updateDriver);
        BackendServer.route("videoUrlListGet", AccountRoutes::videos);
        BackendServer.route("notificationGetInApp", AccountRoutes::notifications);
        BackendServer.route("authUserGetRatecardDetails", AccountRoutes::rateCard);
        BackendServer.route("ratingHistoryForDriver", AccountRoutes::ratings);
    }

    private static Map<String, Object> driver(String uid) {
        return FirestoreData.get("global_drivers/" + uid);
    }

    /** (empty body) -> data {complaintNo}: the next number of global_counters/complaints. */
    private static JsonObject complaintNumber(BackendServer.Request r) {
        if (driver(r.uid) == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        Map<String, Object> counter = FirestoreData.get("global_counters/complaints");
        long next = (counter == null ? 1000L : (long) EarningsRoutes.num(counter.get("lastNumber"))) + 1;
        Map<String, Object> update = new HashMap<>();
        update.put("lastNumber", next);
        FirestoreData.update("global_counters/complaints", update);
        JsonObject data = new JsonObject();
        data.addProperty("complaintNo", "CMP" + next);
        return BackendServer.ok("Complaint number.", data);
    }

    /** {appType, referralCode, isCostPerRewardPointRequired} -> data {accountDetails or null, costPerRewardPoint}. */
    private static JsonObject bankDetails(BackendServer.Request r) {
        if (!"Driver".equals(BackendServer.str(r.body, "appType"))) {
            return BackendServer.fail(400, "Unknown appType.");
        }
        Map<String, Object> referral = PaymentRoutes.ownReferral(r, BackendServer.str(r.body, "referralCode"));
        if (referral == null) {
            return BackendServer.fail(403, "You can only read your own bank details.");
        }
        JsonObject data = new JsonObject();
        data.add("accountDetails", BackendServer.toJson(referral.get("accountDetails")));
        JsonElement wanted = r.body.get("isCostPerRewardPointRequired");
        if (wanted != null && wanted.getAsBoolean()) {
            data.addProperty("costPerRewardPoint", PaymentRoutes.costPerRewardPoint());
        }
        return BackendServer.ok("Bank details.", data);
    }

    /** {id, field: value, ...} -> the driver's own editable fields updated. */
    private static JsonObject updateDriver(BackendServer.Request r) {
        if (!r.uid.equals(BackendServer.str(r.body, "id"))) {
            return BackendServer.fail(403, "You can only update your own details.");
        }
        if (driver(r.uid) == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        Map<String, Object> update = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getKey().equals("id")) {
                continue;
            }
            if (!DRIVER_SETTINGS.contains(e.getKey())) {
                return BackendServer.fail(400, e.getKey() + " can not be changed.");
            }
            update.put(e.getKey(), BackendServer.fromJson(e.getValue()));
        }
        if (update.isEmpty()) {
            return BackendServer.fail(400, "Nothing to update.");
        }
        FirestoreData.update("global_drivers/" + r.uid, update);
        return BackendServer.common(true, 200, "Your settings have been updated.");
    }

    /** Documents of a collection whose fields match, sorted by a numeric or timestamp field. */
    private static List<Map<String, Object>> docs(String collection, Map<String, Object> match, String sortBy,
                                                  boolean descending) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : FirestoreData.documents(collection).entrySet()) {
            Map<String, Object> doc = e.getValue();
            boolean ok = true;
            for (Map.Entry<String, Object> m : match.entrySet()) {
                ok &= m.getValue() == null || m.getValue().equals(doc.get(m.getKey()));
            }
            if (ok) {
                doc.put("_id", e.getKey());
                out.add(doc);
            }
        }
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(d -> sortKey(d.get(sortBy)));
        out.sort(descending ? c.reversed() : c);
        return out;
    }

    private static double sortKey(Object v) {
        return v instanceof Timestamp ? ((Timestamp) v).getSeconds() : EarningsRoutes.num(v);
    }

    /** {status, userType} -> data {urlList [{title, url}]} in their order; status false with a message when none. */
    private static JsonObject videos(BackendServer.Request r) {
        Map<String, Object> match = new HashMap<>();
        match.put("status", BackendServer.str(r.body, "status"));
        match.put("userType", BackendServer.str(r.body, "userType"));
        if (match.containsValue(null)) {
            return BackendServer.fail(400, "status and userType are required.");
        }
        JsonArray list = new JsonArray();
        for (Map<String, Object> v : docs("global_videos", match, "order", false)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", (String) v.get("title"));
            o.addProperty("url", (String) v.get("url"));
            list.add(o);
        }
        if (list.isEmpty()) {
            return BackendServer.common(false, 404, "No videos are available yet.");
        }
        JsonObject data = new JsonObject();
        data.add("urlList", list);
        return BackendServer.ok("Videos.", data);
    }

    /**
     * {userType, userCode, subType} -> data {notificationList [{title, message, largeImageUrl, timestamp (s)}]},
     * newest first: those for everyone of the user type, for the sub type, or for this referral code.
     */
    private static JsonObject notifications(BackendServer.Request r) {
        String userType = BackendServer.str(r.body, "userType");
        String userCode = BackendServer.str(r.body, "userCode");
        String subType = BackendServer.str(r.body, "subType");
        if (PaymentRoutes.ownReferral(r, userCode) == null) {
            return BackendServer.fail(403, "You can only read your own notifications.");
        }
        Map<String, Object> match = new HashMap<>();
        match.put("userType", userType);
        JsonArray list = new JsonArray();
        for (Map<String, Object> n : docs("global_notifications", match, "timestamp", true)) {
            Object to = n.get("subType");
            Object code = n.get("userCode");
            if ((code != null && !code.equals(userCode)) || !("All".equals(to) || to == null || to.equals(subType))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", (String) n.get("title"));
            o.addProperty("message", (String) n.get("message"));
            o.addProperty("largeImageUrl", n.get("largeImageUrl") == null ? "" : (String) n.get("largeImageUrl"));
            o.addProperty("timestamp", (long) sortKey(n.get("timestamp")));
            list.add(o);
        }
        if (list.isEmpty()) {
            return BackendServer.common(false, 404, "No notifications.");
        }
        JsonObject data = new JsonObject();
        data.add("notificationList", list);
        return BackendServer.ok("Notifications.", data);
    }

    /** {lat, long, cabTypeId, driverId} -> data {rateCardDetails {cabType, rateCard}} of the city around the point. */
    private static JsonObject rateCard(BackendServer.Request r) {
        if (!r.uid.equals(BackendServer.str(r.body, "driverId"))) {
            return BackendServer.fail(403, "You can only read your own rate card.");
        }
        String cabTypeId = BackendServer.str(r.body, "cabTypeId");
        if (cabTypeId == null || !r.body.has("lat") || !r.body.has("long")) {
            return BackendServer.fail(400, "lat, long and cabTypeId are required.");
        }
        double lat = r.body.get("lat").getAsDouble();
        double lng = r.body.get("long").getAsDouble();
        Map<String, Object> match = new HashMap<>();
        match.put("cabTypeId", cabTypeId);
        for (Map<String, Object> card : docs("global_rateCards", match, "baseFare", false)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> b = (Map<String, Object>) card.get("bounds");
            if (b != null && SpotBookingRoutes.inBounds(b, lat, lng)) {
                JsonObject details = new JsonObject();
                details.addProperty("cabType", (String) card.get("cabType"));
                details.add("rateCard", BackendServer.toJson(card.get("rateCard")));
                JsonObject data = new JsonObject();
                data.add("rateCardDetails", details);
                return BackendServer.ok("Rate card.", data);
            }
        }
        return BackendServer.common(false, 404, "No rate card for this cab type in your city.");
    }

    /**
     * {driverId, isFirstCall, lastVisible} -> data {ratings [tripFeedbackAndRatingInfo], lastVisible (booking id)}:
     * the customers' ratings of the driver's bookings, newest first, a page at a time; status false when no more.
     */
    private static JsonObject ratings(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        if (!r.uid.equals(driverId)) {
            return BackendServer.fail(403, "You can only read your own ratings.");
        }
        List<Map<String, Object>> rated = new ArrayList<>();
        Map<String, Object> match = new HashMap<>();
        match.put("driverId", driverId);
        for (Map<String, Object> b : docs("app_Bookings", match, "_id", false)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> f = (Map<String, Object>) b.get("tripFeedbackAndRatingInfo");
            if (f != null && EarningsRoutes.num(f.get("customerGivenRating")) > 0) {
                f.put("id", b.get("_id"));
                rated.add(f);
            }
        }
        rated.sort(Comparator.comparingDouble((Map<String, Object> f) -> sortKey(f.get("timestamp"))).reversed());
        // Unlike the earnings routes, a missing isFirstCall reads as a later call (the cursor is read only then).
        JsonElement first = r.body.get("isFirstCall");
        boolean isFirst = first != null && first.getAsBoolean();
        List<Map<String, Object>> page = EarningsRoutes.page(rated, isFirst,
                isFirst ? null : BackendServer.str(r.body, "lastVisible"), RATINGS_PAGE);
        if (page.isEmpty()) {
            return BackendServer.common(false, 404, "No more ratings.");
        }
        JsonArray list = new JsonArray();
        for (Map<String, Object> f : page) {
            JsonObject o = new JsonObject();
            o.addProperty("customerGivenRating", EarningsRoutes.num(f.get("customerGivenRating")));
            o.addProperty("customerGivenFeedback", f.get("customerGivenFeedback") == null ? "" : (String) f.get("customerGivenFeedback"));
            o.addProperty("driverGivenRating", EarningsRoutes.num(f.get("driverGivenRating")));
            o.addProperty("driverGivenFeedback", (String) f.get("driverGivenFeedback"));
            o.addProperty("timestamp", (long) sortKey(f.get("timestamp")));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("ratings", list);
        data.addProperty("lastVisible", EarningsRoutes.lastId(page));
        return BackendServer.ok("Ratings.", data);
    }
}
