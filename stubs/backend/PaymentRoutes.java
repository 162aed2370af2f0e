// Stand-in for the app's HTTP backend (cloud functions): payments between driver and company (payment orders and
// their status as the payment gateway reports it, payment records, payout requests, reward points, transactions,
// bank details), answered from global_drivers, global_driverAccounting, global_transactions, global_rewardHistory,
// global_referrals and global_appSettings/revenueGeneration. No payment completes here: an order stays "created"
// unless a test calls markOrderPaid, which stands for the gateway capturing a payment for it.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentRoutes {

    /** Payment orders as the gateway keeps them: id -> {id, amount (paise), currency, receipt, driverId, status, paymentId, recorded}. */
    private static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<>();
    private static final String KEY_ID = "rzp_test_standin";

    private PaymentRoutes() {
    }

    static void register() {
        BackendServer.route("paymentOrderId", PaymentRoutes::createOrder);
        BackendServer.route("paymentVerifier", PaymentRoutes::orderStatus);
        BackendServer.route("paymentByDriverToCompany", PaymentRoutes::recordPayment);
        BackendServer.route("paymentByDriverToCompanyViaRewardPoint", PaymentRoutes::payWithPoints);
        BackendServer.route("paymentRequestInitiateToCompany", PaymentRoutes::requestPayout);
        BackendServer.route("paymentTransaactionHistory", PaymentRoutes::transactions);
        BackendServer.route("appBookingAndRewardDetailsGetByDriver", PaymentRoutes::history);
        BackendServer.route("referralRewardHistory", PaymentRoutes::rewardHistory);
        BackendServer.route("rewardRedeem", PaymentRoutes::redeem);
    }

    static synchronized void clear() {
        ORDERS.clear();
    }

    /** Test hook: the gateway captures a payment for the order, and the backend credits it to the driver. */
    public static String markOrderPaid(String orderId) {
        synchronized (BackendServer.LOCK) {
            Map<String, Object> order = ORDERS.get(orderId);
            if (order == null || "paid".equals(order.get("status"))) {
                throw new IllegalStateException("no unpaid order " + orderId);
            }
            String paymentId = "pay_" + FirestoreData.newId().substring(0, 14);
            order.put("status", "paid");
            order.put("paymentId", paymentId);
            double amount = ((Number) order.get("amount")).longValue() / 100d;
            String driverId = (String) order.get("driverId");
            credit(driverId, amount, 0);
            Map<String, Object> entry = ledgerEntry(driverId, "CREDIT", amount, 101);
            entry.put("hasOnlinePayment", true);
            entry.put("onlinePaymentOrderId", orderId);
            entry.put("onlinePaymentId", paymentId);
            entry.put("onlinePaymentBy", "Driver");
            FirestoreData.set("global_driverAccounting/" + entry.get("id"), entry);
            transaction(driverId, paymentId, "DEBIT", "Paid to company", amount, 0);
            return paymentId;
        }
    }

    // ---- stored data ----

    private static Map<String, Object> driver(String id) {
        return id == null || id.contains("/") ? null : FirestoreData.get("global_drivers/" + id);
    }

    static double costPerRewardPoint() {
        Map<String, Object> revenue = FirestoreData.get("global_appSettings/revenueGeneration");
        return revenue == null ? 0d : EarningsRoutes.num(revenue.get("costPerRewardPoint"));
    }

    static double num(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0d : e.getAsDouble();
    }

    /** Moves the driver's balance towards the company by amount and takes points away. */
    private static void credit(String driverId, double amount, long pointsUsed) {
        Map<String, Object> d = driver(driverId);
        Map<String, Object> update = new HashMap<>();
        update.put("closingBalance", EarningsRoutes.num(d.get("closingBalance")) + amount);
        update.put("paymentAmount", Math.max(0d, EarningsRoutes.num(d.get("paymentAmount")) - amount));
        update.put("rewardPoints", Math.max(0L, (long) EarningsRoutes.num(d.get("rewardPoints")) - pointsUsed));
        FirestoreData.update("global_drivers/" + driverId, update);
    }

    private static Map<String, Object> ledgerEntry(String driverId, String type, double amount, int status) {
        Map<String, Object> d = driver(driverId);
        double opening = EarningsRoutes.num(d.get("closingBalance"));
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", FirestoreData.newId());
        e.put("driverId", driverId);
        e.put("cabId", d.get("cabId"));
        e.put("date", Timestamp.now());
        e.put("cRType", type);
        e.put("amount", amount);
        e.put("openingBalance", "CREDIT".equals(type) && status == 101 ? opening - amount : opening);
        e.put("closingBalance", opening);
        e.put("transactionStatus", (long) status);
        e.put("driverEarning", 0d);
        return e;
    }

    private static void transaction(String driverId, String id, String type, String message, double amount, double reward) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("driverId", driverId);
        t.put("type", type);
        t.put("status", true);
        t.put("transactionStatusMessage", message);
        t.put("amount", amount);
        t.put("rewardAmount", reward);
        t.put("timestamp", Timestamp.now());
        FirestoreData.set("global_transactions/" + id, t);
    }

    private static void reward(String userCode, String type, String subType, String status, long points, double amount, String by) {
        Map<String, Object> r = new LinkedHashMap<>();
        String id = FirestoreData.newId();
        r.put("id", id);
        r.put("userCode", userCode);
        r.put("type", type);
        r.put("subType", subType);
        r.put("status", status);
        r.put("rewardBy", by);
        r.put("rewardPoints", points);
        r.put("rewardAmount", amount);
        r.put("timestamp", Timestamp.now());
        FirestoreData.set("global_rewardHistory/" + id, r);
    }

    /** The driver's payout request that is requested or approved and not yet paid, or null. */
    static Map<String, Object> openPayoutRequest(String driverId) {
        for (Map<String, Object> e : BackendServer.find("global_driverAccounting", "driverId", driverId).values()) {
            long status = (long) EarningsRoutes.num(e.get("transactionStatus"));
            if (status == 103 || status == 104) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject withTimestampInSeconds(Map<String, Object> r) {
        JsonObject o = BackendServer.toJson(r).getAsJsonObject();
        o.addProperty("timestamp", EarningsRoutes.seconds(r.get("timestamp")));
        return o;
    }

    private static List<Map<String, Object>> rewards(String userCode) {
        return EarningsRoutes.docs("global_rewardHistory", "userCode", userCode, r -> EarningsRoutes.seconds(r.get("timestamp")));
    }

    /** The referral code's own document when it is the caller's, else null. */
    static Map<String, Object> ownReferral(BackendServer.Request r, String code) {
        Map<String, Object> referral = code == null || code.contains("/") ? null : FirestoreData.get("global_referrals/" + code);
        return referral != null && r.uid.equals(referral.get("id")) ? referral : null;
    }

    // ---- endpoints ----

    /** {amount (paise), currency, receipt_id, userType, driverId, vendorId, cabId} -> data {order{id, amount, currency}, keyId}. */
    private static synchronized JsonObject createOrder(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        if (!r.uid.equals(driverId) || driver(driverId) == null) {
            return BackendServer.fail(403, "You can only pay for yourself.");
        }
        long amount = (long) num(r.body, "amount");
        if (amount < 100) {
            return BackendServer.fail(400, "Amount must be at least Rs 1.");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "order_" + FirestoreData.newId().substring(0, 14));
        order.put("amount", amount);
        order.put("currency", BackendServer.isBlank(BackendServer.str(r.body, "currency")) ? "INR" : BackendServer.str(r.body, "currency"));
        order.put("receipt", BackendServer.str(r.body, "receipt_id"));
        order.put("driverId", driverId);
        order.put("status", "created");
        ORDERS.put((String) order.get("id"), order);
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) order.get("id"));
        o.addProperty("amount", amount);
        o.addProperty("currency", (String) order.get("currency"));
        JsonObject data = new JsonObject();
        data.add("order", o);
        data.addProperty("keyId", KEY_ID);
        return BackendServer.ok("Order created.", data);
    }

    /** {orderId, userType, driverId, cabId} -> data {paymentStatus ("captured" or the order's "created"), paymentId, orderId}. */
    private static synchronized JsonObject orderStatus(BackendServer.Request r) {
        Map<String, Object> order = ORDERS.get(BackendServer.str(r.body, "orderId"));
        if (order == null || !r.uid.equals(order.get("driverId"))) {
            return BackendServer.fail(404, "Order not found.");
        }
        boolean paid = "paid".equals(order.get("status"));
        JsonObject data = new JsonObject();
        data.addProperty("paymentStatus", paid ? "captured" : (String) order.get("status"));
        data.addProperty("paymentId", (String) order.get("paymentId"));
        data.addProperty("orderId", (String) order.get("id"));
        return BackendServer.ok(paid ? "Payment captured." : "No payment for this order yet.", data);
    }

    /** {driverId, razorpay_payment_id, razorpay_order_id, amount, isRewardUsed, rewardAmount, ...}: records a captured payment and the reward used with it. */
    private static synchronized JsonObject recordPayment(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        Map<String, Object> order = ORDERS.get(BackendServer.str(r.body, "razorpay_order_id"));
        if (!r.uid.equals(driverId) || order == null || !driverId.equals(order.get("driverId"))) {
            return BackendServer.fail(404, "Order not found.");
        }
        if (!"paid".equals(order.get("status")) || !order.get("paymentId").equals(BackendServer.str(r.body, "razorpay_payment_id"))) {
            return BackendServer.fail(400, "No captured payment with this id for the order.");
        }
        if (Boolean.TRUE.equals(order.get("recorded"))) {
            return BackendServer.fail(409, "Payment already recorded.");
        }
        double rewardAmount = num(r.body, "rewardAmount");
        JsonElement used = r.body.get("isRewardUsed");
        if (used != null && used.getAsBoolean() && rewardAmount > 0) {
            double cost = costPerRewardPoint();
            long points = cost > 0 ? (long) Math.ceil(rewardAmount / cost) : 0;
            credit(driverId, rewardAmount, points);
            reward(BackendServer.str(r.body, "userCode"), "DEBIT", "PAYMENT", "SUCCESSFULL", points, rewardAmount, "Paid to company");
            Map<String, Object> update = new HashMap<>();
            update.put("rewardAmount", rewardAmount);
            FirestoreData.update("global_transactions/" + order.get("paymentId"), update);
        }
        order.put("recorded", true);
        return BackendServer.common(true, 200, "Payment recorded.");
    }

    /** {driverId, userCode, rewardAmount (dues), rewardPoint (points used), remainingRewardPoints}: dues paid with points. */
    private static JsonObject payWithPoints(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        Map<String, Object> d = r.uid.equals(driverId) ? driver(driverId) : null;
        if (d == null) {
            return BackendServer.fail(403, "You can only pay for yourself.");
        }
        double dues = num(r.body, "rewardAmount");
        long points = (long) num(r.body, "rewardPoint");
        if (dues <= 0 || dues > EarningsRoutes.num(d.get("paymentAmount")) + 0.005) {
            return BackendServer.fail(400, "Nothing to pay for this amount.");
        }
        if (points > (long) EarningsRoutes.num(d.get("rewardPoints")) || points * costPerRewardPoint() < dues) {
            return BackendServer.fail(400, "Not enough reward points.");
        }
        credit(driverId, dues, points);
        reward(BackendServer.str(r.body, "userCode"), "DEBIT", "PAYMENT", "SUCCESSFULL", points, dues, "Paid to company");
        Map<String, Object> entry = ledgerEntry(driverId, "CREDIT", dues, 101);
        entry.put("hasReward", true);
        entry.put("rewardPoint", points);
        entry.put("rewardType", "PAYMENT");
        FirestoreData.set("global_driverAccounting/" + entry.get("id"), entry);
        transaction(driverId, FirestoreData.newId(), "DEBIT", "Paid with reward points", 0, dues);
        return BackendServer.common(true, 200, "Paid with reward points.");
    }

    /** {userType, referralCode, driverId, cabId, amount, ...}: a payout request of at least Rs 500, one open at a time. */
    private static JsonObject requestPayout(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        Map<String, Object> d = r.uid.equals(driverId) ? driver(driverId) : null;
        if (d == null) {
            return BackendServer.fail(403, "You can only request your own payout.");
        }
        double amount = num(r.body, "amount");
        if (Boolean.TRUE.equals(d.get("isBlocked"))) {
            return BackendServer.fail(403, "Your account is blocked.");
        } else if (amount < 500) {
            return BackendServer.fail(400, "The minimum amount to request is Rs 500.");
        } else if (openPayoutRequest(driverId) != null) {
            return BackendServer.fail(409, "A payout request is already open.");
        }
        String id = FirestoreData.newId();
        Map<String, Object> entry = ledgerEntry(driverId, "DEBIT", amount, 103);
        entry.put("requestPaymentTransacationId", id);
        FirestoreData.set("global_driverAccounting/" + entry.get("id"), entry);
        transaction(driverId, id, "REQUESTED", "Payout requested", amount, 0);
        return BackendServer.common(true, 200, "Your payout request of Rs " + amount + " has been sent.");
    }

    /** {driverId: [ids]} -> data {transactions}, newest first, timestamps in seconds. */
    private static JsonObject transactions(BackendServer.Request r) {
        JsonElement ids = r.body.get("driverId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() != 1 || !r.uid.equals(ids.getAsJsonArray().get(0).getAsString())) {
            return BackendServer.fail(403, "You can only read your own transactions.");
        }
        JsonArray list = new JsonArray();
        for (Map<String, Object> t : EarningsRoutes.docs("global_transactions", "driverId", r.uid, x -> EarningsRoutes.seconds(x.get("timestamp")))) {
            list.add(withTimestampInSeconds(t));
        }
        JsonObject data = new JsonObject();
        data.add("transactions", list);
        return BackendServer.ok("Transactions.", data);
    }

    /** Trips and reward entries together, newest first, five a page, with a cursor for each list. */
    private static JsonObject history(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        String userCode = BackendServer.str(r.body, "userCode");
        if (!r.uid.equals(driverId) || ownReferral(r, userCode) == null) {
            return BackendServer.fail(403, "You can only read your own history.");
        }
        List<Map<String, Object>> bookings = EarningsRoutes.earnedBookings(driverId);
        List<Map<String, Object>> rewards = rewards(userCode);
        boolean firstB = EarningsRoutes.first(r.body, "isFirstCallForPayment");
        boolean firstR = EarningsRoutes.first(r.body, "isFirstCallForReward");
        String curB = BackendServer.str(r.body, "lastVisibleBookingId");
        String curR = BackendServer.str(r.body, "lastVisibleRewardId");
        bookings = firstB || curB != null ? EarningsRoutes.page(bookings, firstB, curB, Integer.MAX_VALUE) : new ArrayList<>();
        rewards = firstR || curR != null ? EarningsRoutes.page(rewards, firstR, curR, Integer.MAX_VALUE) : new ArrayList<>();
        JsonArray order = new JsonArray();
        JsonArray bookingPage = new JsonArray();
        JsonArray rewardPage = new JsonArray();
        int bookingIndex = 0, rewardIndex = 0;
        while (order.size() < 5 && (bookingIndex < bookings.size() || rewardIndex < rewards.size())) {
            boolean takeBooking = rewardIndex >= rewards.size() || (bookingIndex < bookings.size()
                    && EarningsRoutes.requestedAt(bookings.get(bookingIndex)) >= EarningsRoutes.seconds(rewards.get(rewardIndex).get("timestamp")));
            Map<String, Object> item = takeBooking ? bookings.get(bookingIndex++) : rewards.get(rewardIndex++);
            order.add((String) item.get("id"));
            if (takeBooking) {
                bookingPage.add(BackendServer.toJson(item));
            } else {
                rewardPage.add(withTimestampInSeconds(item));
            }
        }
        JsonObject data = new JsonObject();
        data.add("bookingHistory", bookingPage);
        data.add("rewardHistory", rewardPage);
        data.add("historyItemsOrder", order);
        data.addProperty("lastVisibleBookingDocumentId", bookingIndex > 0 ? (String) bookings.get(bookingIndex - 1).get("id") : curB);
        data.addProperty("lastVisibleRewardDocumentId", rewardIndex > 0 ? (String) rewards.get(rewardIndex - 1).get("id") : curR);
        return BackendServer.ok(order.size() == 0 ? "No more history." : "History.", data);
    }

    /** {userCode, isFirstCall, lastVisible} -> data {rewardsHistory, lastVisible}, newest first, five a page. */
    private static JsonObject rewardHistory(BackendServer.Request r) {
        String userCode = BackendServer.str(r.body, "userCode");
        if (ownReferral(r, userCode) == null) {
            return BackendServer.fail(403, "You can only read your own rewards.");
        }
        List<Map<String, Object>> page = EarningsRoutes.page(rewards(userCode), EarningsRoutes.first(r.body, "isFirstCall"),
                BackendServer.str(r.body, "lastVisible"), 5);
        JsonArray list = new JsonArray();
        page.forEach(x -> list.add(withTimestampInSeconds(x)));
        JsonObject data = new JsonObject();
        data.add("rewardsHistory", list);
        data.addProperty("lastVisible", EarningsRoutes.lastId(page));
        return BackendServer.ok(list.size() == 0 ? "No reward history." : "Reward history.", data);
    }

    /** {userId, userCode, rewardAmount, rewardPoints, appType, accountDetails}: points paid out to the bank, pending. */
    private static JsonObject redeem(BackendServer.Request r) {
        String userCode = BackendServer.str(r.body, "userCode");
        Map<String, Object> d = r.uid.equals(BackendServer.str(r.body, "userId")) && ownReferral(r, userCode) != null ? driver(r.uid) : null;
        if (d == null) {
            return BackendServer.fail(403, "You can only redeem your own points.");
        }
        long points = (long) num(r.body, "rewardPoints");
        JsonElement account = r.body.get("accountDetails");
        if (points <= 0 || points > (long) EarningsRoutes.num(d.get("rewardPoints"))) {
            return BackendServer.fail(400, "Not enough reward points.");
        } else if (account == null || !account.isJsonObject() || BackendServer.isBlank(BackendServer.str(account.getAsJsonObject(), "accountNo"))) {
            return BackendServer.fail(400, "Add a bank account first.");
        }
        for (Map<String, Object> x : rewards(userCode)) {
            if ("PENDING".equals(x.get("status"))) {
                return BackendServer.fail(409, "A redeem request is already pending.");
            }
        }
        credit(r.uid, 0, points);
        reward(userCode, "DEBIT", "BANK", "PENDING", points, num(r.body, "rewardAmount"), "Bank transfer");
        return BackendServer.common(true, 200, "Redeem request sent.");
    }
}
