/*
 * Wraps Android's ResultReceiver so a service can send result codes and Bundles back to its
 * caller. Each result that arrives on the given Handler is passed to the Receiver callback
 * supplied at construction. The object also carries a request code chosen by the caller and a
 * location timestamp, which starts at zero and can be set and read.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Calling and receiving result from service with the help of this class.
 */
public class AppResultReceiver extends ResultReceiver {
    public static final String RECEIVED_DATA = "RECEIVED_DATA";
    public static final String RECEIVED_TIMESTAMP = "RECEIVED_TIMESTAMP";
    public static final int RECEIVED_DATA_CODE = 100001;
    private final Receiver mReceiver;


    public int requestCode;

    private long locationReceivedTimestamp = 0;

    public AppResultReceiver(Handler handler, int requestCode, Receiver receiver) {
        super(handler);
        this.requestCode = requestCode;
        mReceiver = receiver;
    }

    public long getLocationReceivedTimestamp() {
        return locationReceivedTimestamp;
    }

    public void setLocationReceivedTimestamp(long locationReceivedTimestamp) {
        this.locationReceivedTimestamp = locationReceivedTimestamp;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // A null Receiver is accepted, and results are then dropped without any error.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
