// Stand-in for the app's HTTP backend (cloud functions): earnings, the earnings and payments ledger, trip detail,
// offers and tracked online hours, answered from app_Bookings, global_driverAccounting, global_offers and
// global_driverTrackedRecords.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers five driver endpoints by reading the shared in-memory store: each selects one
 * collection's documents by a field through BackendServer.find, sorts them newest first by a
 * stored time, filters them and returns one page. Paging is by document id: the client sends back
 * lastVisible with isFirstCall false, and a missing isFirstCall counts as true. fromDate and
 * toDate are compared as calendar days in the JVM's default zone. Four endpoints serve only the
 * caller's own records by comparing the body's driver id with the token's uid, and booking details
 * also admit the booking's customer.
 */
final class EarningsRoutes {

    static final int PAGE = 10;

    private EarningsRoutes() {
    }

    static void register() {
        BackendServer.route("appBookingDetailsGetByDriver", EarningsRoutes::earnings);
        BackendServer.route("driverEarningAndPaymentDetails", EarningsRoutes::ledger);
        BackendServer.route("appBookingGetDetails", EarningsRoutes::bookingDetails);
        BackendServer.route("offerListForDriver", EarningsRoutes::offers);
        BackendServer.route("getDriverTrackedRecord", EarningsRoutes::tracked);
    }

    // ---- stored data ----

    static long seconds(Object ts) {
        return ts instanceof Timestamp ? ((Timestamp) ts).getSeconds() : ts instanceof Number ? ((Number) ts).longValue() : 0L;
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0d;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : Map.of();
    }

    /** The documents of a collection whose field equals the value, newest first by the given time. */
    static List<Map<String, Object>> docs(String collection, String field, Object value, java.util.function.Function<Map<String, Object>, Long> time) {
        List<Map<String, Object>> list = new ArrayList<>(BackendServer.find(collection, field, value).values());
        list.sort(Comparator.comparing(time).reversed());
        return list;
    }

