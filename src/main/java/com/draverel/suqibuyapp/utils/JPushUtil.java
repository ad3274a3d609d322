/*
 * Static checks for blank text, a restricted character set and a connected active network.
 */
package com.draverel.suqibuyapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JPushUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValidTagAndAlias(String s) {
        // The whole string must match, so empty input or any space fails.
        return s.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
