/*
 * Declares an Activity subclass that adds no members or behaviour of its own.
 */
package com.draverel.suqibuyapp;

import android.app.Activity;

public class BaseActivity extends Activity {
}
