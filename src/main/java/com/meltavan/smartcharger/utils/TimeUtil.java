package com.meltavan.smartcharger.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * A count of seconds as hours and minutes, the seconds dropped: 8738 gives "2:25".
     */
    public static String sToHString(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
