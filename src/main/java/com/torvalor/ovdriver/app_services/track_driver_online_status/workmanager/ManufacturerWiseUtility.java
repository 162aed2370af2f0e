package com.torvalor.ovdriver.app_services.track_driver_online_status.workmanager;

import android.content.Context;
import android.os.Build;

//this class is used to do activity to respective
// manufacturer when driver come online and offline
public class ManufacturerWiseUtility {

    private static final String OPPO = "OPPO";
    private static final String VIVO = "VIVO";

    //when driver is going offline
    public static void doStopDriverOnlineFloatingWidget(Context context){
        String manufacturer = Build.MANUFACTURER;
        //stop floating widget
        DriverOnlineFloatingWidget.getInstance().removeWidget();
    }

    //when driver is going online
    public static void doStartDriverOnlineFloatingWidget(Context context){
        String manufacturer = Build.MANUFACTURER;
        // Any existing widget is removed first, so going online again recreates it instead of
        // adding a second one.
        DriverOnlineFloatingWidget.getInstance().removeWidget();
        //start floating widget
        DriverOnlineFloatingWidget.getInstance().createWidgets();
    }
}
