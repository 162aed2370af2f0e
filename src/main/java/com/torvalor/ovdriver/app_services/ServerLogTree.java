/*
 * Forwards Timber log calls to a server through LoggerRepository, tagging each entry with its
 * priority name and, when a driver is cached, the driver ID. log builds that tag, uses a
 * throwable's message in place of the text, and sends only when the network is up and the app
 * settings ask for logs. The API result comes back to onSuccess or onFailure, which only write
 * local log lines.
 */
package com.torvalor.ovdriver.app_services;

import android.util.Log;

import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.app_main.pojo.AppSettings;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.view.activity.application.OVApplication;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.LoggerRepository;

import timber.log.Timber;

public class ServerLogTree extends Timber.Tree implements APIResponseListener {
    private static final String LOG_TAG = "ServerLogTree";
    private LoggerRepository loggerRepository;

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // A new repository is made on every log call; doCallApiToSaveLogs then uses this field.
        loggerRepository = new LoggerRepository();
        String priorityTag = getPriority(priority);
        Driver driver = AppInstance.getAppDriverInstance(OVApplication.getInstance());
        // For example, Log.WARN with driver ID "d42" gives the tag "WARN_d42".
        if (driver != null)
            priorityTag = priorityTag + "_" + driver.getDriverId();
        // When a throwable is passed, its localized message is sent and the original message text
        // is dropped.
        if (t != null)
            message = t.getLocalizedMessage();
        AppSettings appSettings = AppInstance.getAppInstance().getAppSetting();
        // Both conditions must hold, so logs are dropped rather than queued when offline or when
        // logging is switched off.
        if (Utility.isNetworkAvailable(OVApplication.getInstance().getApplicationContext()) && appSettings.isRequiredLog()) {
            doCallApiToSaveLogs(priorityTag, tag, message);
        }

    }

    private String getPriority(int priority) {
        String priorityName;
        switch (priority) {
            case Log.VERBOSE:
                priorityName = "VERBOSE";
                break;
            case Log.DEBUG:
                priorityName = "DEBUG";
                break;
            case Log.INFO:
                priorityName = "INFO";
                break;
            case Log.WARN:
                priorityName = "WARN";
                break;
            case Log.ERROR:
                priorityName = "ERROR";
                break;
            case Log.ASSERT:
                priorityName = "ASSERT";
                break;
            // Any priority outside the six Android levels is reported as ERROR.
            default:
                priorityName = "ERROR";
        }
        return priorityName;
    }

    private void doCallApiToSaveLogs(String priorityTag, String logTag, String message) {
        // Request code 1001 comes back to onSuccess and onFailure, which do not look at it.
        loggerRepository.doSaveLogsOnServer(
                priorityTag, logTag, message, this, 1001);
    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        Utility.printLogs("OnSuccessLogSaveOnServer", LOG_TAG + "=>SaveSuccessfully");
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        Utility.printLogs("OnSuccessLogSaveOnServer", LOG_TAG + "=>failedToSaveLogs");
    }
}
