/*
 * Robolectric tests drive the app's entry screens: the guide pager, the splash with and without an
 * ad, the four home tabs, login, registration, password recovery and the help web page. Each test
 * builds an activity with Robolectric.buildActivity(...).setup(), acts on its views, and checks
 * the next activity it started through the shadow activity's queue of started intents. Background
 * work is awaited with waitFor instead of fixed sleeps, except where a countdown has to run out.
 * Tests that set the ad image in CoreApi.AD restore it in a finally block so later tests see the
 * usual value.
 */
package com.draverel.suqibuyapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.draverel.suqibuyapp.fragment.IndexFragmentDaishou;
import com.draverel.suqibuyapp.fragment.IndexFragmentMe;
import com.draverel.suqibuyapp.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.CoreApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: guide pages, splash, home tabs, login, register, forgotten password, help page. */
public class StartJobsTest extends TestSupport {

    /**
     * Takes the next started intent off the shadow's queue, so two calls read two different
     * starts; returns null when nothing was started, which lets a test assert that no further
     * screen opened.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Peeks instead of taking, so the intent stays queued for a following started(...) check;
     * needed where the start comes from background work after a server answer.
     */
    private void waitForStart(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /**
     * The id must name an EditText in the activity's layout, or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void guidePagesEndWithEnterButtonThenLaterStartsGoStraightToSplash() {
        MainActivity guide = Robolectric.buildActivity(MainActivity.class).setup().get();
        View enter = guide.findViewById(R.id.button);
        assertEquals(View.GONE, enter.getVisibility());
        // Page indicator children carry their page index as tag; clicking the one tagged 3 moves
        // the pager to the fourth page, the only one where the enter button shows.
        guide.findViewById(R.id.ll).findViewWithTag(3).performClick();
        assertEquals(3, guide.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoadingActivity.class.getName(), started(guide));

        // This second build comes after the guide was completed once, and must go straight to the
        // splash and finish itself.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoadingActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashWithoutAdOpensHome() {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        waitForStart(splash);
        assertEquals(IndexActivity.class.getName(), started(splash));
        // Waits for the splash's loading thread to end so it does not keep running into later
        // tests.
        waitFor(() -> !splash.loadingThread.isAlive());
    }

    @Test
    public void splashAdCountsDownAndSkipOpensHomeOnce() {
        CoreApi.AD.put("ad_image", "http://127.0.0.1:1/ad.png");
        try {
            LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            waitFor(() -> splash.skipView.getVisibility() == View.VISIBLE);
            // The skip label is rewritten by the countdown; waiting for its suffix shows the
            // countdown has started before skip is pressed.
            waitFor(() -> splash.skipView.getText().toString().endsWith("跳过"));
            splash.skipView.performClick();
            waitForStart(splash);
            assertEquals(IndexActivity.class.getName(), started(splash));
            // Advances the main looper eight seconds after the skip, so that if the countdown
            // still ran to its end it would queue a second start of home and fail the null check.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
            assertNull(started(splash));
        } finally {
            // CoreApi.AD is static, so the ad setting is restored even when an assertion fails.
            CoreApi.AD.put("ad_image", "");
        }
    }

    @Test
    public void leavingDuringTheAdCountdownOpensNothing() {
        CoreApi.AD.put("ad_image", "http://127.0.0.1:1/ad.png");
        try {
            ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
            LoadingActivity splash = controller.get();
            waitFor(() -> splash.skipView.getVisibility() == View.VISIBLE);
            splash.onBackPressed();
            controller.pause().stop().destroy();
            // Waits by wall clock rather than idling the looper, giving work off the main thread
            // time to finish after the activity was left.
            long countdownOver = System.currentTimeMillis() + 8000;
            waitFor(() -> System.currentTimeMillis() > countdownOver);
            assertNull(started(splash));
        } finally {
            CoreApi.AD.put("ad_image", "");
        }
    }

    @Test
    public void homeShowsTheFourTabs() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager() != null);
        assertEquals(4, home.viewPager.getAdapter().getCount());
        assertTrue(((com.draverel.suqibuyapp.fragment.IndexFragmentPagerAdapter) home.viewPager.getAdapter()).getItem(0) instanceof IndexFragmentDaishou);
        // Tab strip children map to pager pages by index, so child 3 selects page 3.
        home.tabs.getChildAt(3).performClick();
        assertEquals(3, home.viewPager.getCurrentItem());
        assertTrue(((com.draverel.suqibuyapp.fragment.IndexFragmentPagerAdapter) home.viewPager.getAdapter()).getItem(3) instanceof IndexFragmentMe);
    }

    @Test
    public void loginSignsInAndOpensHome() {
        // The account from signedIn() is cleared locally at once, so the login screen must sign in
        // again through the server; the test relies on that account accepting the password typed
        // below.
        String name = signedIn().getEmail();
        UserUtil.clearUser(context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username_et, name);
        type(login, R.id.password_et, "secret1");
        login.findViewById(R.id.login_btn).performClick();
        waitForStart(login);
        assertEquals(IndexActivity.class.getName(), started(login));
        assertEquals(name, UserUtil.getUser(context).getEmail());
    }

    @Test
    public void loginShowsPromptsAndTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are checked locally in order, username first then password, each with its
        // own prompt toast before any request.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.please_enter_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.username_et, "nobody@mail.example");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.password_et, "wrong1");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password is refused by the server, whose message becomes the toast, and no user
        // is stored.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.checkLogin(context));
    }

    @Test
    public void loginButtonsOpenRegisterAndForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both buttons start their screens at once, so started() can read them right after each
        // click.
        login.findViewById(R.id.register_btn).performClick();
        assertEquals(RegisterActivity.class.getName(), started(login));
        login.findViewById(R.id.forgot_password_btn).performClick();
        assertEquals(ForgottenpwdActivity.class.getName(), started(login));
    }

    @Test
    public void registerCreatesTheUserAndOpensHome() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.email_at, "new@mail.example");
        type(register, R.id.nickname_at, "newcomer");
        type(register, R.id.password_at, "secret1");
        type(register, R.id.confirm_password_at, "secret2");
        register.findViewById(R.id.registration_btn).performClick();
        // Differing passwords are refused locally with a toast before anything is sent.
        assertEquals(register.getString(R.string.passwords_not_same), ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_password_at, "secret1");
        register.findViewById(R.id.registration_btn).performClick();
        waitForStart(register);
        assertEquals(IndexActivity.class.getName(), started(register));
        // Registration stores the new user locally with the nickname as display name.
        assertEquals("newcomer", UserUtil.getUser(context).getDisplayname());
    }

    @Test
    public void forgottenPasswordAnswersForKnownAndUnknownEmails() {
        String email = signedIn().getEmail();
        ForgottenpwdActivity forgot = Robolectric.buildActivity(ForgottenpwdActivity.class).setup().get();
        type(forgot, R.id.email_et, "unknown@mail.example");
        forgot.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "该邮箱未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.email_et, email);
        forgot.findViewById(R.id.submit_btn).performClick();
        // An unknown email gets the server's refusal and the screen stays open; a known one closes
        // it, and the last toast includes that address.
        waitFor(forgot::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(email));
    }

    @Test
    public void helpPageShowsItsTitle() {
        // The web screen takes its page path from urlParam and its heading from titleParam; only
        // the heading text is checked.
        Intent intent = new Intent(context, WebBrowserActivity.class)
                .putExtra("urlParam", "help/detail/38").putExtra("titleParam", "包裹产生问题如何赔偿");
        WebBrowserActivity page = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        assertTrue(screenText(page).contains("包裹产生问题如何赔偿"));
    }
}
