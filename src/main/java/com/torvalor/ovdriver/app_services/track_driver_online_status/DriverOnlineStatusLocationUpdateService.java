/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status;

public class DriverOnlineStatusLocationUpdateService {
}
