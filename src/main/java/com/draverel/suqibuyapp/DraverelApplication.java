/*
 * Android application class that starts the xUtils library when the process is created. It also
 * gives the screen width in pixels and an API token, with a fallback when no token is stored.
 */
package com.draverel.suqibuyapp;

import android.app.Application;

import com.draverel.suqibuyapp.utils.UserUtil;

import org.xutils.x;

import java.util.UUID;

public class DraverelApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public String initScreenApiToken() {
        String token = UserUtil.getApiToken(this);
        // An empty stored token is swapped for a random UUID with its dashes removed, which is 32
        // hex characters. It is not stored here, so each such call gives a new value.
        return token.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : token;
    }
}
