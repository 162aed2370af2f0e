/*
 * Gathers the driver app's fixed values in one holder: date and time patterns, keys for stored or
 * passed data, request and status codes, remote function names, and data-store collection and
 * field names. It has no methods or static blocks, so it runs no logic; other code reads these
 * fields so that every writer and reader of a key or code uses the same value. Most fields are
 * static final with literal values, so the compiler copies them into each caller. The few
 * non-final fields are read at runtime and can be reassigned by any code. Several numbers repeat
 * across groups, so a code only has meaning together with the group it came from.
 */
package com.torvalor.ovdriver.common.constant;

/**
 * Every member is static or a nested type, so callers read values as AppConstants.NAME without
 * making an instance.
 */
public class AppConstants {
    /**
     * hh is the 1-12 hour and aa the am/pm marker, so 21:15 prints as 09:15 followed by the
     * evening marker, after the day, the short month name and a four-digit year.
     */
    public static final String DATE_FORMAT_AM_PM = "dd MMM yyyy hh:mm aa";
    /**
     * Only the time part of DATE_FORMAT_AM_PM; TIME_FORMAT_SS below adds seconds in the same
     * 12-hour style.
     */
    public static final String TIME_FORMAT = "hh:mm aa";
    public static final String TIME_FORMAT_SS = "hh:mm:ss aa";
    /**
     * The trailing space matters: appending a token abc gives "Bearer abc", while a trimmed prefix
     * would give "Bearerabc".
     */
    public static final String AUTHORIZATION_TYPE = "Bearer ";
    /**
     * Includes the plus sign, so it is placed directly in front of a local number with nothing
     * between them.
     */
    public static final String INDIA_MOBILE_CODE = "+91";
    public static final String API_FAILURE = "API_FAILURE";
    /**
     * Not final and has no initializer, so it reads 0 until some code assigns it. Because it is
     * not a compile-time constant, each caller sees the value current at the moment of reading.
     */
    public static  int SERVICE_TAX;
    public static final String SELECTION_DATE_FORMAT = "dd-MMM-yyyy";
    /**
     * Holds the same pattern as DATE_FORMAT_DEFAULT, so text written with either one parses with
     * the other.
     */
    public static final String SELECTION_DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd";
    /**
     * Uses the 24-hour HH plus milliseconds SSS, giving a digits-only string of 2+2+2+2+2+2+3 = 15
     * characters.
     */
    public static final String BOOKING_DATE_FORMAT = "yyMMddHHmmssSSS";
    /**
     * Has the same layout as java.util.Date.toString(). Day and month names are parsed in the
     * formatter's locale.
     */
    public static final String TIMESTAMP_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
    /**
     * The value equals the field's own name, as with most KEY_ and IS_ strings here, so two keys
     * clash only if their names do.
     */
    public static final String KEY_BOOKING_ID = "KEY_BOOKING_ID";
    public static final String KEY_BOOKING_DATA = "KEY_BOOKING_DATA";
    public static final String KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV = "KEY_RAZOR_PAY_GENERATED_ORDER_ID_FOR_PAYMENT_TO_OV";
    /**
     * Holds 1001, the same number as REQUEST_CODE.REQUEST_CODE_1001 and
     * API_REQUEST.REQUEST_ID_1001; equality alone cannot tell these apart.
     */
    public static final int GPS_REQUEST=1001;

    public static final int PHONE_STATE_PERMISSION_REQUEST = 1002;
    /**
     * Holds 1003, the same number as SpotBooking.AUTOCOMPLETE_REQUEST_CODE_FOR_PICKUP_ADDRESS.
     */
    public static final int NOTIFICATION_PERMISSION_REQUEST = 1003;
    /**
     * Holds 1005, the same number as SpotBooking.AUTOCOMPLETE_REQUEST_CODE_FOR_HOME_ADDRESS.
     */
    public static final int REQUEST_PHONE_CALL = 1005;
    /**
     * Has five digits (10005), unlike the four-digit codes around it.
     */
    public static final int ACTIVITY_RECOGNITION_PERMISSION_REQUEST = 10005;
    /**
     * Ten characters. It uses the 12-hour hh with no am/pm marker, so 09:15 and 21:15 on the same
     * day produce the same text.
     */
    public static final String DOCUMENT_DATE_FORMAT = "yyMMddhhmm";

