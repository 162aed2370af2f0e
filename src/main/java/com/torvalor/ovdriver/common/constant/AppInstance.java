/*
 * Process-wide holder for the driver, cab, current booking, app settings and last confirmed
 * location. Driver, cab and booking use lazy getters that read Gson JSON from
 * AppPreferencesManager on first access and cache it in static fields. Their setters update both
 * the cache and preferences. The location lives only in preferences, as strings. Settings are
 * parsed from preferences but only set in memory. The instance fields and the GPS flag are kept
 * only in memory, so they reset when the process restarts.
 */
package com.torvalor.ovdriver.common.constant;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.gson.Gson;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettingResponse;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettings;
import com.torvalor.ovdriver.model.app_main.pojo.RectangularBoundsData;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.driver.pojo.CabDetails;
import com.torvalor.ovdriver.model.driver.pojo.CabDocuments;
import com.torvalor.ovdriver.model.driver.pojo.DocumentStatus;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.model.driver.pojo.DriverDocuments;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppInstance {

    /**
     * Eagerly created singleton; instance fields such as the documents and the update interval
     * belong to it and are never persisted.
     */
    private static final AppInstance appInstance = new AppInstance();
    private static Driver appDriverInstance;
    private static CabDetails cabDetails;
    private static boolean isGPS;
    private static final String currentCityId = null;
    private DriverDocuments appDriverDocuments = null;
    private static Booking userCurrentBookingData;
    private static AppSettings appSettings;
    private CabDocuments cabDocuments = null;
    private DocumentStatus userClickedDocumentObject;
    /**
     * Starts at the driving-state interval until setDriverLocationUpdateInterval replaces it.
     */
    private long driverLocationUpdateInterval = AppConstants.DriverLocationServiceManager.DRIVER_LOCATION_UPDATE_INTERVAL_WHEN_DRIVING_STATE;

    public static AppInstance getAppInstance() {
        return appInstance;
    }

    /**
     * If nothing is stored, Gson returns null for the missing JSON, the cache stays null and the
     * next call reads preferences again.
     */
    public static Driver getAppDriverInstance(Context mContext) {
        if (appDriverInstance == null) {
            String driverJson = AppPreferencesManager.getString("DRIVER_INSTANCE_DATA", mContext);
            Gson gson = new Gson();
            appDriverInstance = gson.fromJson(driverJson, Driver.class);
        }
        return appDriverInstance;
    }

    /**
     * A null driver is saved as the JSON text "null", which Gson reads back as null, so a cleared
     * driver stays cleared after restart.
     */
    public static void setAppDriverInstance(Driver driver, Context mContext) {
        appDriverInstance = driver;
        Gson gson = new Gson();
        AppPreferencesManager.putString("DRIVER_INSTANCE_DATA", gson.toJson(driver), mContext);
    }

    public DriverDocuments getAppDriverDocuments() {
        return appDriverDocuments;
    }

    public void setAppDriverDocuments(DriverDocuments appDriverDocuments) {
        this.appDriverDocuments = appDriverDocuments;
    }

    public CabDocuments getCabDocuments() {
        return cabDocuments;
    }

    public void setCabDocuments(CabDocuments cabDocuments) {
        this.cabDocuments = cabDocuments;
    }


    /**
     * Returns null unless both coordinate strings exist; the time comes from the saved timestamp,
     * not from when this is called.
     */
    public static synchronized Location getDriverUpdatedLocation(Context mContext) {
        String latitude = AppPreferencesManager.getString("KEY_CURRENT_LATITUDE", mContext);
        String longitude = AppPreferencesManager.getString("KEY_CURRENT_LONGITUDE", mContext);
        long savedTimestamp = AppPreferencesManager.getLong("DRIVER_LOCATION_SAVED_TIMESTAMP", mContext);
        long curTime = new Date().getTime();
        long diff = curTime - savedTimestamp;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        if (latitude != null && longitude != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // Parses the text written by setDriverUpdatedLocation, for example "12.5" becomes
            // 12.5.
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setTime(savedTimestamp);
            return location;
        }
        return null;
    }

    /**
     * Doubles are stored by string concatenation, for example 12.5 is stored as "12.5".
     * Synchronized with the getter so a read never sees half of an update.
     */
    public static synchronized void setDriverUpdatedLocation(Context context, Location location) {
        AppPreferencesManager.putString("KEY_CURRENT_LATITUDE", "" + location.getLatitude(), context);
        AppPreferencesManager.putString("KEY_CURRENT_LONGITUDE", "" + location.getLongitude(), context);
        AppPreferencesManager.putLong("DRIVER_LOCATION_SAVED_TIMESTAMP", location.getTime(), context);
    }

    /**
     * Uses the application context, so callers such as workers need no context; with no stored
     * booking it returns null and retries on the next call.
     */
    public static Booking getUserCurrentBookingData() {
        if (userCurrentBookingData == null) {
            String bookingJson = AppPreferencesManager.getString("USER_CURRENT_BOOKING_DATA", OVApplication.getInstance().getApplicationContext());
            if (bookingJson != null) {
                Gson gson = new Gson();
                userCurrentBookingData = gson.fromJson(bookingJson, Booking.class);
            }
        }
        return userCurrentBookingData;
    }

    /**
     * Clearing both the cache and the preference key stops a finished booking from being reloaded
     * after a restart.
     */
    public static void setUserCurrentBookingData(Booking booking) {
        if (booking == null) {
            AppInstance.userCurrentBookingData = null;
            AppPreferencesManager.removeSharedPrefKey(OVApplication.getInstance().getApplicationContext(), "USER_CURRENT_BOOKING_DATA");
        } else {
            AppInstance.userCurrentBookingData = booking;

            Gson gson = new Gson();
            AppPreferencesManager.putString("USER_CURRENT_BOOKING_DATA", gson.toJson(booking),
                    OVApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * Parses the stored settings response once. If it includes bounds, they become a
     * RectangularBounds built from the south-west and north-east points. With nothing stored, an
     * empty AppSettings is cached, and it is not saved to preferences.
     */
    public synchronized AppSettings getAppSetting() {
        if (appSettings == null) {
            String settingsJson = AppPreferencesManager.getString("settingsGet", OVApplication.getInstance().getApplicationContext());
            if (settingsJson != null) {
                Gson gson = new Gson();
                AppSettingResponse appSettingResponse = gson.fromJson(settingsJson, AppSettingResponse.class);
                appSettings = appSettingResponse.getData().getAppSettings();
                RectangularBoundsData receivedRectangularBoundsData = appSettingResponse.getData().getReceivedRectangularBoundsData();
                if (receivedRectangularBoundsData != null) {
                    RectangularBounds rectangularBounds = RectangularBounds.newInstance(
                            new LatLng(receivedRectangularBoundsData.getSouthWestPointLat(), receivedRectangularBoundsData.getSouthWestPointLong()),
                            new LatLng(receivedRectangularBoundsData.getNorthEastPointLat(), receivedRectangularBoundsData.getNorthEastPointLong()));
                    appSettings.setApplicationRectangularBounds(rectangularBounds);
                }
            } else {
                appSettings = new AppSettings();
            }
        }
        return appSettings;
    }

    /**
     * Memory only: after a restart getAppSetting parses the stored "settingsGet" JSON again.
     */
    public synchronized void setAppSetting(AppSettings mappSettings) {
        appSettings = mappSettings;
    }

    /**
     * Same lazy pattern as the driver: the cache stays null and is retried while nothing is
     * stored.
     */
    public static CabDetails getCabDetailsInstance(Context mContext) {
        if (cabDetails == null) {
            String cabJson = AppPreferencesManager.getString("CAB_INSTANCE_DATA", mContext);
            Gson gson = new Gson();
            cabDetails = gson.fromJson(cabJson, CabDetails.class);
        }
        return cabDetails;
    }

    public static void setCabDetailsInstance(CabDetails cab, Context mContext) {
        cabDetails = cab;
        Gson gson = new Gson();
        AppPreferencesManager.putString("CAB_INSTANCE_DATA", gson.toJson(cab), mContext);
    }

    /**
     * Memory only; reads false again after the process restarts.
     */
    public static boolean isIsGPS() {
        return isGPS;
    }

    public static void setIsGPS(boolean isGPS) {
        AppInstance.isGPS = isGPS;
    }


    public DocumentStatus getUserClickedDocumentObject() {
        return userClickedDocumentObject;
    }

    public void setUserClickedDocumentObject(DocumentStatus userClickedDocumentObject) {
        this.userClickedDocumentObject = userClickedDocumentObject;
    }

    public long getDriverLocationUpdateInterval() {
        return driverLocationUpdateInterval;
    }

    public void setDriverLocationUpdateInterval(long driverLocationUpdateInterval) {
        this.driverLocationUpdateInterval = driverLocationUpdateInterval;
    }
}
