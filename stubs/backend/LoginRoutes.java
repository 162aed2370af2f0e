// Stand-in for the app's HTTP backend (cloud functions): OTP login, driver registration, driver and cab details,
// account deletion. Drivers live in global_drivers/{uid}, their cab in global_cabs/{cabId}, referral codes in
// global_referrals/{code}.
package backend;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirestoreData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** otpId -> {phone, otp}; removed once verified. */
    private static final Map<String, String[]> OTPS = new HashMap<>();
    /** phone -> the last OTP sent to it. */
    private static final Map<String, String> LAST_OTP = new HashMap<>();

    private LoginRoutes() {
    }

    static void register() {
        BackendServer.route("authUserSendOtp", LoginRoutes::sendOtp);
        BackendServer.route("authUserResendOtp", LoginRoutes::resendOtp);
        BackendServer.route("authUserVerifyOtp", LoginRoutes::verifyOtp);
        BackendServer.route("authUserCreateDriver", LoginRoutes::createDriver);
        BackendServer.route("authUserGetDriverAndCabDetails", LoginRoutes::driverAndCab);
        BackendServer.route("deleteUserAccount", LoginRoutes::deleteAccount);
    }

    static synchronized void clear() {
        OTPS.clear();
        LAST_OTP.clear();
    }

    static synchronized String lastOtp(String phoneNo) {
        return LAST_OTP.get(phone(phoneNo));
    }

    /** The 10-digit mobile number, or null. */
    static String phone(String s) {
        String digits = s == null ? "" : s.replaceAll("[^0-9]", "");
        if (digits.length() == 12 && digits.startsWith("91")) {
            digits = digits.substring(2);
        }
        return digits.length() == 10 ? digits : null;
    }

    private static String driverIdByPhone(String phone) {
        List<String> ids = BackendServer.findIds("global_drivers", "mobileNumber", phone);
        return ids.isEmpty() ? null : ids.get(0);
    }

    private static synchronized void issueOtp(String otpId, String phone, String how) {
        String otp = TripRoutes.otp();
        OTPS.put(otpId, new String[]{phone, otp});
        LAST_OTP.put(phone, otp);
        // The code is only printed to standard output, where a test can read it back through
        // lastOtp; no SMS or voice call is placed, whichever of the two the label names, unlike a
        // real OTP login, which delivers the code to the phone.
        System.out.println("[" + how + " to +91 " + phone + "] " + otp + " is your OTP to log in as a driver.");
    }

    private static JsonObject otpData(String otpId) {
        JsonObject data = new JsonObject();
        data.addProperty("otpId", otpId);
        return data;
    }

    /** {phoneNo, userType, currentVersionCode, currentAppSettingVersionCode} -> data {otpId}; 204 for a blocked driver. */
    private static JsonObject sendOtp(BackendServer.Request r) {
        String phone = phone(BackendServer.str(r.body, "phoneNo"));
        if (phone == null) {
            return BackendServer.fail(400, "Please enter a valid mobile number.");
        }
        if (!"Driver".equals(BackendServer.str(r.body, "userType"))) {
            return BackendServer.fail(400, "Unknown userType.");
        }
        String driverId = driverIdByPhone(phone);
        Map<String, Object> driver = driverId == null ? null : FirestoreData.get("global_drivers/" + driverId);
        if (driver != null && Boolean.TRUE.equals(driver.get("isBlocked"))) {
            Object reason = driver.get("blockedReason");
            return BackendServer.common(true, 204, "Your account is blocked"
                    + (reason == null || reason.toString().isEmpty() ? "." : ": " + reason));
        }
        String otpId = FirestoreData.newId();
        issueOtp(otpId, phone, "SMS");
        return BackendServer.ok("OTP sent.", otpData(otpId));
    }

    /** {otpId, userType, retryType "Text"|"Voice"} -> a new OTP for the same request, data {otpId}. */
    private static JsonObject resendOtp(BackendServer.Request r) {
        String otpId = BackendServer.str(r.body, "otpId");
        String[] sent;
        synchronized (LoginRoutes.class) {
            sent = otpId == null ? null : OTPS.get(otpId);
        }
        if (sent == null) {
            return BackendServer.fail(400, "No OTP was sent for this request.");
        }
        issueOtp(otpId, sent[0], "Voice".equals(BackendServer.str(r.body, "retryType")) ? "Voice call" : "SMS");
        return BackendServer.ok("OTP sent again.", otpData(otpId));
    }

    /**
     * {otpId, otp, appType, deviceId} -> data {customToken "custom:"+uid, isNewUser}; the uid is the driver's id for
     * that number or a new id. Wrong or unsent OTP: status true, responseCode 400 with a message (as the app reads it).
     */
    private static JsonObject verifyOtp(BackendServer.Request r) {
        String otpId = BackendServer.str(r.body, "otpId");
        String otp = BackendServer.str(r.body, "otp");
        String phone;
        synchronized (LoginRoutes.class) {
            String[] sent = otpId == null ? null : OTPS.get(otpId);
            if (sent == null) {
                return BackendServer.common(true, 400, "No OTP was sent for this request. Please request a new OTP.");
            }
            if (!sent[1].equals(otp == null ? null : otp.trim())) {
                return BackendServer.common(true, 400, "Invalid OTP. Please try again.");
            }
            OTPS.remove(otpId);
            phone = sent[0];
        }
        String uid = driverIdByPhone(phone);
        boolean isNewUser = uid == null;
        if (isNewUser) {
            uid = FirestoreData.newId();
        } else {
            Map<String, Object> login = new HashMap<>();
            login.put("deviceId", BackendServer.str(r.body, "deviceId"));
            FirestoreData.update("global_drivers/" + uid, login);
        }
        BackendServer.SIGNED_IN.add(uid);
        JsonObject data = new JsonObject();
        // The token is just the prefix followed by the uid, not a signed JWT of the kind the
        // Firebase Admin SDK's createCustomToken issues.
        data.addProperty("customToken", "custom:" + uid);
        data.addProperty("isNewUser", isNewUser);
        return BackendServer.ok("OTP verified.", data);
    }

    /** {"driver":{driverId, firstName, ...}} -> creates the driver, an empty cab and its referral code; data {driver, cab}. */
    private static JsonObject createDriver(BackendServer.Request r) {
        JsonElement d = r.body.get("driver");
        if (d == null || !d.isJsonObject()) {
            return BackendServer.fail(400, "Driver details are missing.");
        }
        JsonObject in = d.getAsJsonObject();
        String uid = r.uid;
        String phone = phone(BackendServer.str(in, "mobileNumber"));
        String firstName = BackendServer.str(in, "firstName");
        String lastName = BackendServer.str(in, "lastName");
        String referBy = BackendServer.str(in, "referBy");
        if (!uid.equals(BackendServer.str(in, "driverId"))) {
            return BackendServer.fail(403, "You can only register yourself.");
        }
        if (FirestoreData.get("global_drivers/" + uid) != null) {
            return BackendServer.fail(409, "You are already registered.");
        }
        if (BackendServer.isBlank(firstName) || BackendServer.isBlank(lastName) || phone == null) {
            return BackendServer.fail(400, "Please enter your name and a valid mobile number.");
        }
        if (driverIdByPhone(phone) != null) {
            return BackendServer.fail(409, "This mobile number is already registered.");
        }
        Map<String, Object> referrer = BackendServer.isBlank(referBy) ? null
                : FirestoreData.get("global_referrals/" + referBy.trim());
        if (!BackendServer.isBlank(referBy) && referrer == null) {
            return BackendServer.fail(400, "Invalid referral code.");
        }
        String code = newReferralCode(firstName);
        String cabId = FirestoreData.newId();
        Timestamp now = Timestamp.now();

        Map<String, Object> driver = new LinkedHashMap<>();
        driver.put("driverId", uid);
        driver.put("firstName", firstName.trim());
        driver.put("lastName", lastName.trim());
        driver.put("mobileNumber", phone);
        driver.put("email", BackendServer.str(in, "email"));
        driver.put("referBy", BackendServer.isBlank(referBy) ? null : referBy.trim());
        driver.put("referralCode", code);
        driver.put("deviceRegistrationToken", BackendServer.str(in, "deviceRegistrationToken"));
        driver.put("deviceId", BackendServer.str(in, "deviceId"));
        driver.put("isRegisterByVendor", in.has("isRegisterByVendor") && in.get("isRegisterByVendor").getAsBoolean());
        driver.put("city", BackendServer.str(in, "city"));
        driver.put("driverLatitude", in.has("sourceLat") ? in.get("sourceLat").getAsDouble() : 0d);
        driver.put("driverLongitude", in.has("sourceLon") ? in.get("sourceLon").getAsDouble() : 0d);
        driver.put("cabId", cabId);
        driver.put("isBlocked", false);
        driver.put("isDriverDocumentsVerified", false);
        driver.put("isDriverDocumentAndCabDocumentVerified", false);
        driver.put("documentStatus", "UPLOAD_PENDING");
        driver.put("paymentAmount", 0d);
        driver.put("closingBalance", 0d);
        driver.put("rewardPoints", 0L);
        driver.put("isOutstation", false);
        driver.put("isRental", false);
        driver.put("isACAvailable", false);
        driver.put("isCompanyAuthForOut", false);
        driver.put("createdOn", now);

        Map<String, Object> cab = new LinkedHashMap<>();
        cab.put("cabId", cabId);
        cab.put("driverId", uid);
        cab.put("documentStatus", "UPLOAD_PENDING");
        cab.put("isCabDocumentsVerified", false);
        cab.put("createdOn", now);

        Map<String, Object> referral = new LinkedHashMap<>();
        referral.put("id", uid);
        referral.put("referralCode", code);
        referral.put("type", "Driver");
        referral.put("referralCount", 0L);

        FirestoreData.set("global_drivers/" + uid, driver);
        FirestoreData.set("global_cabs/" + cabId, cab);
        FirestoreData.set("global_referrals/" + code, referral);
        if (referrer != null) {
            Object count = referrer.get("referralCount");
            Map<String, Object> inc = new HashMap<>();
            inc.put("referralCount", (count instanceof Number ? ((Number) count).longValue() : 0L) + 1);
            FirestoreData.update("global_referrals/" + referBy.trim(), inc);
        }
        return BackendServer.ok("Registered successfully.", driverAndCabData(uid));
    }

    /** Up to four letters of the first name and four digits, not yet in use. */
    private static String newReferralCode(String firstName) {
        String letters = firstName.toUpperCase().replaceAll("[^A-Z]", "");
        letters = letters.isEmpty() ? "OVD" : letters.substring(0, Math.min(4, letters.length()));
        String code;
        do {
            code = letters + String.format("%04d", RANDOM.nextInt(10_000));
        } while (FirestoreData.get("global_referrals/" + code) != null);
        return code;
    }

    private static JsonObject driverAndCabData(String uid) {
        Map<String, Object> driver = FirestoreData.get("global_drivers/" + uid);
        Object cabId = driver == null ? null : driver.get("cabId");
        Map<String, Object> cab = cabId == null ? null : FirestoreData.get("global_cabs/" + cabId);
        JsonObject data = new JsonObject();
        data.add("driver", BackendServer.toJson(driver));
        data.add("cab", BackendServer.toJson(cab));
        return data;
    }

    /** {driverId} -> data {driver, cab} of the signed-in driver. */
    private static JsonObject driverAndCab(BackendServer.Request r) {
        String driverId = BackendServer.str(r.body, "driverId");
        if (driverId != null && !driverId.equals(r.uid)) {
            return BackendServer.fail(403, "You can only read your own details.");
        }
        if (FirestoreData.get("global_drivers/" + r.uid) == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        return BackendServer.ok("Driver details.", driverAndCabData(r.uid));
    }

    /** {userId, userType 1|"Driver"} -> deletes the driver, the cab and the referral code. */
    private static JsonObject deleteAccount(BackendServer.Request r) {
        String userId = BackendServer.str(r.body, "userId");
        String userType = BackendServer.str(r.body, "userType");
        if (!"1".equals(userType) && !"Driver".equals(userType)) {
            return BackendServer.fail(400, "Unknown userType.");
        }
        if (!r.uid.equals(userId)) {
            return BackendServer.fail(403, "You can only delete your own account.");
        }
        Map<String, Object> driver = FirestoreData.get("global_drivers/" + userId);
        if (driver == null) {
            return BackendServer.fail(404, "Driver not found.");
        }
        if (driver.get("cabId") != null) {
            FirestoreData.delete("global_cabs/" + driver.get("cabId"));
        }
        if (driver.get("referralCode") != null) {
            FirestoreData.delete("global_referrals/" + driver.get("referralCode"));
        }
        FirestoreData.delete("global_drivers/" + userId);
        BackendServer.SIGNED_IN.remove(userId);
        return BackendServer.common(true, 200, "Your account has been deleted.");
    }
}