    /**
     * Sits one below GPS_REQUEST's 1001.
     */
    public final static int REQUEST_LOCATION_CODE = 1000;

    public static final String IS_DEVICE_DETAIL_UPDATE = "IS_DEVICE_DETAIL_UPDATE";
    public static final String SAVED_APP_VERSION = "SAVED_APP_VERSION";
    /**
     * Both this field and CALLING_FOR_TRIP_COMPLETE are non-final static ints, so any code can
     * change 101 and 102 at runtime; they are not inlined into callers.
     */
    public static int CALLING_FOR_CANCELATION = 101;
    public static int CALLING_FOR_TRIP_COMPLETE = 102;

    /**
     * Non-final, unlike the neighbouring string keys.
     */
    public static String LOW_MEMORY ="LOW_MEMORY";

    public static final int DOUBLE_CLICK_THRESHOLD_VALUE = 1000;
    public static final String DRIVER_BLOCKED = "DRIVER_BLOCKED";
    public static final String KEY_HOME_ADDRESS = "KEY_HOME_ADDRESS";
    public static final String KEY_CURRENT_CITY = "KEY_CURRENT_CITY";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_REFER_BY_CODE = "KEY_REFER_BY_CODE";
    public static final String IS_CALL_FROM_MOCK_LOCATION = "IS_CALL_FROM_MOCK_LOCATION";

    public static final String KEY_PERMISSION_GRANTED_CHECK = "KEY_PERMISSION_GRANTED_CHECK";
    public static final String NOTIFICATION_REGISTRATION_TOKEN = "NOTIFICATION_REGISTRATION_TOKEN";
    public static final String CANCEL_BOOKING_BY_CUSTOMER = "CANCEL_BOOKING_BY_CUSTOMER";
    public static final String PUSH_NOTIFICATION_RECEIVED = "PUSH_NOTIFICATION_RECEIVED";
    /**
     * The value "NOTIFICATION_READ" differs from the field name, so searching stored data by the
     * name will not find it.
     */
    public static final String OFFER_NOTIFICATION_READ = "NOTIFICATION_READ";

    public static final String STORAGE_DRIVER_UPLOADED_DOCUMENTS = "Driver_Uploaded_Documents";
    public static final String CAB_INSTANCE_DATA = "CAB_INSTANCE_DATA";
    public static final String DRIVER_INSTANCE_DATA = "DRIVER_INSTANCE_DATA";
    public static final String OPEN_FROM = "OPEN_FROM";
    public static final String KEY_COMPLAINT_DATA = "KEY_COMPLAINT_DATA";
    public static final String KEY_ACCOUNT_DATA = "KEY_ACCOUNT_DATA";
    public static final String KEY_ACCOUNT_ACTION = "KEY_ACCOUNT_ACTION";
    public static final String KEY_EARNING_DATA = "KEY_EARNING_DATA";
    public static final String REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING = "REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING";

    public static final String IS_CALL_FOR_BACKGROUND_LOCATION = "IS_CALL_FOR_BACKGROUND_LOCATION";
    public static final String IS_CALL_FOR_GPS = "IS_CALL_FOR_GPS";
    /**
     * A general key next to the two specific IS_CALL_FOR_ keys above; its value is a different
     * string from both.
     */
    public static final String IS_CALL_FOR = "IS_CALL_FOR";

    /**
     * Per its name, the distance is in meters.
     */
    public static final int AREA_WAITING_TIME_GEO_FENCING_IN_METER = 200;
    public static final String IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED = "IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED";
    public static final String KEY_MEDIA_UTILS_INSTANCE = "KEY_MEDIA_UTILS_INSTANCE";
    /**
     * Only a path and a query, with no host. It ends in "key=", so the key value must be appended
     * immediately, and any further parameters follow with &.
     */
    public static final String GOOGLE_MAP_DIRECTION_URL = "/maps/api/directions/json?key=";
    public static final String REQUEST_LOCATION_UPDATES = "REQUEST_LOCATION_UPDATES";

    /**
     * Groups by hundreds: regular and spot bookings share the 2xx range, outstation is 300 and
     * rental 400.
     */
    public static class BookingType{
        public static final int REGULAR_BOOKING = 200;
        public static final int SPOT_BOOKING = 201;
        public static final int OUTSTATION_BOOKING = 300;
        public static final int RENTAL_BOOKING = 400;
    }

