package com.torvalor.ovdriver.common.utils;

/**
 * Result of asking the user to turn GPS on (see Utility.doAskToTurnGPS).
 */
public interface GPSUtilsGetGPSStatus {
    void receivedGPSStatus(boolean isGpsEnable);
}
