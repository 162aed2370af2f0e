/*
 * Immutable result wrapper that pairs a status with either data or an error, plus the request id
 * it belongs to. The private constructor forces creation through the three factories.
 */
package com.torvalor.ovdriver.common.network.firebase;

public class APIResponse {


    public final Status status;
    public final Object data;
    public final Throwable error;
    public final Integer requestID;

    private APIResponse(Status status, Object data, Throwable error, Integer requestID) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.requestID = requestID;
    }

    /**
     * Each factory fills at most one of data and error, and loading sets neither; requestID passes
     * through unchanged.
     */
    public static APIResponse loading(Integer requestID) {
        return new APIResponse(Status.LOADING, null, null, requestID);
    }

    public static APIResponse success(Object data, Integer requestID) {
        return new APIResponse(Status.SUCCESS, data, null, requestID);
    }

    public static APIResponse error(Throwable error, Integer requestID) {
        return new APIResponse(Status.ERROR, null, error, requestID);
    }
}