    /**
     * The trip kinds 301 and 302 fall in the 3xx range that starts at OUTSTATION_BOOKING.
     */
    public static class OutstationBookingType{
        public static final int ONE_WAY_TRIP = 301;
        public static final int RETURN_TRIP = 302;
    }

    /**
     * These numbers are labels, not steps in order. DRIVER_ACCEPTED_REQUEST is 6 but
     * DRIVER_STARTED_TO_PICKUP_LOCATION is 3, so "<" or ">" cannot measure trip progress.
     * DRIVER_OFFLINE and OUTSTATION_BOOKING_SCHEDULED are negative, below IDEAL's 0.
     */
    public static class DriverCurrentTripStatus {
        public static final String CAB_BOOKING_ID = "CAB_BOOKING_ID";
        public static final String CAB_BOOKED_DEST_PLACE_ID = "CAB_BOOKED_DEST_PLACE_ID";
        public static final String TRIP_REQ_RECEIVED_DATA = "TRIP_REQ_RECEIVED_DATA";
        /**
         * The value "TRIP_REQ" differs from the field name.
         */
        public static final String TRIP_REQ_ARRIVED = "TRIP_REQ";
        /**
         * A dotted path into the nested map field tripStatusInfo of a stored booking record;
         * BOOKING_CANCELLED_BY and the two map paths below live in the same map.
         */
        public static final String TRIP_STATUS = "tripStatusInfo.tripStatus";
        public static final int IDEAL = 0;
        public static final int REQ_SENT_FOR_PICKUP_TRIP = 1;
        public static final int TRIP_REQ_RESPONSE_RECEIVED = 2;
        public static final int CUSTOMER_CANCELLING_BOOKING_REQUEST = 10;
        public static final int CUSTOMER_CANCELLED_TRIP_BEFORE_DRIVER_ANY_ACTION = 11;
        /**
         * Equals TRIP_CANCELLED (9), so a status of 9 matches both names.
         */
        public static final int TRIP_CANCELLED_BEFORE_DRIVER_ = 9;
        public static final String TRIP_CANCEL_MESSAGE = "Your trip cancelled.";
        public static final int DRIVER_STARTED_TO_PICKUP_LOCATION = 3;
        public static final int DRIVER_OFFLINE=-1;
        public static final int OUTSTATION_BOOKING_SCHEDULED=-2;
        public static final int DRIVER_ARRIVED_TO_PICKUP_LOCATION = 4;
        public static final int DRIVER_STARTED_TRIP_TO_DESTINATION = 5;
        public static final int DRIVER_ACCEPTED_REQUEST = 6;
        public static final int DRIVER_REJECTED_REQUEST = 7;
        /**
         * 701 keeps the 7 of DRIVER_REJECTED_REQUEST as its first digit.
         */
        public static final int DRIVER_REJECTED_REQUEST_AUTOMATICALLY = 701;
        public static final int TRIP_COMPLETED = 8;
        public static final int DRIVER_ENTRY_DELETED_WHEN_CUSTOMER_CANCELLED_REQ_TIMEOUT = 110;
        public static final int TRIP_CANCELLED = 9;
        public static final int DRIVER_ENTERED_GEOFENCE_AREA_ACTION = 12;
        public static final String BOOKING_CANCELLED_BY = "tripStatusInfo.bookingCancelledBy";
        public static final String TRIP_STATUS_DRIVER_LOCATION_MAP = "tripStatusInfo.tripStatusDriverLocationMap";
        public static final String TRIP_STATUS_TIMESTAMP_MAP = "tripStatusInfo.tripStatusTimeStampMap";

        /**
         * Each value is 9 followed by two digits, the same 9 as TRIP_CANCELLED. They are not
         * listed in numeric order: 907 sits between 903 and 904.
         */
        public static class TripCancelledSubStatus{
            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ACCEPTED = 901;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ACCEPTED = 902;
            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_STARTED_TO_PICKUP = 903;
            public static final int OUTSTATION_TRIP_CANCELLED_BY_CUSTOMER_BEFORE_DRIVER_ACCEPTED = 907;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_STARTED_TO_PICKUP = 904;
            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ARRIVED_TO_PICKUP = 905;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ARRIVED_TO_PICKUP = 906;
        }
        public static class TripOutstationSubStatus{
            public static final int TRIP_OUTSTATION_START_TRIP_OTP_VERIFICATION = 45;
            public static final int TRIP_OUTSTATION_COMPLETE_TRIP_OTP_VERIFICATION = 58;
        }

