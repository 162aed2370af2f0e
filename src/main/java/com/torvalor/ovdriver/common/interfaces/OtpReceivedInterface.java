/*
 * Callback pair that receives either an OTP string when one arrives or a timeout notice with no
 * value.
 */
package com.torvalor.ovdriver.common.interfaces;

public interface OtpReceivedInterface {

    void onOtpReceived(String otp);

    void onOtpTimeout();
}
