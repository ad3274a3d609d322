package com.draverel.suqibuyapp;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server, waiting for its answers, a signed-in user, the text a screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    protected Context context;

    /**
     * Runs before every test, so each test starts with the server up and a fresh context
     * reference.
     */
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (the stand-in's answer has arrived). */
    public static void waitFor(BooleanSupplier condition) {
        // Caps the wait at 10 s of real time; fail() throws AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling each pass runs whatever was posted to the main looper, including delivered
            // answers, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the stand-in's answer");
            }
            try {
                // A short real sleep gives background work time to finish between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Signs a new user up on the stand-in and saves it as the app's logged-in user. */
    protected User signedIn() {
        // nextId keeps email and nickname unique among users on the same server.
        String name = "u" + ApiServer.nextId();
        String answer = ApiServer.call("user/signup", "email", name + "@mail.example", "nickname", name,
                "password", "secret1", "password_confirmation", "secret1");
        // The user object sits under result in the JSON answer.
        User user = JSON.parseObject(answer).getObject("result", User.class);
        UserUtil.saveUser(context, user);
        return user;
    }

    /** A finger pulling the view down by 390px in several moves. */
    public static void pull(View view) {
        // All events share one timestamp. The moves run from y 40 to 400 in 30px steps (13 moves),
        // 390px below the 10px start.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 40; y <= 400; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** The visible TextView that shows the label, or null. */
    public static View shown(View view, String label) {
        // Hidden subtrees are skipped, as in screenText.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must equal the label; a label that is only contained in the text does not
        // match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All the text the screen shows, in view order. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        // Invisible or gone views contribute nothing, including their children.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    text.append(screenText(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return text.toString();
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }
}
