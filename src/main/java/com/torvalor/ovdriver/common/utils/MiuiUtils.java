package com.torvalor.ovdriver.common.utils;

import android.os.Build;

/**
 * MIUI (Xiaomi devices) needs extra permissions granted in its own security center.
 */
public class MiuiUtils {

    public static boolean isMiUi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