        /**
         * These values are camelCase, unlike the upper-case keys elsewhere, and must match the
         * sending and receiving sides as exact text.
         */
        public static class BookingTripStatusUpdateReceiverVars{
            public static final String DRIVER_ID = "driverId";
            public static final String CURRENT_TRIP_STATUS_UPDATE = "driverCurrentTripStatusUpdate";
            public static final String CUSTOMER_CANCEL_BOOKING_REQUEST = "customerCancelledBookingRequest";
            public static final String CURRENT_BOOKING_ID_IF_ANY = "currentBookingIdIfAny";
            public static final String DRIVER_CAB_PREFERENCE = "driverCabPreference";
            public static final String DRIVER_LAST_UPDATED_LOCATION_TIMESTAMP = "driverLastUpdatedLocationTimeStamp";
        }

    }

    /**
     * Dotted paths into nested fields of a booking record.
     */
    public static class AppBookingDataFields{
        public static final String PAYMENT_STATUS = "tripBasicInfo.paymentDetails.status";
        /**
         * This is TRIP_STATUS_TIMESTAMP_MAP's path plus the key 1, the same number as
         * REQ_SENT_FOR_PICKUP_TRIP. The key is written as literal text, so renumbering that status
         * does not change this path.
         */
        public static final String TRIP_CREATED_TIMESTAMP = "tripStatusInfo.tripStatusTimeStampMap.1";
    }

    /**
     * The top-level SpotBooking; its BOOKING_DATE_FORMAT has the same pattern as the outer
     * BOOKING_DATE_FORMAT.
     */
    public static class SpotBooking{
        public static final String BOOKING_DATE_FORMAT = "yyMMddHHmmssSSS";
        public static final int AUTOCOMPLETE_REQUEST_CODE_FOR_PICKUP_ADDRESS = 1003;
        public static final int AUTOCOMPLETE_REQUEST_CODE_FOR_DROP_ADDRESS = 1004;
        public static final int AUTOCOMPLETE_REQUEST_CODE_FOR_HOME_ADDRESS = 1005;
    }


    /**
     * Values equal their names and are compared as exact text.
     */
    public static class DocumentStatus{
        public static final String REQUEST_TO_UPLOAD = "REQUEST_TO_UPLOAD";
        public static final String UPLOADED = "UPLOADED";
        public static final String RE_UPLOADED = "RE_UPLOADED";
        public static final String UPLOAD_PENDING = "UPLOAD_PENDING";
    }

    public static class ApiCallType {
        public static final String TYPE_ONLINE = "ONLINE";
        public static final String TYPE_OFFLINE = "OFFLINE";
        public static final String TYPE_UPDATE = "UPDATE";
    }

    /**
     * The values mix styles ("NEW_BOOKING", "TripUpdates", "UserBlocked"), and String.equals is
     * case-sensitive, so each must be matched exactly as written.
     */
    public static class NotificationType{
        public static final String TYPE_FOR_BOOKING_ARRIVED="NEW_BOOKING";
        public static final String TYPE_GENERAL="GENERAL";
        public static final String TYPE_TRIP_UPDATES="TripUpdates";
        public static final String TYPE_REFERRAL="REFERRAL_NOTIFICATION";
        public static final String TYPE_FOR_DRIVER_BLOCKED="UserBlocked";
        public static final String SESSION_EXPIRED="SessionExpired";
    }

    /**
     * Comparing a button's text against these only works while the shown label is exactly this
     * string.
     */
    public static class OnBookingTripSubmitButtonNames {
        public static final String SEND_OTP = "Send OTP";
        public static final String VERIFY_OTP = "Verify OTP";
        public static final String ARRIVED = "Arrived";
        public static final String START_TRIP = "Start Trip";
        public static final String START_FOR_PICKUP = "Start For Pickup";
        public static final String COMPLETE_TRIP = "Complete Trip";
    }

    public static class OTP {
        public static final String VOICE = "Voice";
        public static final String TEXT = "Text";
    }

    public static class DriverField{
        public static final String DRIVER_ONLINE_STATUS = "DRIVER_ONLINE_STATUS";
    }

