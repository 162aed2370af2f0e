/*
 * The three states an APIResponse can report: loading, success or error.
 */
package com.torvalor.ovdriver.common.network.firebase;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
