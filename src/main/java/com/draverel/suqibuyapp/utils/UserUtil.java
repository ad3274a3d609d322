/*
 * Keeps the signed-in user as one fastjson string under the key user in the private preferences
 * file user, beside a separate api_token entry. Being logged in means a stored user whose token is
 * not null; the other methods read, replace or remove these entries, each write going through
 * apply(), which saves asynchronously.
 */
package com.draverel.suqibuyapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.LoginActivity;
import com.draverel.suqibuyapp.bean.User;

public class UserUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static User getUser(Context context) {
        // With no stored user the string is null and fastjson gives null for it, so callers must
        // check.
        return JSON.parseObject(prefs(context).getString("user", null), User.class);
    }

    public static boolean checkLogin(Context context) {
        User user = getUser(context);
        return user != null && user.getUser_token() != null;
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void saveUser(Context context, User user) {
        prefs(context).edit().putString("user", JSON.toJSONString(user)).apply();
    }

    public static void clearUser(Context context) {
        prefs(context).edit().remove("user").apply();
    }

    public static void setApiToken(Context context, String apiToken) {
        prefs(context).edit().putString("api_token", apiToken).apply();
    }

    public static String getApiToken(Context context) {
        return prefs(context).getString("api_token", "");
    }

    /**
     * Precondition: a user must already be stored, since getUser returns null otherwise.
     */
    public static void saveAvater(Context context, String url) {
        User user = getUser(context);
        user.setAvatar_url(url);
        saveUser(context, user);
    }
}
