/*
 * Gathers the string keys the app stores in its preferences and passes between screens as intent
 * extras. CURRENT_DEVICE_ID holds the id of the charger the detail and update screens work on, and
 * the tests set it before opening them.
 */
package com.meltavan.smartcharger.utils;

/**
 * SharedPreferences keys and intent extras shared by the screens.
 */
public class Constants {
    public static final String USER_PHONE = "user_phone";
    public static final String PASSWORD = "password";
    public static final String USER_AREA = "user_area";
    public static final String CURRENT_DEVICE_ID = "current_device_id";
    public static final String TIME_GOT_VALIDATE_CODE = "time_got_validate_code";

    public static final String EXTRA_COUNTRY_CODE = "extra_country_code";
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";
    public static final String EXTRA_VALIDATE_CODE = "extra_validate_code";
}
