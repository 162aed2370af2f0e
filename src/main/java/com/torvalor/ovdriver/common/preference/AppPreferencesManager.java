/*
 * Every accessor reads or writes the one private file "app_preferences", whatever Context is
 * passed. Writes go through apply, so they are visible to readers at once and reach disk in the
 * background.
 */
package com.torvalor.ovdriver.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's shared preferences.
 * Absent keys read as: String null, int -1 (DRIVER_ONLINE_STATUS: 0 online, -1 offline), boolean false, long 0.
 */
public class AppPreferencesManager {

    private static final String PREF_NAME = "app_preferences";

    private static SharedPreferences getPref(Context context) {
        // Any Context works because the file is opened through the application context.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return getPref(context).getString(key, null);
    }

    public static void putString(String key, String value, Context context) {
        // apply reports no failure; a caller that needs to know the write reached disk cannot
        // learn it here.
        getPref(context).edit().putString(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return getPref(context).getInt(key, -1);
    }

    public static void putInt(String key, int value, Context context) {
        getPref(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return getPref(context).getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, Context context) {
        return getPref(context).getLong(key, 0L);
    }

    public static void putLong(String key, long value, Context context) {
        getPref(context).edit().putLong(key, value).apply();
    }

    public static void removeSharedPrefKey(Context context, String key) {
        getPref(context).edit().remove(key).apply();
    }

    public static void clearSharedPref(Context context) {
        // Removes every key in this file, including the stored app settings and the online status.
        getPref(context).edit().clear().apply();
    }
}
