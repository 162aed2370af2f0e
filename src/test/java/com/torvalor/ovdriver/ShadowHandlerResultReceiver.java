package com.torvalor.ovdriver;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;
import android.os.ResultReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * ResultReceiver.send as on a device: the result goes to the receiver's handler. Robolectric's own
 * shadow calls onReceiveResult on the sending thread, so a result sent from a worker touched views
 * off the main thread. Set for all tests in robolectric.properties.
 */
@Implements(ResultReceiver.class)
public class ShadowHandlerResultReceiver {

    @RealObject
    private ResultReceiver realReceiver;

    @Implementation
    protected void send(int resultCode, Bundle resultData) {
        reflector(Sender.class, realReceiver).send(resultCode, resultData);
    }

    @ForType(ResultReceiver.class)
    interface Sender {
        @Direct
        void send(int resultCode, Bundle resultData);
    }
}
