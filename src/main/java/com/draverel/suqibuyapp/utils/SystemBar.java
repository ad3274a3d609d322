/*
 * Sets the status bar to a fixed colour and fills a header layout's title and back button; the
 * button finishes the activity when clicked.
 */
package com.draverel.suqibuyapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draverel.suqibuyapp.R;

public class SystemBar {

    public static void initSystemBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#007fce"));
    }

    public static void initHeader(Activity activity, boolean showBack, int titleRes) {
        initHeader(activity, showBack, activity.getString(titleRes));
    }

    /**
     * The activity's layout must contain the title and backBtn views, or findViewById returns null
     * and these calls fail.
     */
    public static void initHeader(final Activity activity, boolean showBack, String title) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
        Button backBtn = activity.findViewById(R.id.backBtn);
        backBtn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }
}
