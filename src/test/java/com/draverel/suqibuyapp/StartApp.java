/*
 * Walks three screens starting from the launcher intent. Each pass builds the activity named by
 * the current intent, idles the main looper for 1.5 seconds of real time, and prints the screen's
 * class and visible text. It then takes the intent that activity started as the next one.
 */
package com.draverel.suqibuyapp;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The start command (see README): runs the manifest's launcher on the stand-in server and prints each screen it reaches. */
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; screen < 3; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            long answered = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > answered);
            System.out.println("== " + type.getSimpleName() + "\n" + screenText(activity));
            // The guide screen moves on only after its enter button is tapped.
            if (activity instanceof MainActivity) {
                activity.findViewById(R.id.button).performClick();
            }
            // Home starts nothing by itself, so reaching it also ends the wait.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || activity instanceof IndexActivity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