    public static final String STATUS_PENDING = "PENDING";
    /**
     * The value keeps the name's spelling, and matching is on exact text.
     */
    public static final String STATUS_SUCCESSFULL = "SUCCESSFULL";
    public static final String STATUS_ONGOING = "ONGOING";
    public static final String TYPE_BANK = "BANK";

    public static final String TYPE_DEBIT = "DEBIT";
    public static final String TYPE_CREDIT = "CREDIT";
    public static final String TYPE_REQUESTED = "REQUESTED";

    public static final String TYPE_PICKUP_BONUS = "PICKUP_BONUS";
    public static final String TYPE_TARGET_INCENTIVE = "TARGET_INCENTIVE";
    public static final String TYPE_BOOKING = "BOOKING";

    public static final String PAYMENT_TYPE_CASH = "CASH";
    /**
     * Same text as ApiCallType.TYPE_ONLINE, so a string comparison cannot tell which group a value
     * came from.
     */
    public static final String PAYMENT_TYPE_ONLINE = "ONLINE";
    public static final String PAYMENT_STATUS_COMPLETED = "COMPLETED";
    /**
     * Lower-case, like TIME below, unlike most keys here.
     */
    public static final String DISTANCE = "distance";
    public static final String EARNING_PAYMENT_DATE_FORMAT = "MMM dd,yyyy hh:mm:ss aa";
    /**
     * Has no year, unlike EARNING_PAYMENT_DATE_FORMAT above.
     */
    public static final String TRACKING_INFO_DATE_FORMAT = "dd MMM hh:mm:ss aa";

    public static final String TIME = "time";

    /**
     * Capitalized words. Inside CUSTOMER_USER_TYPE, the simple names CUSTOMER and DRIVER refer to
     * that class's ints instead, because a nested field hides an outer one with the same name.
     */
    public static final String CUSTOMER = "Customer";
    public static final String DRIVER = "Driver";

    /**
     * Each string is used as a name and matched as exact text, so copy it exactly as written,
     * spelling included.
     */
    public static class FIREBASE_FUNCTION{
        public static final String DO_SEND_OTP = "authUserSendOtp";
        public static final String DO_RESEND_OTP = "authUserResendOtp";
        public static final String DO_VERIFY_OTP = "authUserVerifyOtp";
        public static final String DO_DRIVER_REGISTRATION = "authUserCreateDriver";
        public static final String DO_UPDATE_CAB = "authUserUpdateCabDetails";
        public static final String DO_GET_DRIVER_DATA = "authUserGetDriverAndCabDetails";
        public static final String DO_GET_RATE_CARD_DETAILS = "authUserGetRatecardDetails";
        public static final String DO_GET_OFFERS="offerListForDriver";
        public static final String DO_GET_DIRECTION_API_DATA="mapApiForDirection";
        public static final String DO_CREATE_COMPLAINT_NO = "serialNumberComplaint";
        public static final String DO_UPDATE_ON_TRIP_STATUS = "fairCalculationUpdateTripStatusFromDriverInBookingProcess";
        public static final String DO_GET_REWARD_HISTORY = "referralRewardHistory";
        public static final String DO_REQUEST_FOR_REDEEM = "rewardRedeem";
        public static final String DO_SEND_ACCEPT_REJECT_TO_CUSTOMER = "bookingRequestStatusUpdatedByDriver";
        public static final String UPDATE_DEVICE_DETAILS = "updateUserDeviceDetails";
        public static final String GET_APP_NOTIFICATION="notificationGetInApp";
        public static final String GET_CUSTOMER_GIVEN_RATTINGS = "ratingHistoryForDriver";
        public static final String DO_GET_BOOKING_DETAILS = "appBookingDetailsGetByDriver";
        public static final String DO_GET_BANK_DETAILS = "authUserGetBankDetails";
        public static final String DO_GET_TRANSACTION_HISTORY = "paymentTransaactionHistory";
        public static final String DO_PAYMENT_VIA_REWARD_POINT = "paymentByDriverToCompanyViaRewardPoint";
        public static final String GET_APP_SETTING_DATA = "settingsGet";
        public static final String SEARCH_AUTOCOMPLETE_PLACES = "mapApiSavePlaces";
        public static final String DELETE_USER_ACCOUNT = "deleteUserAccount";
        public static final String DO_GET_PAYMENT_HISTORY = "appBookingAndRewardDetailsGetByDriver";
        public static final String DO_GET_CURRENT_BOOKING_DETAIL = "appBookingGetDetails";
        public static final String DO_GET_COMPLETED_TRIP_INFO = "appBookingEarningDetailsGetOnDriverDashboard";
        public static final String OUTSTATION_SEND_START_END_KM_OF_TRIP = "notificationToCustomerInBookingProcessOutstation";
        public static final String DO_GET_YOUTUBE_URL_DATA = "videoUrlListGet";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE_OUTSTATION = "fairCalculationOutstationFinal";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE = "fairCalculationFinal";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE_RENTAL = "fairCalculationRentalFinal";
        public static final String DO_SEND_PUSH_NOTIFICATION_OF_TRIP_UPDATES = "notificationToCustomerInBookingProcess";
        public static final String DO_GET_TRACKING_HOURS = "getDriverTrackedRecord";
        public static final String DO_VERIFY_SIGNITURE = "paymentByDriverToCompany";
        public static final String UPDATE_PROFILE = "updateDriverDetails";
        public static final String CUSTOM_LOGGER = "customLogger";
        public static final String DO_UPDATE_STATUS_OR_LOCATION = "updateDriverHistoryForOnlineOfline";