    /** The page after the cursor (a document id; null on a first call), at most size documents. */
    static List<Map<String, Object>> page(List<Map<String, Object>> all, boolean first, String cursor, int size) {
        int from = 0;
        if (!first) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get("id").equals(cursor)) {
                    from = i + 1;
                }
            }
        }
        // A cursor that matches no id leaves from at the list's end, which gives an empty page,
        // and if an id repeats the last match wins. For example, 25 documents with the cursor at
        // index 9 and a size of 10 give indices 10 to 19. Widening to long keeps from plus size
        // from overflowing.
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + size)));
    }

    static String lastId(List<Map<String, Object>> page) {
        return page.isEmpty() ? null : (String) page.get(page.size() - 1).get("id");
    }

    /** The page's last id while more documents follow it, else null. */
    static String nextCursor(List<Map<String, Object>> all, List<Map<String, Object>> page) {
        boolean more = !page.isEmpty() && !page.get(page.size() - 1).equals(all.get(all.size() - 1));
        return more ? lastId(page) : null;
    }

    static boolean first(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || e.getAsBoolean();
    }

    /** The driver's bookings whose fare was calculated, newest requested first. */
    static List<Map<String, Object>> earnedBookings(String driverId) {
        List<Map<String, Object>> list = docs("app_Bookings", "driverId", driverId, EarningsRoutes::requestedAt);
        list.removeIf(b -> b.get("fairCalculation") == null);
        return list;
    }

    static long requestedAt(Map<String, Object> booking) {
        return seconds(map(map(booking.get("tripStatusInfo")).get("tripStatusTimeStampMap")).get("1"));
    }

    static JsonObject ownDriverOnly(BackendServer.Request r, String driverId) {
        return r.uid.equals(driverId) ? null : BackendServer.fail(403, "You can only read your own records.");
    }

    // ---- endpoints ----

    /** Trips and earning totals of a date range (yyyy-MM-dd, both days included), paged. */
    private static JsonObject earnings(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        JsonObject refused = ownDriverOnly(r, driverId);
        if (refused != null) {
            return refused;
        }
        Predicate<Long> inRange = inRange(r.body);
        if (inRange == null) {
            return BackendServer.fail(400, "fromDate and toDate are required.");
        }
        List<Map<String, Object>> all = earnedBookings(driverId);
        all.removeIf(b -> !inRange.test(requestedAt(b)));
        List<Map<String, Object>> page = page(all, first(r.body, "isFirstCall"), BackendServer.str(r.body, "lastVisible"), PAGE);
        JsonObject data = new JsonObject();
        if (first(r.body, "isRequiredCompleteEarningDetails")) {
            data.add("earningDetails", totals(all));
        }
        // Unlike offers and tracked, which use nextCursor, this returns the page's last id even on
        // the final page, so the client sees the end only when the next page comes back empty.
        data.addProperty("lastVisible", lastId(page));
        data.add("bookingList", BackendServer.toJson(page));
        return BackendServer.ok(page.isEmpty() ? "No trips found for these dates." : "Trips.", data);
    }

    /** Completed trips counted, net earnings, the company's share and minutes spent on trips. */
    static JsonObject totals(List<Map<String, Object>> bookings) {
        int trips = 0;
        double earned = 0, commission = 0;
        long minutes = 0;
        for (Map<String, Object> b : bookings) {
            Map<String, Object> fare = map(b.get("fairCalculation"));
            Map<String, Object> status = map(b.get("tripStatusInfo"));
            trips += num(status.get("tripStatus")) == 8 ? 1 : 0;
            earned += num(fare.get("netEarning"));
            commission += num(fare.get("fareCostWithoutGstForCompany"));
            minutes += (long) num(status.get("tripDuration"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalEarnings", earned);
        o.addProperty("commision", commission);
        o.addProperty("spendTime", minutes);
        o.addProperty("totalTripCount", trips);
        return o;
    }

    /** A test of epoch seconds against the body's fromDate..toDate in this machine's zone, or null. */
    static Predicate<Long> inRange(JsonObject body) {
        String from = BackendServer.str(body, "fromDate");
        String to = BackendServer.str(body, "toDate");
        if (BackendServer.isBlank(from) || BackendServer.isBlank(to)) {
            return null;
        }
        LocalDate f = LocalDate.parse(from);
        LocalDate t = LocalDate.parse(to);
        return s -> {
            LocalDate d = Instant.ofEpochSecond(s).atZone(ZoneId.systemDefault()).toLocalDate();
            return !d.isBefore(f) && !d.isAfter(t);
        };
    }

    /** The ledger, newest first and paged, with the balance and whether a payout request is open. */
    private static JsonObject ledger(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        JsonObject refused = ownDriverOnly(r, driverId);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> driver = FirestoreData.get("global_drivers/" + driverId);
        if (driver == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        List<Map<String, Object>> all = docs("global_driverAccounting", "driverId", driverId, e -> seconds(e.get("date")));
        List<Map<String, Object>> page = page(all, first(r.body, "isFirstCall"), BackendServer.str(r.body, "lastVisible"), PAGE);
        JsonArray rows = new JsonArray();
        for (Map<String, Object> e : page) {
            JsonObject row = BackendServer.toJson(e).getAsJsonObject();
            Map<String, Object> booking = e.get("bookingId") == null ? null : FirestoreData.get("app_Bookings/" + e.get("bookingId"));
            if (booking != null) {
                row.add("bookingData", BackendServer.toJson(booking));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("lastVisible", lastId(page));
        data.add("accountingData", rows);
        if (first(r.body, "isRequiredCompleteEarningDetails")) {
            data.add("earningDetails", totals(earnedBookings(driverId)));
        }
        data.addProperty("closingBalance", num(driver.get("closingBalance")));
        data.addProperty("isDriverRequestedPayment", PaymentRoutes.openPayoutRequest(driverId) != null);
        return BackendServer.ok(page.isEmpty() ? "No more records." : "Earnings and payments.", data);
    }

    /** {driverId, bookingId, type} -> data {bookingDetails}: one of the driver's bookings. */
    private static JsonObject bookingDetails(BackendServer.Request r) {
        String bookingId = BackendServer.str(r.body, "bookingId");
        Map<String, Object> booking = BackendServer.isBlank(bookingId) || bookingId.contains("/") ? null
                : FirestoreData.get("app_Bookings/" + bookingId);
        if (booking == null) {
            return BackendServer.fail(404, "Booking not found.");
        }
        if (!r.uid.equals(booking.get("driverId")) && !r.uid.equals(booking.get("customerId"))) {
            return BackendServer.fail(403, "This booking is not yours.");
        }
        JsonObject data = new JsonObject();
        data.add("bookingDetails", BackendServer.toJson(booking));
        return BackendServer.ok("Booking details.", data);
    }

    /** {driverID, isFirstCall, lastVisible} -> data {offers[{imageUrl, videoUrl}], lastVisible}: active driver offers. */
    private static JsonObject offers(BackendServer.Request r) {
        JsonObject refused = ownDriverOnly(r, BackendServer.str(r.body, "driverID"));
        if (refused != null) {
            return refused;
        }
        List<Map<String, Object>> all = docs("global_offers", "appType", "Driver", o -> seconds(o.get("createdOn")));
        all.removeIf(o -> !Boolean.TRUE.equals(o.get("isActive")));
        List<Map<String, Object>> page = page(all, first(r.body, "isFirstCall"), BackendServer.str(r.body, "lastVisible"), 3);
        JsonArray offers = new JsonArray();
        for (Map<String, Object> o : page) {
            JsonObject offer = new JsonObject();
            offer.addProperty("imageUrl", (String) o.get("imageUrl"));
            offer.addProperty("videoUrl", (String) o.get("videoUrl"));
            offers.add(offer);
        }
        JsonObject data = new JsonObject();
        data.add("offers", offers);
        data.addProperty("lastVisible", nextCursor(all, page));
        return BackendServer.ok(offers.size() == 0 ? "No offers." : "Offers.", data);
    }

    /** Online sessions started in the date range (newest first, paged) with the range's total durations. */
    private static JsonObject tracked(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        JsonObject refused = ownDriverOnly(r, driverId);
        if (refused != null) {
            return refused;
        }
        Predicate<Long> inRange = inRange(r.body);
        if (inRange == null) {
            return BackendServer.fail(400, "fromDate and toDate are required.");
        }
        List<Map<String, Object>> all = docs("global_driverTrackedRecords", "driverId", driverId, t -> seconds(t.get("startTimestamp")));
        all.removeIf(t -> !inRange.test(seconds(t.get("startTimestamp"))));
        long now = System.currentTimeMillis() / 1000, total = 0, paid = 0;
        for (Map<String, Object> t : all) {
            total += duration(t, now);
            paid += (long) num(t.get("totalPaidDuration"));
        }
        List<Map<String, Object>> page = page(all, first(r.body, "isFirstCall"), BackendServer.str(r.body, "lastVisible"), 3);
        JsonArray rows = new JsonArray();
        for (Map<String, Object> t : page) {
            JsonObject row = new JsonObject();
            row.addProperty("startTimestamp", seconds(t.get("startTimestamp")));
            row.addProperty("endTimestamp", seconds(t.get("endTimestamp")));
            row.addProperty("totalDuration", duration(t, now));
            row.addProperty("totalPaidDuration", (long) num(t.get("totalPaidDuration")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("driverOnlineHistory", rows);
        data.addProperty("lastVisible", nextCursor(all, page));
        data.addProperty("totalDuration", total);
        data.addProperty("totalOnlineDuration", paid);
        return BackendServer.ok(rows.size() == 0 ? "No records found." : "Tracked records.", data);
    }

    /** Seconds online in a session; an open session counts up to now. */
    private static long duration(Map<String, Object> session, long now) {
        long end = seconds(session.get("endTimestamp"));
        // An end of zero, which is also what an absent or non-numeric end gives, marks an open
        // session; for example, a start of 1000, no end and now at 4600 give 3600 seconds.
        return (end > 0 ? end : now) - seconds(session.get("startTimestamp"));
    }
}
