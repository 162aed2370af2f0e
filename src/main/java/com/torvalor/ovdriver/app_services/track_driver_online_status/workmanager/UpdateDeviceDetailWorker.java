/*
 * Uploads the device details from Utility.deviceDetail, extended with the cached driver's id and
 * the driver user type, through HomeRepository. On a successful response it records in preferences
 * that the upload happened, together with a fixed version string. doWork returns success once the
 * request is issued; the server's answer comes later through onSuccess or onFailure.
 */
package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.constant.AppInstance;
import com.torvalor.ovdriver.common.network.firebase.APIResponseListener;
import com.torvalor.ovdriver.common.preference.AppPreferencesManager;
import com.torvalor.ovdriver.common.utils.Utility;
import com.torvalor.ovdriver.model.driver.pojo.Driver;
import com.torvalor.ovdriver.viewmodel.dashboard.repository.HomeRepository;

public class UpdateDeviceDetailWorker extends Worker implements APIResponseListener {
    public static final String TAG = "UpdateDeviceDetailWorker";
    public UpdateDeviceDetailWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }
    Context mContext;
    private HomeRepository mHomeRepository;

    @NonNull
    @Override
    public Result doWork() {
        mHomeRepository = new HomeRepository();
        if (onHandleWork()) {
            return Result.success();
        } else {
            return Result.failure();
        }
    }

    private boolean onHandleWork() {
        Driver driver = AppInstance.getAppDriverInstance(mContext);
        JsonObject jsonObject = Utility.deviceDetail(mContext);
        // Expects a driver already cached in AppInstance, since its id is read directly.
        jsonObject.addProperty("driverId", driver.getDriverId());
        jsonObject.addProperty("userType", AppConstants.CUSTOMER_USER_TYPE.DRIVER);
        // The payload is built before the network check; without a network the work fails and
        // sends nothing.
        if (Utility.isNetworkAvailable(mContext)) {
            mHomeRepository.doUpdateDeviceDetail(jsonObject, this, 1002);
            return true;
        } else
            return false;
    }

    @Override
    public void onSuccess(Object response, Integer apiRequestID) {
        Utility.printLogs(TAG, "DeviceDetailUpdated");
        // These preference entries are written only on a successful response; a failure just logs
        // and leaves them unchanged.
        AppPreferencesManager.putBoolean("IS_DEVICE_DETAIL_UPDATE", true, mContext);
        AppPreferencesManager.putString("SAVED_APP_VERSION", "2.25", mContext);
    }

    @Override
    public void onFailure(Throwable error, Integer apiRequestID) {
        Utility.printLogs(TAG, "DeviceDetailUpdateFailed");
    }
}
