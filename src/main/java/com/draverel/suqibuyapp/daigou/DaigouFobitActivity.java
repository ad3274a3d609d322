/*
 * Displays a static screen with only the system bar and a header titled from daigou_forbit_title;
 * it has no listeners.
 */
package com.draverel.suqibuyapp.daigou;

import android.os.Bundle;
import android.view.Window;

import com.draverel.suqibuyapp.BaseActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.utils.SystemBar;

public class DaigouFobitActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, as feature requests fail once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_daigou_fobit);

        SystemBar.initSystemBar(this);
        SystemBar.initHeader(this, true, R.string.daigou_forbit_title);
    }
}