        /**
         * Inside FIREBASE_FUNCTION, an unqualified SpotBooking resolves to this nested class;
         * elsewhere it means the top-level SpotBooking.
         */
        public static class SpotBooking{
            public static final String DO_CUSTOMER_REGISTRATION_IF_NOT_EXISTS = "spotBookingCheckAndCreateCustomer";
            public static final String GET_FARE_CALCULATION = "fairCalculationGet";
            public static final String SPOT_BOOKING_SEND_FARE_DATA = "spotBookingSendFareDetails";
        }

        public static class Payment{
            public static final String DO_INITIATE_PAYMENT_REQUEST_TO_COMPANY = "paymentRequestInitiateToCompany";
            public static final String DO_VERIFY_ORDER_ID_STATUS = "paymentVerifier";
            public static final String DRIVER_EARNING_PAYMENT = "driverEarningAndPaymentDetails";
            public static final String GET_ORDER_ENTITY = "paymentOrderId";
        }
    }

    /**
     * 200, 204 and 400 are the standard HTTP OK, No Content and Bad Request. HTTP does not define
     * 452, 453 or 553, so their meaning comes from whatever produces them.
     */
    public static class RESPONSE_CODE {
        public static final int RESPONSE_OK = 200;
        public static final int RESPONSE_204 = 204;
        public static final int RESPONSE_400 = 400;
        public static final int RESPONSE_452 = 452;
        public static final int RESPONSE_453 = 453;
        public static final int RESPONSE_553 = 553;
    }

    /**
     * A non-static inner class; its static final constants can still be read as
     * AppConstants.CAB_PREFERENCE.NAME without any instance. The numbers 8 to 11 and 99 are not
     * contiguous.
     */
    public class CAB_PREFERENCE{
        public static final int CAB_PREFERENCE_PREMIUM = 9;
        public static final int CAB_PREFERENCE_AC_CAB = 8;
        public static final int CAB_PREFERENCE_ECONOMY = 10;
        public static final int CAB_PREFERENCE_ECONOMY_NON_AC = 11;
        public static final int AUTO = 99;

        public static final String CAB_PREFERENCE_PREMIUM_TYPE = "PREMIUM";
        public static final String CAB_PREFERENCE_ECONOMY_TYPE = "ECONOMY";
    }

    /**
     * Also non-static, and read the same way as CAB_PREFERENCE.
     */
    public class Login {
        /**
         * The value "mobileNumber" differs from the field name.
         */
        public static final String CONTACT_NUMBER = "mobileNumber";
        public static final String AUTHORIZED_USER_FIREBASE_ID = "AUTHORIZED_USER_FIREBASE_ID";
    }

    public static final String COLLECTION_NAME_CITIES = "global_cities";
    public static final String COLLECTION_NAME_ISSUE_DETAILS = "global_issueDetails";
    public static final String COLLECTION_NAME_DRIVERS ="global_drivers";
    public static final String COLLECTION_NAME_CUSTOMERS ="global_customers";
    /**
     * Same value as COLLECTION_GLOBAL_APP_SETTINGS, so both names point to one collection.
     */
    public static final String COLLECTION_NAME_APP_SETTINGS="global_appSettings";
    public static final String COLLECTION_NAME_PROMOCODES="global_promoCodes";
    public static final String SUB_COLLECTION_NAME_RATE_CARD = "rateCard";

