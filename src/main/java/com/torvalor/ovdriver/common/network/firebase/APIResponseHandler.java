/*
 * Single callback that receives one APIResponse, whatever its status.
 */
package com.torvalor.ovdriver.common.network.firebase;

public interface APIResponseHandler {
    void onAPIResponseHandler(final APIResponse apiResponse);
}
