/*
 * Places a direct phone call, choosing the SIM when the device offers several call-capable
 * accounts. Only the first two accounts are shown to the user. The chosen index selects the
 * account that goes into the call intent.
 */
package com.torvalor.ovdriver.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvalor.ovdriver.common.constant.AppConstants;

import java.util.List;

/**
 * Calls a number. With two call-capable SIMs the user picks one in the SIM selection dialog
 * (cancel places no call). Without the CALL_PHONE and READ_PHONE_STATE permissions they are
 * requested with REQUEST_PHONE_CALL (1005) and the caller retries from onRequestPermissionsResult.
 */
public class DualSimCall {

    @SuppressLint("MissingPermission")
    public static void doCallToMobileNumber(Activity activity, String mobileNumber) {
        // Both permissions are needed: CALL_PHONE to place the call and READ_PHONE_STATE to list
        // the phone accounts. Nothing is dialled on this call when either is missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                    AppConstants.REQUEST_PHONE_CALL);
            return;
        }
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> accounts = telecomManager != null ? telecomManager.getCallCapablePhoneAccounts() : null;
        // With no TelecomManager, no account list or a single account, the call goes out without a
        // handle and the system uses its default account.
        if (accounts != null && accounts.size() > 1) {
            new Utility(activity).showSimSelectionDialog(activity, label(telecomManager, accounts.get(0)),
                    label(telecomManager, accounts.get(1)), slotId -> {
                        // A negative slot is the dialog's cancel result. Any other value indexes
                        // the same list the labels came from.
                        if (slotId >= 0) {
                            call(activity, mobileNumber, accounts.get(slotId));
                        }
                    });
        } else {
            call(activity, mobileNumber, null);
        }
    }

    private static CharSequence label(TelecomManager telecomManager, PhoneAccountHandle handle) {
        PhoneAccount account = telecomManager.getPhoneAccount(handle);
        // Gives a null label when the handle no longer matches a registered account.
        return account != null ? account.getLabel() : null;
    }

    @SuppressLint("MissingPermission")
    private static void call(Activity activity, String mobileNumber, PhoneAccountHandle handle) {
        // ACTION_CALL dials without a confirmation screen. Uri.fromParts encodes the number, so
        // characters such as '#' survive.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", mobileNumber, null));
        if (handle != null) {
            callIntent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
        }
        activity.startActivity(callIntent);
    }
}
