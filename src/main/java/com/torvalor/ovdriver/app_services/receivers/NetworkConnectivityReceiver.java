/*
 * Checks connectivity on each broadcast, or when called directly. When neither the active network
 * nor Wi-Fi is connected, it opens the no-internet screen as a fresh task. In every case it then
 * reports the result to the static listener, if one is set.
 */
package com.torvalor.ovdriver.app_services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvalor.ovdriver.view.activity.nointernet.NoInternetConnectionActivity;

public class NetworkConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        isNetworkAvailable(context);
    }

    /**
     * Check if network connection is available or not
     *
     * @param context application context
     */
    public static void isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Either network being connected is enough, so an active mobile network or a connected
        // Wi-Fi network both count as online.
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected())
                || (networkInfo != null && networkInfo.isConnected());

        if (!isConnected) {
            //move to the no internet connectivity activity
            Intent intent = new Intent(context, NoInternetConnectionActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the existing task, so the no-internet
            // screen becomes its only activity, and NEW_TASK is required from a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);

        }

        // The listener is told after any screen launch, and it receives false as well as true.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