    /**
     * These are strings "1" to "5", not numbers, so compare them with equals and convert before
     * doing arithmetic.
     */
    public static class RATING{
        public static final String ONE = "1";
        public static final String TWO = "2";
        public static final String THREE = "3";
        public static final String FOUR = "4";
        public static final String FIVE = "5";
    }

    /**
     * Forty ids from 1001 to 1040, each name ending in its own value; the range overlaps the
     * permission and REQUEST_CODE numbers.
     */
    public static class API_REQUEST {
        public static final int REQUEST_ID_1001 = 1001;
        public static final int REQUEST_ID_1002 = 1002;
        public static final int REQUEST_ID_1003 = 1003;
        public static final int REQUEST_ID_1004 = 1004;
        public static final int REQUEST_ID_1005 = 1005;
        public static final int REQUEST_ID_1006 = 1006;
        public static final int REQUEST_ID_1007 = 1007;
        public static final int REQUEST_ID_1008 = 1008;
        public static final int REQUEST_ID_1009 = 1009;
        public static final int REQUEST_ID_1010 = 1010;
        public static final int REQUEST_ID_1011 = 1011;
        public static final int REQUEST_ID_1012 = 1012;
        public static final int REQUEST_ID_1013 = 1013;
        public static final int REQUEST_ID_1014 = 1014;
        public static final int REQUEST_ID_1015 = 1015;
        public static final int REQUEST_ID_1016 = 1016;
        public static final int REQUEST_ID_1017 = 1017;
        public static final int REQUEST_ID_1018 = 1018;
        public static final int REQUEST_ID_1019 = 1019;
        public static final int REQUEST_ID_1020 = 1020;
        public static final int REQUEST_ID_1021 = 1021;
        public static final int REQUEST_ID_1022 = 1022;
        public static final int REQUEST_ID_1023 = 1023;
        public static final int REQUEST_ID_1024 = 1024;
        public static final int REQUEST_ID_1025 = 1025;
        public static final int REQUEST_ID_1026 = 1026;
        public static final int REQUEST_ID_1027 = 1027;
        public static final int REQUEST_ID_1028 = 1028;
        public static final int REQUEST_ID_1029 = 1029;
        public static final int REQUEST_ID_1030 = 1030;
        public static final int REQUEST_ID_1031 = 1031;
        public static final int REQUEST_ID_1032 = 1032;
        public static final int REQUEST_ID_1033 = 1033;
        public static final int REQUEST_ID_1034 = 1034;
        public static final int REQUEST_ID_1035 = 1035;
        public static final int REQUEST_ID_1036 = 1036;
        public static final int REQUEST_ID_1037 = 1037;
        public static final int REQUEST_ID_1038 = 1038;
        public static final int REQUEST_ID_1039 = 1039;
        public static final int REQUEST_ID_1040 = 1040;
    }

    /**
     * The same numbers as the first five API_REQUEST ids.
     */
    public static class REQUEST_CODE {
        public static final int REQUEST_CODE_1001 = 1001;
        public static final int REQUEST_CODE_1002 = 1002;
        public static final int REQUEST_CODE_1003 = 1003;
        public static final int REQUEST_CODE_1004 = 1004;
        public static final int REQUEST_CODE_1005 = 1005;
    }

    /**
     * Non-final ints (DRIVER 1, CUSTOMER 2, VENDOR 3), so they can be reassigned and are read at
     * runtime.
     */
    public static class CUSTOMER_USER_TYPE {
        public static int  CUSTOMER = 2;
        public static int  DRIVER = 1;
        public static int  VENDOR = 3;
    }

