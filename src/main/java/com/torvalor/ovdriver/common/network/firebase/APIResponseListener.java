/*
 * Callback pair that receives either a result object or a Throwable, each tagged with a request
 * id.
 */
package com.torvalor.ovdriver.common.network.firebase;

public interface APIResponseListener {
    void onSuccess(Object object, Integer requestId);
    void onFailure(Throwable throwable, Integer requestId);
}
