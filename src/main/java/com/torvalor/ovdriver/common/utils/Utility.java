/*
 * Gathers the app's shared helpers: date and time formatting, input validation, permission checks,
 * image compression, device and network queries, dialogs, and conversion of booking records into
 * earning rows. Most members are static and independent; only the date picker, time picker and SIM
 * dialogs need an instance, because they keep the caller's listener in a field that the dialog's
 * callback reads later. Several helpers build on each other: getTimeAgo formats through
 * convertDate, getDeviceId and doAskToTurnGPS go through the permission checks, getCompressed
 * decodes through decodeImageFromFiles, deviceDetail counts SIMs through getActiveSimCount, and
 * both earning builders use isTripStatusCancelled.
 */
package com.torvalor.ovdriver.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.torvalor.ovdriver.R;
import com.torvalor.ovdriver.common.constant.AppConstants;
import com.torvalor.ovdriver.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ovdriver.common.interfaces.DatePickerDialogListener;
import com.torvalor.ovdriver.common.interfaces.SimSelectedSlot;
import com.torvalor.ovdriver.common.interfaces.TimePickerDialogListener;
import com.torvalor.ovdriver.model.booking.pojo.booking_data.Booking;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.DriverEarningDetail;
import com.torvalor.ovdriver.model.booking.pojo.driver_earning.Earning;
import com.torvalor.ovdriver.view.activity.application.OVApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {
    Context context;
    /**
     * Millisecond units used by getTimeAgo to sort an age into buckets, such as a day being 24 *
     * 60 * 60 * 1000 = 86,400,000.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * Start values for the pickers, refreshed from the given date (or the current time) on each
     * picker call before the dialog opens.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * The listeners are stored on the instance rather than captured directly, so a later picker
     * call on the same instance replaces the listener an earlier open dialog reports to.
     */
    private DatePickerDialogListener mDatePickerDialogListener;
    private TimePickerDialogListener mTimePickerDialogListerner;
    /**
     * Fourteen-digit timestamp down to the second, used by getCompressed to name output files; it
     * is one shared instance for every caller.
     */
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    /**
     * An instance is only needed for the picker and SIM dialogs; every other helper here is
     * static.
     */
    public Utility(Context context) {
        this.context = context;
    }

    // Print logs
    public static void printLogs(String tag, String message) {
        // Every message goes out at error level, whatever its content, so these lines show up even
        // under the strictest log filter.
        Log.e(tag, message);
    }

    // Show date picker dialog
    public void datePickerDialog(Context context, DatePickerDialogListener mDatePickerDialogListener, Date date) {
        // With a null date the picker opens on today; otherwise it opens on the given day.
        final Calendar c = Calendar.getInstance();
        if (date != null)
            c.setTime(date);

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        this.mDatePickerDialogListener = mDatePickerDialogListener;
        DatePickerDialog datePicker = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker reports a zero-based month, hence the + 1, and neither month
                        // nor day is padded: month index 2 and day 5 give "-3-5" after the year.
                        Utility.this.mDatePickerDialogListener.getSelectedDate(year + "-"
                                + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);

        // Restrict to past dates
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Since the maximum date is the current moment, only today and earlier days can be chosen.
        datePicker.show();
    }

    // Show time picker dialog
    public void timePickerDialog(Context context, TimePickerDialogListener mTimePickerDialogListerner, Date date) {
        final Calendar c = Calendar.getInstance();
        if (date != null)
            c.setTime(date);

        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        this.mTimePickerDialogListerner = mTimePickerDialogListerner;
        TimePickerDialog tpd = new TimePickerDialog(context,
                (view, hourOfDay, minute) -> {
                    // A fresh calendar is used only to derive the 12-hour clock fields from the
                    // chosen 24-hour values; its date part plays no role.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    cal.set(Calendar.MINUTE, minute);
                    String amPm = "";
                    // AM_PM is 0 for AM and 1 for PM, so the empty fallback is never reached in
                    // practice.
                    amPm = cal.get(Calendar.AM_PM) == 0 ? "AM" : cal.get(Calendar.AM_PM) == 1 ? "PM" : "";
                    String hour;
                    // Calendar.HOUR runs 0 to 11, so noon and midnight both come back as 0 and are
                    // shown as 12: hourOfDay 0 gives "12 ... AM" and 12 gives "12 ... PM".
                    if (cal.get(Calendar.HOUR) == 0) {
                        hour = "12";
                    } else {
                        hour = "" + cal.get(Calendar.HOUR);
                    }
                    String minuteText;
                    minuteText = "" + minute;
                    // Minutes are padded to two digits but hours are not, so hourOfDay 13 and
                    // minute 5 produce "1:05 PM".
                    if (minute < 10)
                        minuteText = "0" + minute;
                    Utility.this.mTimePickerDialogListerner.getSelectedTime(hour + ":" + minuteText
                            + " " + amPm);
                }, mHour, mMinute, false);
        tpd.show();
    }

    // Convert a date string from one format to another
    public static String convertDate(String postedDate, String inputPattern, String outputPattern) {
        // Any failure, whether a parse error or a null input, is caught and turned into an empty
        // string, so callers get "" rather than an exception.
        try {
            // Parse the date
            String dateStr = postedDate;
            // Both parsing and formatting use the US locale, so month and day names in either
            // pattern must be English; getTimeAgo depends on this when it reparses Date.toString
            // output.
            SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.US);
            Date date = sdf.parse(dateStr);

            // Format the date
            sdf = new SimpleDateFormat(outputPattern, Locale.US);
            dateStr = sdf.format(date);
            return dateStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Convert string to date
    public static java.util.Date convertStringToDate(String date, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            // A ParseException is logged and gives null, so callers must check the result before
            // using it.
            java.util.Date parsedDate = formatter.parse(date);
            System.out.println(parsedDate);
            System.out.println(formatter.format(parsedDate));
            return parsedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Convert date or time to string
    public static String convertDateToString(Date date, String pattern) {
        // Formatting uses the UK locale, so textual month and day names are English whatever the
        // device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.UK);
        return dateFormat.format(date);
    }

    // Convert date or time to string; uses the current time when the value is not positive
    public static String convertDateToString(long date, String pattern) {
        Date d;
        // Zero or negative values are treated as missing and replaced by the current moment, so
        // passing 0 formats now rather than the epoch.
        if (date > 0) {
            d = new Date(date);
        } else {
            d = new Date();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.UK);
        return dateFormat.format(d);
    }

    // Convert date to long
    public static long convertDateToLong(Date date) {
        return date.getTime();
    }


    // Get difference in days between two dates
    public static long getDifferenceBetweenTwoDate(Date fromDate, Date toDate) {
        long diff = toDate.getTime() - fromDate.getTime();
        // TimeUnit conversion truncates toward zero: 36 hours apart gives 1, 23 hours gives 0, and
        // a toDate before fromDate gives zero or a negative count.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    // Calculate age from date of birth
    public static int getAge(int birthYear, int birthMonth, int birthDay) {
        // The calendar starts at now; today's year, month and day are read out before it is moved
        // to the birth date for comparison.
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        // birthMonth is zero-based like Calendar.MONTH, so January is 0.
        cal.set(birthYear, birthMonth, birthDay);
        a = y - cal.get(Calendar.YEAR);
        // One year is taken off when this year's birthday has not yet come: with today in month 4,
        // day 10, a birth date in month 4, day 11 lowers the count by one.
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        // A birth date in the future yields a negative age, which is rejected with an exception
        // rather than returned.
        if (a < 0)
            throw new IllegalArgumentException("age < 0");
        System.out.println(a);
        return a;
    }

    // Check whether a network connection is available
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivity = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either an active connected network or a connected Wi-Fi network counts as available.
        return (activeNetwork != null && activeNetwork.isConnected()) || (wifi != null && wifi.isConnected());
    }

    // Highlight every occurrence of the searched text
    public static Spannable highlightSearchText(String key, String userInput) {
        // An empty key returns null rather than an unmarked span, so callers must handle null.
        if (!key.equals("")) {
            Spannable WordtoSpan = new SpannableString(userInput);
            userInput.indexOf(key, 0);
            // The search runs on lowercased copies of both strings so matching ignores case, while
            // the span marks the original text; ofs++ after each match restarts the search one
            // character later, so overlapping matches are each marked.
            for (int ofs = 0; ofs < userInput.length() && ofs != -1; ofs++) {
                ofs = userInput.toLowerCase().indexOf(key.toLowerCase(), ofs);
                final int ofe = key.length() + ofs;
                // Once indexOf finds no further match it returns -1, which ends the loop.
                if (ofs == -1)
                    break;
                else {
                    // set color here
                    int[][] states = new int[][]{new int[]{}};
                    int[] colors = new int[]{Color.rgb(33, 150, 243)};
                    ColorStateList myColorStateList = new ColorStateList(states, colors);
                    // The span makes the match bold and blue; EXCLUSIVE_EXCLUSIVE keeps text typed
                    // at either edge outside the highlight.
                    WordtoSpan.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, myColorStateList, null), ofs, ofe, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return WordtoSpan;
        }
        return null;
    }

    // Load file from local assets
    public static String loadJSONFromAsset(String fileName, Context context) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(fileName);

            // available() is taken as the whole asset size and the file is read in a single read
            // call into a buffer of that size.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded as UTF-8; any IOException, including a missing asset, gives
            // null instead of text.
            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    // Check valid email
    public static boolean checkEmail(String email) {
        // Null check
        if (email == null) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        // The local part allows letters, digits, underscore and hyphen in dot-separated groups;
        // the domain is alphanumeric groups ending in a dot and two or more letters, so a plus
        // sign or a hyphenated domain does not match.
        String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    // Check valid contact number
    public static boolean checkContactNo(String contactNo) {
        // Null check
        if (contactNo == null) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        // Exactly ten digits, with no country prefix, spaces or plus sign allowed.
        String CONTACT_NO_PATTERN = "^[0-9]{10}$";
        pattern = Pattern.compile(CONTACT_NO_PATTERN);
        matcher = pattern.matcher(contactNo);
        return matcher.matches();
    }

    // Check valid password
    public static boolean checkValidPassword(String password) {
        // Null check
        if (password == null) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        // At least eight characters with no whitespace, including at least one digit and one
        // lowercase letter; uppercase and symbols are allowed but not required, so "abcdefg1"
        // passes and "ABCDEFG1" fails.
        String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{8,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        return matcher.matches();
    }

    // Check valid user name
    public static boolean checkValidUserName(String uName) {
        // Null check
        if (uName == null) {
            return false;

        }
        Pattern pattern;
        Matcher matcher;
        // Six to fourteen characters taken only from lowercase letters, digits, underscore and
        // hyphen; any uppercase letter fails.
        String USERNAME_PATTERN = "^[a-z0-9_-]{6,14}$";
        pattern = Pattern.compile(USERNAME_PATTERN);
        matcher = pattern.matcher(uName);
        return matcher.matches();
    }

    // Check valid vehicle registration number
    public static boolean checkValidVehicleRegistrationNo(String registrationNo) {
        // Null check
        if (registrationNo == null) {
            return false;
        }
        Pattern pattern;
        Matcher matcher;
        // Two uppercase letters, one or two digits, one to three uppercase letters, then four
        // digits: "AB12CD3456" matches, while lowercase or spaced forms do not.
        String REGISTRATION_NO_PATTERN = "^[A-Z]{2}[0-9]{1,2}[A-Z]{1,3}[0-9]{4}$";
        pattern = Pattern.compile(REGISTRATION_NO_PATTERN);
        matcher = pattern.matcher(registrationNo);
        return matcher.matches();
    }

    // Check location permission
    public static boolean checkLocationPermission(Activity activity) {
        // From SDK 29 background location is a separate permission, so both fine and background
        // location must be granted; earlier levels need only fine location. Nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= 29) {
            //background location permission
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return false;

            if (activity.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return false;
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    // Check phone state permission, requesting it when missing
    public static boolean checkPhoneStatePermission(Activity activity) {
        // When the permission is missing it is requested and false is returned at once; the user's
        // answer arrives later in the activity's permission result callback under
        // PHONE_STATE_PERMISSION_REQUEST.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, AppConstants.PHONE_STATE_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, AppConstants.PHONE_STATE_PERMISSION_REQUEST);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * check activity recognization permission added for android 10
     * */
    public static boolean checkActivityRecognitionPermission(Activity activity) {
        // Below SDK 29 the permission does not exist as a runtime permission, so older devices
        // always pass.
        return !(Build.VERSION.SDK_INT >= 29) || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }

    // Get device unique id
    public static String getDeviceId(Activity activity) {
        // Use Android id for android 10 and above
        if (Build.VERSION.SDK_INT >= 29) {
            return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (checkPhoneStatePermission(activity)) {
            TelephonyManager tManager = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tManager.getDeviceId();
        } else {
            return null;
        }
    }

    // Check all required SMS permissions, requesting the missing ones
    public static boolean checkAndRequestPermissions(Context context, Activity activity) {
        // The three SMS permissions are checked separately so that only the ones still missing are
        // requested together, in receive, read, send order, under request code 1.
        int sendSMS = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);
        int receiveSMS = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
        int readSMS = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (receiveSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
        }

        if (readSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_SMS);
        }

        if (sendSMS != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // A request was started, so false means "not yet"; the result reaches the activity's
            // permission callback rather than this method.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    // Show error snackbar
    public static Snackbar showErrorSnackBar(View view, String msg, int duration) {
        View sbView;
        // The snackbar is built and colored but not shown; the caller must call show() on the
        // returned object.
        Snackbar snackbar = Snackbar.make(view, msg, duration);
        sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        return snackbar;
    }

    // Show time in form of days, hours and minutes
    public static String timeConvert(long eta) {
        // eta is in minutes: 1500 gives day 1, hour 25 % 24 = 1 and minute 0, so "1 day 1 hrs 0
        // min"; 3000 gives "2 days 2 hrs 0 min".
        long min, hour, day;

        day = eta / 24 / 60;
        hour = (eta / 60) % 24;
        min = eta % 60;

        if (day == 0 && hour == 0) {
            return min + " min";
        } else if (day == 0) {
            return hour + " hrs " + min + " min";
        } else if (day > 1) {
            return day + " days " + hour + " hrs " + min + " min";
        } else {
            return day + " day " + hour + " hrs " + min + " min";
        }
    }

    /**
     * Splits milliseconds into days, hours and minutes; 5,400,000 ms gives hour 1 and minute 30,
     * so "1h 30m". Anything under one minute returns null, and seconds are computed but never
     * shown.
     */
    public static String getsplitTime(long milliSeconds) {
        int day = (int) (milliSeconds / (1000 * 60 * 60 * 24));
        int hour = (int) (milliSeconds % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int min = (int) (milliSeconds % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (milliSeconds % (1000 * 60) / 1000);
        if (day > 0) {
            return day + " day " + hour + "hour " + min + " min";
        } else if (hour > 0) {
            return hour + "h " + min + "m";
        } else if (min > 0) {
            return min + "m";
        }
        return null;
    }

    /**
     * method for getting time in minutes etc
     */
    public static String getTimeAgo(Date d) {
        if (d == null) {
            return null;
        }
        long time = d.getTime();
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d);
        // Values below 1,000,000,000,000 are read as seconds since the epoch and scaled to
        // milliseconds before comparison.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = getCurrentTime();
        // Future and non-positive times give null, so callers must handle null as well as text.
        if (time > now || time <= 0) {
            return null;
        }

        // A calendar set to local midnight gives the start of the current local day. The
        // yesterday window is the local day before it.
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(now);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        long todayMillis = dayStart.getTimeInMillis();
        dayStart.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayMillis = dayStart.getTimeInMillis();
        long diff = now - time;
        // Buckets are checked in order: under one minute, under two, under 50 minutes as a count,
        // under 90 minutes as "an hour ago", then whole hours under a day unless the time falls on
        // the previous local day.
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a min ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " min ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS && !(time >= yesterdayMillis && time < todayMillis)) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (time >= yesterdayMillis && time < todayMillis) {
            // Date.toString gives the fixed English form "EEE MMM dd HH:mm:ss zzz yyyy", which
            // convertDate reparses with the US locale and reformats to a 12-hour clock.
            return "yesterday at " + convertDate(c1.getTime().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "hh:mm aa");
        } else {
            // Older times show day and month followed by the clock time, such as "05 Mar at 02:15
            // PM".
            return "" + convertDate(c1.getTime().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "dd MMM")
                    + " at" + " " + convertDate(c1.getTime().toString(), "EEE MMM dd HH:mm:ss zzz yyyy", "hh:mm aa");
        }

    }

    /**
     * Returns the current time in milliseconds; the calendar round trip yields the same instant as
     * new Date().
     */
    private static long getCurrentTime() {
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.getTime().getTime();
    }

    // Convert seconds into formatted text
    public static String convertSecondsToHms(long seconds, boolean combine) {

        // 3725 seconds gives 1 hour with 125 left over, so 2 minutes and 5 seconds.
        int hrs = (int) Math.floor(seconds / (double) 3600);


        long remainderOfTotalSeconds = seconds % 3600;

        int min = (int) Math.floor(remainderOfTotalSeconds / (double) 60);


        int secs = (int) Math.floor(remainderOfTotalSeconds % 60);

        // Combined text lists only non-zero parts with singular or plural words, so 3725 reads "1
        // hour, 2 minutes, 5 seconds", 0 reads as an empty string, and zero seconds leaves the
        // previous part's ", " at the end.
        if (combine) {
            String hrsValue = (hrs > 0) ? hrs + ((hrs == 1) ? " hour, " : " hours, ") : "";
            String minValue = (min > 0) ? min + ((min == 1) ? " minute, " : " minutes, ") : "";
            String secValue = (secs > 0) ? secs + ((secs == 1) ? " second" : " seconds") : "";
            return hrsValue + minValue + secValue;
        } else {

            // The plain form is not zero-padded: 3725 becomes "1:2:5".
            return hrs + ":" + min + ":" + secs;
        }
    }

    // Resolve the file path of a content URI
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // loadInBackground runs the query synchronously on the calling thread, so this blocks
        // until the content resolver answers.
        CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row's DATA column is read; the path string is returned as stored for that
        // row.
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    // Compress an image file into a JPEG in the cache directory
    public static File getCompressed(Context context, String filePath) throws IOException {
        if (context == null)
            throw new NullPointerException("Context must not be null.");

        File proposedDirectory = null;
        File externalCacheDir = context.getExternalCacheDir();
        // The external cache is preferred; when it is unavailable the app's internal cache holds
        // the ImageCompressor folder, which is created on first use.
        if (externalCacheDir != null)
            proposedDirectory = new File(externalCacheDir.getAbsolutePath() + "/ImageCompressor");
        if (proposedDirectory == null) {
            //external cache is inaccessible, so use internal directory
            proposedDirectory = new File(context.getCacheDir().getAbsolutePath() + "/ImageCompressor");
        }
        if (!proposedDirectory.exists()) {
            proposedDirectory.mkdirs();
        }

        //start compression
        Bitmap scaledBitmap = decodeImageFromFiles(filePath, 300, 300);
        // Names come from the second-resolution timestamp, so two calls within the same second
        // produce the same name and the second file replaces the first.
        File file = new File(proposedDirectory, SDF.format(new Date()) + ".jpg"); //giving a new name to the file temporarily
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The whole JPEG at quality 80 is built in memory first and then copied to the file; the
        // finally block closes the file stream even if the write fails.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            stream.writeTo(fos);
            fos.flush();
        } finally {
            fos.close();
        }
        return file;
    }

    // Decode an image file, downsampled to at least the given size
    public static Bitmap decodeImageFromFiles(String path, int width, int height) {
        BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        // The first decode reads only the dimensions, with no pixel memory allocated.
        scaleOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, scaleOptions);
        int scale = 1;
        // The sample size doubles while halving once more would still leave both sides at or above
        // the target: a 4000 x 3000 image with 300 x 300 goes 1, 2, 4, 8 and stops, since 4000/8/2
        // is 250, decoding at roughly 500 x 375.
        while (scaleOptions.outWidth / scale / 2 >= width
                && scaleOptions.outHeight / scale / 2 >= height) {
            scale *= 2;
        }

        // decode with the sample size
        BitmapFactory.Options outOptions = new BitmapFactory.Options();
        outOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, outOptions);
    }

    /**
     * The first fragment of the given fragment's own fragment manager that is of the type, or
     * null. A sheet the system recreates finds the screen that opened it this way.
     */
    public static <T> T fragmentBeside(Fragment fragment, Class<T> type) {
        // Fragments are checked in the manager's list order and the first instance of the type
        // wins.
        for (Fragment shown : fragment.getParentFragmentManager().getFragments()) {
            if (type.isInstance(shown)) {
                return type.cast(shown);
            }
        }
        return null;
    }

    /** Plays a short sound once and releases its player when it has finished. */
    public static void playSound(Context context, int soundResId) {
        MediaPlayer player = MediaPlayer.create(context, soundResId);
        // Releasing in the completion listener frees the player once the sound ends, so callers
        // keep no reference to it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * method is used for getting Address
     * if shortForm then returns locality of address like given lat lang,
     * locality=Sarkhej, City=Ahmedabad, Country=India so, here locaolity is Sarkhej After this
     * we can build locality+city that is sarkhej,ahmedabad
     * else return full address
     */
    public static String getDataFromLocation(Context context, LatLng latLng, boolean shortForm) {
        if (latLng != null) {
            // getFromLocation blocks on a lookup and asks for at most one result.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> listAddresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (null != listAddresses && listAddresses.size() > 0) {
                    String completeFullAddress = listAddresses.get(0).getAddressLine(0);
                    // The first address line is split on commas: one part returns that part, two
                    // parts return an empty string, and three or more allow the third-from-last
                    // part to be picked.
                    String[] addressParts = completeFullAddress.split(",");
                    if (addressParts.length == 1)
                        return addressParts[0];

                    if ((addressParts.length - 3) <= -1)
                        return "";

                    // For "A, B, C, D" the short form is "B"; the full form returns the untouched
                    // first line, but only once the part-count checks above have passed.
                    completeFullAddress = addressParts[addressParts.length - 3].trim();
                    if (shortForm)
                        return completeFullAddress;
                    else return listAddresses.get(0).getAddressLine(0);
                }
            } catch (IOException ignored) {

            }
        }
        // A null position, no result or a failed lookup all end here with an empty string.
        return "";
    }

    // Check whether a service is running, optionally only as a foreground service
    public static boolean isServiceRunning(Class<?> serviceClass, Context context, boolean checkForegroundServiceOnly) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The match is on fully qualified class name, ignoring case.
            if (service.service.getClassName().equalsIgnoreCase(serviceClass.getName())) {

                // With checkForegroundServiceOnly false any running instance counts; with true the
                // service must also be in the foreground.
                if (!checkForegroundServiceOnly || service.foreground) {
                    return true;
                }

            }
        }
        return false;
    }

    // Show confirmation dialog
    public static void showCustomAlertDialog(final Context context,
                                             final String title,
                                             final String message,
                                             final String positiveButton,
                                             final String negativeButton,
                                             boolean showCancelButton,
                                             final CustomDialogConfirmationInterfaces customDialogConfirmationListener,
                                             boolean setCancelable) {

        final Dialog dialog = new Dialog(context);
        // The custom layout supplies its own title view, so the window title is removed and the
        // window background made transparent to let the layout's shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_mesage_box);
        dialog.setCancelable(setCancelable);
        TextView messageTitle = dialog.findViewById(R.id.messageTitle);
        TextView messageText = dialog.findViewById(R.id.dialogMessageText);
        Button dialogButtonCancel = dialog.findViewById(R.id.dialogButtonCancel);
        Button dialogButtonOK = dialog.findViewById(R.id.dialogButtonOK);
        LinearLayout dialogOKButtonLeftSpaceView = dialog.findViewById(R.id.dialogButtonOKLeftSpaceView);
        LinearLayout dialogOKButtonRightSpaceView = dialog.findViewById(R.id.dialogButtonOKRightSpaceView);
        // By default only the OK button shows, centered between the two spacer views.
        dialogOKButtonLeftSpaceView.setVisibility(View.VISIBLE);
        dialogOKButtonRightSpaceView.setVisibility(View.VISIBLE);
        dialogButtonCancel.setVisibility(View.GONE);

        // Null texts leave the layout's own default strings in place.
        if (message != null) messageText.setText(message);
        if (positiveButton != null) dialogButtonOK.setText(positiveButton);
        if (title != null) messageTitle.setText(title);

        dialogButtonOK.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the callback may safely open
            // another dialog.
            dialog.dismiss();

            if (customDialogConfirmationListener != null)
                customDialogConfirmationListener.callConfirmationDialogPositive();
        });

        // With a cancel button the spacers are hidden so the two buttons share the row; closing by
        // back or outside touch calls neither listener method.
        if (showCancelButton) {
            dialogOKButtonLeftSpaceView.setVisibility(View.GONE);
            dialogOKButtonRightSpaceView.setVisibility(View.GONE);
            dialogButtonCancel.setVisibility(View.VISIBLE);
            if (negativeButton != null) dialogButtonCancel.setText(negativeButton);
            dialogButtonCancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (customDialogConfirmationListener != null)
                    customDialogConfirmationListener.callConfirmationDialogNegative();
            });
        }
        dialog.show();
    }

    // Get earning list from booking list
    public static ArrayList<Earning> getEarningListFromBookingList(ArrayList<Booking> bookingList) {
        ArrayList<Earning> earningList = new ArrayList<>();
        for (Booking booking : bookingList) {
            // A booking counts as cancelled when its status is the main cancelled status or any of
            // the cancelled sub-statuses checked by isTripStatusCancelled.
            boolean isCancelled = booking.getTripStatusInfo().getTripStatus() == AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED || isTripStatusCancelled(booking.getTripStatusInfo().getTripStatus());
            DriverEarningDetail driverEarningDetail = new DriverEarningDetail();
            driverEarningDetail.setDriverEarning(booking.getFairCalculation().getDriverEarning());
            driverEarningDetail.setGstCost(booking.getFairCalculation().getGstCost());
            // Service and tax cost is the fare before GST minus the driver's earning; for example
            // a fare of 120 and earning of 100 give 20.
            driverEarningDetail.setServiceTaxCost(booking.getFairCalculation().getFareCostWithoutGst() - booking.getFairCalculation().getDriverEarning());
            driverEarningDetail.setRoundUpGstCost(booking.getFairCalculation().getRoundUpGstCost());
            Earning earning = new Earning(
                    booking.getId(),
                    booking.getTripBasicInfo().getPickUpAddress(),
                    booking.getTripBasicInfo().getDropAddress(),
                    Math.ceil(booking.getFairCalculation().getFareCostWithoutGst() + booking.getFairCalculation().getGstCost() + booking.getFairCalculation().getPendingPaymentAmount()),
                    booking.getFairCalculation().getInvoiceNo(),
                    booking.getTripStatusInfo().getTripStatus(),
                    booking.getTripBasicInfo().getPaymentDetails().getMode(),
                    booking.getTripStatusInfo().getTripSpecificTimeStamp(AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP),
                    booking.getTripStatusInfo().getTripSpecificTimeStamp(AppConstants.DriverCurrentTripStatus.TRIP_COMPLETED),
                    booking.getTripStatusInfo().getTripDuration(),
                    booking.getUserSelectedCabData().getCabType(),
                    String.valueOf(booking.getTripBasicInfo().getTripDistance()),
                    String.valueOf(booking.getTripStatusInfo().getTripDuration()),
                    driverEarningDetail,
                    isCancelled,
                    booking.getFairCalculation().getPendingPaymentAmount(),
                    booking.getFairCalculation().getFareCostWithGst(),
                    booking.getFairCalculation().getDiscountAppliedToFareCostWithGst(),
                    booking.getFairCalculation().getRewardInfo().getAppliedCostOfRewardPoint(),
                    booking.getTripBasicInfo().getBookingType(),
                    booking.getFairCalculation().getPickupIncentiveReward(),
                    booking.getFairCalculation().getDiscountAppliedToFareCostWithGst(),
                    booking.getFairCalculation().getBookingIncentiveReward(),
                    booking.getFairCalculation().getNetEarning(),
                    booking.getFairCalculation().getReceivableAmountFromOV(),
                    booking.getFairCalculation().getThirdPartyCharges(), booking.getOutstationInfo());
            earningList.add(earning);
        }
        return earningList;
    }

    // Get earning from a single booking
    public static Earning getEarningFromBooking(Booking booking, Context context) {
        boolean isCancelled = booking.getTripStatusInfo().getTripStatus() == AppConstants.DriverCurrentTripStatus.TRIP_CANCELLED || isTripStatusCancelled(booking.getTripStatusInfo().getTripStatus());
        DriverEarningDetail driverEarningDetail = new DriverEarningDetail();
        driverEarningDetail.setDriverEarning(booking.getFairCalculation().getDriverEarning());
        driverEarningDetail.setGstCost(booking.getFairCalculation().getGstCost());
        driverEarningDetail.setServiceTaxCost(booking.getFairCalculation().getFareCostWithoutGst() - booking.getFairCalculation().getDriverEarning());
        driverEarningDetail.setRoundUpGstCost(booking.getFairCalculation().getRoundUpGstCost());

        double driverPayout;

        // The payment mode is compared, ignoring case, with the localized cash label, so the
        // stored mode must match that string.
        if (booking.getTripBasicInfo().getPaymentDetails().getMode().equalsIgnoreCase(context.getString(R.string.item_cash))) {
            // For cash trips the payout adds GST, pending payment, rounded-up GST and the
            // company's share of the fare: 18 + 2 + 0.3 + 20 gives 40.3. Other modes use the
            // driver earning directly.
            driverPayout =
                    booking.getFairCalculation().getGstCost()
                            + booking.getFairCalculation().getPendingPaymentAmount()
                            + booking.getFairCalculation().getRoundUpGstCost()
                            + booking.getFairCalculation().getFareCostWithoutGstForCompany();

        } else {
            driverPayout = booking.getFairCalculation().getDriverEarning();
        }

        return new Earning(
                booking.getId(),
                booking.getTripBasicInfo().getPickUpAddress(),
                booking.getTripBasicInfo().getDropAddress(),
                Math.ceil(booking.getFairCalculation().getFareCostWithoutGst() + booking.getFairCalculation().getGstCost() + booking.getFairCalculation().getPendingPaymentAmount()),
                booking.getFairCalculation().getInvoiceNo(),
                booking.getTripStatusInfo().getTripStatus(),
                booking.getTripBasicInfo().getPaymentDetails().getMode(),
                booking.getTripStatusInfo().getTripSpecificTimeStamp(AppConstants.DriverCurrentTripStatus.REQ_SENT_FOR_PICKUP_TRIP),
                booking.getTripStatusInfo().getTripSpecificTimeStamp(AppConstants.DriverCurrentTripStatus.TRIP_COMPLETED),
                booking.getTripStatusInfo().getTripDuration(),
                booking.getUserSelectedCabData().getCabType(),
                String.valueOf(booking.getTripBasicInfo().getTripDistance()),
                String.valueOf(booking.getTripStatusInfo().getTripDuration()),
                driverEarningDetail,
                isCancelled,
                booking.getFairCalculation().getPendingPaymentAmount(),
                booking.getFairCalculation().getFareCostWithGst(),
                booking.getFairCalculation().getDiscountAppliedToFareCostWithGst(),
                booking.getFairCalculation().getRewardInfo().getAppliedCostOfRewardPoint(),
                booking.getTripBasicInfo().getBookingType(),
                booking.getFairCalculation().getPickupIncentiveReward(),
                booking.getFairCalculation().getDiscountAppliedToFareCostWithGst(),
                booking.getFairCalculation().getBookingIncentiveReward(),
                booking.getFairCalculation().getFareCostWithoutGstForDriver(), driverPayout,
                booking.getFairCalculation().getThirdPartyCharges(), booking.getOutstationInfo());
    }

    // Extract video ID from a YouTube URL
    public static String getVideoId(String youTubeURL) {
        String videoId = null;
        if (youTubeURL != null && youTubeURL.trim().length() > 0) {
            // The lookbehind accepts the usual watch, embed, short-link, v and e forms, plus some
            // URL-encoded ones, and the ID runs until a #, &, ? or newline; a URL containing
            // watch?v=abc123&t=10 yields "abc123".
            String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(youTubeURL);
            try {
                if (matcher.find()) {
                    videoId = matcher.group();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // Null or blank input, or no match, returns null.
        return videoId;
    }

    // Ask the user to turn on GPS when location permission is granted
    public static void doAskToTurnGPS(Activity context, GPSUtilsGetGPSStatus gpsUtilsGetGPSStatus) {

        // Without location permission nothing happens and the listener is never called, so callers
        // must not wait on it in that case.
        if (checkLocationPermission(context)) {
            GpsUtils gpsUtils = new GpsUtils(context);
            gpsUtils.turnGPSOn(new GpsUtils.onGpsListener() {
                @Override
                public void gpsStatus(boolean isGPSEnable) {
                    gpsUtilsGetGPSStatus.receivedGPSStatus(isGPSEnable);
                }
            });
        }
    }

    // Open Google Maps navigation to the given coordinates
    public static void openGoogleMap(Context context, double latitude, double longitude) {

        // The navigation URI starts turn-by-turn directions to the point.
        Intent mapsIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
                .parse("google.navigation:q=" + latitude + "," + longitude));
        // Limiting the intent to the Maps package skips the app chooser; if no app handles it,
        // startActivity throws ActivityNotFoundException.
        mapsIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapsIntent);
    }

    // From SDK level 33 the POST_NOTIFICATIONS permission must be granted
    public static boolean checkNotificationPermission(Activity activity) {
        // Below SDK 33 this always passes.
        return android.os.Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Listener for the SIM dialog; a later call on the same instance replaces it, so an earlier
     * open dialog would report to the newer listener.
     */
    private SimSelectedSlot simSelectedSlot;

    // Show dialog to select sim one or sim two
    public void showSimSelectionDialog(final Context context, @Nullable CharSequence sim1Num, @Nullable
            CharSequence sim2Num, SimSelectedSlot simSelectedSlot) {
        this.simSelectedSlot = simSelectedSlot;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is widened to full width with height fitted to content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_sim_card_view);

        LinearLayout layoutSim1 = dialog.findViewById(R.id.sim1_layout);
        LinearLayout layoutSim2 = dialog.findViewById(R.id.sim2_layout);
        TextView number1 = dialog.findViewById(R.id.sim1_number);
        TextView number2 = dialog.findViewById(R.id.sim2_number);
        number1.setText(sim1Num != null ? sim1Num.toString() : "");
        number2.setText(sim2Num != null ? sim2Num.toString() : "");

        // Slot 0 and slot 1 map to the first and second SIM; cancelling with back or an outside
        // touch reports -1. dismiss() does not fire the cancel listener, so each selection reports
        // exactly one value.
        layoutSim1.setOnClickListener(v -> {
            dialog.dismiss();
            Utility.this.simSelectedSlot.onSimSelected(0);
        });
        layoutSim2.setOnClickListener(v -> {
            dialog.dismiss();
            Utility.this.simSelectedSlot.onSimSelected(1);
        });
        dialog.setOnCancelListener(dialog1 -> Utility.this.simSelectedSlot.onSimSelected(-1));
        dialog.show();
    }

    // Check whether the device screen is currently locked
    public static boolean isDeviceLocked(Context context) {
        boolean isLocked = false;
        // First we check the locked state
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A keyguard showing counts as locked straight away, and the power state is checked only
        // otherwise.
        isLocked = km.isKeyguardLocked();
        if (!isLocked) {
            // Without a keyguard, treat a non-interactive screen as locked
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isLocked = !pm.isInteractive();
        }
        // The result is logged on every call.
        printLogs("isDeviceLocked", String.format("isDeviceLocked :-> Now device is %s.", isLocked ? "locked" : "unlocked"));
        return isLocked;
    }

    // Check whether any work for the given tag or unique name is running or enqueued
    public static boolean isWorkScheduled(String tag, boolean isUniqueWork) {
        WorkManager instance = OVApplication.getInstance().getAppWorkManager();
        // Unique work is looked up by name, other work by tag.
        ListenableFuture<List<WorkInfo>> statuses = isUniqueWork ? instance.getWorkInfosForUniqueWork(tag) : instance.getWorkInfosByTag(tag);
        List<WorkInfo> workInfoList = Collections.emptyList();
        try {
            // get() blocks the calling thread until WorkManager answers; on failure the list stays
            // empty and the method reports false.
            workInfoList = statuses.get();
        } catch (ExecutionException e) {
            Utility.printLogs("WORKMANAGER", tag + ": isWorkScheduled ExecutionException in isWorkScheduled:" + e);
        } catch (InterruptedException e) {
            Utility.printLogs("WORKMANAGER", tag + ": isWorkScheduled InterruptedException in isWorkScheduled: " + e);
        }

        boolean running = false;
        for (WorkInfo workStatus : workInfoList) {
            WorkInfo.State state = workStatus.getState();
            // Only RUNNING and ENQUEUED count as scheduled; blocked, finished, failed or cancelled
            // work does not.
            running = running || (state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED);
        }
        Utility.printLogs("WORKMANAGER", "Utility : isWorkScheduled -> " + tag + "| running-> " + running);
        return running;
    }

    // Send firebase event
    public static void sentFirebaseEvent(FirebaseAnalytics mFirebaseAnalytics, Bundle bundle, String eventName) {
        // Every event name gets an "event_" prefix, so "login" is logged as "event_login".
        mFirebaseAnalytics.logEvent("event_" + eventName, bundle);
    }

    // Collect device details
    public static JsonObject deviceDetail(Context c) {

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // 1073741824 is 1024 cubed, so both values are in gibibytes. For example, 4294967296
        // bytes of free memory gives 4.0.
        double availableRamGb = mi.availMem / 1073741824.0;
        double totalRam = mi.totalMem / 1073741824.0;
        JsonObject jsonObject = new JsonObject();
        // The rest are the device's fixed build properties; the RAM figures and the SIM count are
        // read fresh on each call.
        jsonObject.addProperty("MODEL", Build.MODEL);
        jsonObject.addProperty("MANUFACTURER", Build.MANUFACTURER);
        jsonObject.addProperty("DEVICE", Build.DEVICE);
        jsonObject.addProperty("BRAND", Build.BRAND);
        jsonObject.addProperty("BOARD", Build.BOARD);
        jsonObject.addProperty("DISPLAY", Build.DISPLAY);
        jsonObject.addProperty("BOOTLOADER", Build.BOOTLOADER);
        jsonObject.addProperty("FINGERPRINT", Build.FINGERPRINT);
        jsonObject.addProperty("HARDWARE", Build.HARDWARE);
        jsonObject.addProperty("PRODUCT", Build.PRODUCT);
        jsonObject.addProperty("TYPE", Build.TYPE);
        jsonObject.addProperty("USER", Build.USER);
        jsonObject.addProperty("TIME", Build.TIME);
        jsonObject.addProperty("VERSION", Build.VERSION.SDK_INT);
        jsonObject.addProperty("HOST", Build.HOST);
        jsonObject.addProperty("ID", Build.ID);

        jsonObject.addProperty("AvailableRAM", availableRamGb);
        jsonObject.addProperty("TotalRAM", totalRam);
        jsonObject.addProperty("ActiveSim", getActiveSimCount(c));

        jsonObject.addProperty("appVersion", "2.25");

        printLogs("DeviceDetails==>", jsonObject.toString());
        return jsonObject;
    }

    private static int getActiveSimCount(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simStateSlot1 = 0, simStateSlot2 = 0;
        // Below SDK 26 both slot states stay 0, which is not SIM_STATE_READY, so such devices
        // always report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            simStateSlot1 = mTelephonyManager.getSimState(0);
            // The second slot is read only on dual-slot phones; otherwise it stays not ready.
            if (mTelephonyManager.getPhoneCount() == 2) {
                simStateSlot2 = mTelephonyManager.getSimState(1);
            }
        }
        boolean simReadySlot1 = simStateSlot1 == TelephonyManager.SIM_STATE_READY;
        boolean simReadySlot2 = simStateSlot2 == TelephonyManager.SIM_STATE_READY;

        // Only ready SIMs count, giving 0, 1 or 2.
        if (simReadySlot1 && simReadySlot2) {
            return 2;
        } else if (!simReadySlot1 && !simReadySlot2) {
            return 0;
        } else {
            return 1;
        }
    }

    // Get battery level as a percentage string
    public static String getBatteryPercentage(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The capacity property is a whole percent, so 85 gives "85%".
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%";
    }

    // Check that all required permissions are granted
    public static boolean isAllPermissionAreGranted(Activity context) {
        // Overlay drawing, location, notifications and activity recognition must all be granted;
        // checks stop at the first failure and nothing is requested.
        return Settings.canDrawOverlays(context) && checkLocationPermission(context) && checkNotificationPermission(context) && checkActivityRecognitionPermission(context);
    }

    // Check whether the trip status is a cancelled status
    public static boolean isTripStatusCancelled(long tripStatus) {
        // Each of the six sub-statuses checked here counts, whether the customer or the driver
        // cancelled after acceptance, during the drive to pickup, or after arrival.
        return tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ACCEPTED
                || tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ACCEPTED
                || tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_STARTED_TO_PICKUP
                || tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_STARTED_TO_PICKUP
                || tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ARRIVED_TO_PICKUP
                || tripStatus == AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ARRIVED_TO_PICKUP;
    }
}