    /**
     * A contiguous run from 101 to 108. The payment-success and order-created codes share this
     * numbering with the transaction states.
     */
    public static class TRANSACTION_STATUS{
        public static final int PAYMENT_STATUS_SUCCESS = 101;
        public static final int TRANSACTION_STATUS_FAILED = 102;
        public static final int TRANSACTION_STATUS_REQUESTED = 103;
        public static final int TRANSACTION_STATUS_APPROVED = 104;
        public static final int TRANSACTION_STATUS_PAID = 105;
        public static final int TRANSACTION_STATUS_REJECTED = 106;
        public static final int ORDER_STATUS_CREATED = 107;
        public static final int TRANSACTION_STATUS_CARRY_FORWARD_BALANCE = 108;
    }
    /**
     * Names with the app_ prefix hold booking-flow data; the global_ names below hold the shared
     * records.
     */
    public static final String COLLECTION_APP_INITIATE_BOOKING_PROCESS="app_initiate_booking_process";
    public static final String COLLECTION_APP_AVAILABLE_CABS="app_availableCabs";
    public static final String COLLECTION_APP_REQUESTED_DRIVERS="app_requestedDrivers";
    public static final String COLLECTION_APP_BOOKINGS="app_Bookings";

    public static final String COLLECTION_GLOBAL_ACCOUNTS="global_accounts";
    public static final String COLLECTION_GLOBAL_REFERRALS="global_referrals";
    public static final String COLLECTION_GLOBAL_APP_SETTINGS="global_appSettings";
    public static final String COLLECTION_GLOBAL_CABS="global_cabs";
    public static final String COLLECTION_GLOBAL_CAB_MANDATORY_DOCUMENT="global_cabMandatoryDocument";
    public static final String COLLECTION_GLOBAL_CAB_TYPES="global_cabTypes";
    public static final String COLLECTION_GLOBAL_COMPLAINTS="global_complaints";
    public static final String COLLECTION_GLOBAL_DOCUMENTS="global_documents";
    public static final String COLLECTION_GLOBAL_DRIVER_MANDATORY_DOCUMENTS_CATEGORIES="global_driverMandatoryDocumentCaterogies";
    public static final String COLLECTION_GLOBAL_REWARDS="global_rewards";
    public static final String COLLECTION_GLOBAL_REWARD_TRANSACTIONS="global_rewardTransactions";
    public static final String COLLECTION_GLOBAL_TRANSACTIONS="global_transactions";

    public static final String FIELD_NAME_APP_TYPE = "appType";
    public static final String FIELD_NAME_DEVICE_REGISTRATION_TOKEN = "deviceRegistrationToken";
    public static final String FIELD_NAME_MODE = "mode";
    public static final String FIELD_NAME_CITY = "city";

    public static class DriverLocationServiceManager {

        /**
         * Private, and only used as a prefix. Because it is a final literal, the concatenated
         * action strings below are still compile-time constants.
         */
        private final static String packageName = "com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager";
        /**
         * Non-final long, so the 10000 value can be changed at runtime.
         */
        public static long MIN_TIME_OF_ACTIVITY_EVENT_TO_UPDATE_LOCATION = 10000;
        /**
         * 1000 * 60 is computed as an int, giving 60000, then widened to long. Like the field
         * above, it is non-final.
         */
        public static long DRIVER_LOCATION_UPDATE_INTERVAL_WHEN_DRIVING_STATE = 1000 * 60;//60 seconds
        /**
         * The value is the packageName text followed by ".service_broadcast";
         * FETCHED_LOCATION_DATA is built the same way with ".service_location".
         */
        public static final String ACTION_BROADCAST = packageName + ".service_broadcast";
        public static final String FETCHED_LOCATION_DATA = packageName + ".service_location";
        public static final String KEY_CURRENT_LATITUDE = "KEY_CURRENT_LATITUDE";
        public static final String KEY_CURRENT_LONGITUDE = "KEY_CURRENT_LONGITUDE";
        public static final String DRIVER_SESSION_EXPIRED = "DRIVER_SESSION_EXPIRED";
        public static final String KEY_CURRENT_LOCATION_TIMESTAMP = "KEY_CURRENT_LOCATION_TIMESTAMP";
        public static final String SAVE_TO_FIREBASE = "SAVE_TO_FIREBASE";
        public static final String DO_SAVE_LOCATION_TO_SERVER = "DO_SAVE_LOCATION_TO_SERVER";
        public static final String SESSION_EXPIRED_NOTIFICATION_RECEIVED = "SESSION_EXPIRED_NOTIFICATION_RECEIVED";
        public static final String REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT = "REMOVE_LOCATION_UPDATES_CALLED_FROM_LOGOUT";
        public static final String UPDATE_LOCATION_FORCEFULLY = "UPDATE_LOCATION_FORCEFULLY";


    }
}
