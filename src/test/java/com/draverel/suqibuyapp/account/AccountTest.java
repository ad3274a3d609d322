/*
 * Drives each Me-tab screen through Robolectric against the ApiServer. It checks both what the
 * screen shows and what the server's tables and user records hold afterwards. The helpers move
 * between screens as Android would: follow() builds the activity that the previous one started
 * from its queued intent, and back() delivers a finished screen's result to its parent. Many tests
 * change a user's server record directly (balance, unread count) and then refresh the screen to
 * see it. Lists are read through rows(), which renders each adapter row's visible text, so
 * assertions compare newline-joined strings.
 */
package com.draverel.suqibuyapp.account;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.Group.GroupDetailActivity;
import com.draverel.suqibuyapp.IndexActivity;
import com.draverel.suqibuyapp.LoginActivity;
import com.draverel.suqibuyapp.PickCountryActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.adapter.Constant;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.pinyou.ApplyToBePinZhuActivity;
import com.draverel.suqibuyapp.pinyou.PinYouSuqiAddressActivity;
import com.draverel.suqibuyapp.pinyou.PinyouJoinedGoodsActivity;
import com.draverel.suqibuyapp.pinyou.PinyouNewFormActivity;
import com.draverel.suqibuyapp.pinyou.PinyouZhuanYunOrderListActivity;
import com.draverel.suqibuyapp.pinyou.RealNameAuthInfoActivity;
import com.draverel.suqibuyapp.pinyou.WantToBePinYuanActivity;
import com.draverel.suqibuyapp.pinyou.YaJinInfoActivity;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens (the Me tab) as a user runs them on the stand-in server. */
public class AccountTest extends TestSupport {

    /**
     * setup() runs create, start, post-create and resume and makes the window visible, so layouts
     * and initial requests are under way when it returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the queued intent, so each follow needs its own launch. The class check fails
        // fast if the tap opened some other screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity child, Activity parent) {
        // The child's launch intent lets the parent's shadow find the request code it used. The
        // result code and data are taken as the child set them, normally when it finished.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the country button, picks the country in PickCountryActivity and hands its answer back. */
    private static void pickCountry(Activity from, int button, String name) {
        tap(from, button);
        PickCountryActivity picker = follow(from, PickCountryActivity.class);
        // Countries load asynchronously, and searching before the list fills would click nothing.
        waitFor(() -> !picker.countries.isEmpty());
        for (int i = 0; i < picker.countries.size(); i++) {
            if (picker.countries.get(i).getName().equals(name)) {
                // Clicks each row whose name matches. The click is expected to set the picker's
                // result, which back() then hands over.
                picker.countryList.performItemClick(null, i, i);
            }
        }
        back(picker, from);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the server's live record for the user, and later requests see any change made to it.
     */
    private static JSONObject server(User user) {
        return ApiServer.USERS_BY_TOKEN.get(user.getUser_token());
    }

    private static boolean loaded(PullToRefreshListView list) {
        // A non-null adapter is taken as the sign that the first page of data has been bound.
        return list.getRefreshableView().getAdapter() != null;
    }

    /** The text of the list's rows (without the pull header/footer). */
    private static String rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter. Unwrapping it
        // skips the header and footer, and each data row is rendered through getView and read with
        // screenText.
        ListAdapter adapter = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            text.append(screenText(adapter.getView(i, null, view)));
        }
        return text.toString();
    }

    private static void tapRow(PullToRefreshListView list, int row) {
        // Adds one because position 0 of the wrapped list is the pull header, so row 0 is clicked
        // at position 1.
        list.getRefreshableView().performItemClick(null, row + 1, row + 1);
    }

    private String clipboard() {
        return context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static IndexActivity meTab() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.index_tabs)).getChildAt(3).performClick();
        return home;
    }

    @Test
    public void showsTheProfileAndPullingRefreshesIt() {
        User user = signedIn();
        IndexActivity home = meTab();
        // Name, membership level and email appear on consecutive lines, and the version follows
        // the logout label.
        assertTrue(screenText(home).contains(user.getDisplayname() + "\n普通会员\n" + user.getEmail()));
        assertTrue(screenText(home).contains(context.getString(R.string.acc_logout) + "\n1.0\n"));
        // Changing the server-side record and then pulling the swipe container must refresh the
        // balance and the unread count. The refreshed user is saved locally too.
        server(user).put("remain_cash", "88.50");
        server(user).put("new_msg_count", "3");
        pull(home.findViewById(R.id.swipe_container));
        waitFor(() -> screenText(home).contains("88.50元\n当前余额"));
        assertTrue(screenText(home).contains("我的通知（3）"));
        assertEquals("88.50", UserUtil.getUser(context).getRemain_cash());
    }

    @Test
    public void signsInOnceADay() {
        IndexActivity home = meTab();
        tap(home, R.id.signIcon);
        // Without a login the tap is refused at once. signedIn() after the tab was built still
        // works, so the login is checked at tap time, and a second sign-in on the same day is
        // refused by the server.
        assertEquals(context.getString(R.string.not_login), toast());
        signedIn();
        tap(home, R.id.signIcon);
        waitFor(() -> "签到成功，获得10积分".equals(toast()));
        tap(home, R.id.signIcon);
        waitFor(() -> "今天已经签到过了".equals(toast()));
    }

    @Test
    public void logsOutAfterConfirming() {
        signedIn();
        IndexActivity home = meTab();
        tap(home, R.id.logout_btn);
        tapDialog(R.id.dialog_yes);
        // Confirming finishes home, clears the saved user and opens login. A freshly built Me tab
        // then hides the logout button.
        waitFor(home::isFinishing);
        assertEquals(context.getString(R.string.logout_successfully), toast());
        assertNull(UserUtil.getUser(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(meTab().findViewById(R.id.logout_btn).isShown());
    }

    /** Taps the row that shows the label, as a finger would: the label's nearest clickable ancestor. */
    private static void tapLabel(View screen, String label) {
        View row = shown(screen, label);
        assertNotNull("no row shows " + label, row);
        // Climbs from the TextView to its first clickable ancestor, since a real touch would be
        // handled by the row and not by the label.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void everyRowOpensItsScreen() {
        signedIn();
        IndexActivity home = meTab();
        // Each of the three header icons must have a drawable set.
        for (int icon : new int[]{R.id.profile_edit_icon, R.id.setting_icon, R.id.signIcon}) {
            assertNotNull(((ImageView) home.findViewById(icon)).getDrawable());
        }
        // The avatar, the edit icon and the settings icon all open the same profile form.
        for (int icon : new int[]{R.id.profile_image, R.id.profile_edit_icon, R.id.setting_icon}) {
            tap(home, icon);
            assertEquals(UserDataModifiedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Labels are searched under the parent of listMyMsg.
        View me = (View) home.findViewById(R.id.listMyMsg).getParent();
        // labels[i] must open screens[i]. Both arrays hold 18 entries in the same order.
        int[] labels = {R.string.user_address_list_title, R.string.user_notice_list, R.string.user_cash_history_list,
                R.string.dai_chong_index, R.string.chong_zhi_cash_index, R.string.user_help_center, R.string.customer_service_label,
                R.string.user_withdraw, R.string.referral_page_title, R.string.want_to_be_pin_yuan_title,
                R.string.daishou_pin_you_suqi_address_title, R.string.apply_to_be_pin_zhu_title, R.string.activity_pin_you_new_form_title,
                R.string.activity_pin_you_joined_goods_title, R.string.activity_pin_you_zhuan_yuan_order_list_title,
                R.string.ya_jin_info_title, R.string.real_name_auth_info_title, R.string.user_data_policy_title};
        Class<?>[] screens = {UserAddresesActivity.class, UserNoticeActivity.class, UserCashHistoryActivity.class, UserDaiChongIndexActivity.class,
                ChongZhiActivity.class, UserHelpActivity.class, CustomerServiceActivity.class, WithdrawActivity.class,
                ReferralCodeActivity.class, WantToBePinYuanActivity.class, PinYouSuqiAddressActivity.class, ApplyToBePinZhuActivity.class,
                PinyouNewFormActivity.class, PinyouJoinedGoodsActivity.class, PinyouZhuanYunOrderListActivity.class,
                YaJinInfoActivity.class, RealNameAuthInfoActivity.class, UserDataPolicyActivity.class};
        for (int i = 0; i < labels.length; i++) {
            tapLabel(me, context.getString(labels[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        UserDataPolicyActivity policy = Robolectric.buildActivity(UserDataPolicyActivity.class).setup().get();
        // The policy screen shows its title immediately followed by the policy text.
        assertTrue(screenText(policy).contains(context.getString(R.string.user_data_policy_title) + "\n" + context.getString(R.string.acc_data_policy)));
    }

    @Test
    public void profileIsFilledEditedAndSavedAndTheMeTabShowsIt() {
        User user = signedIn();
        IndexActivity home = meTab();
        tap(home, R.id.profile_edit_icon);
        UserDataModifiedActivity form = follow(home, UserDataModifiedActivity.class);
        // The form is filled asynchronously. Waiting for the nickname avoids typing into fields
        // that the load would then overwrite.
        waitFor(() -> text(form, R.id.nickname).equals(user.getDisplayname()));
        assertEquals(user.getEmail(), text(form, R.id.email));
        // The user-id suffix keeps the nickname unique, since a nickname already in use is
        // refused.
        type(form, R.id.nickname, "小明" + user.getUser_id());
        type(form, R.id.full_name, "王小明");
        tap(form, R.id.sex_woman);
        pickCountry(form, R.id.select_country_id, "英国");
        assertEquals("英国", text(form, R.id.country_id));
        tap(form, R.id.save_button);
        waitFor(() -> context.getString(R.string.user_data_modified_successfully).equals(toast()));
        assertEquals("小明" + user.getUser_id(), UserUtil.getUser(context).getDisplayname());
        // Back sets the form's result, and delivering it to home makes the Me tab show the new
        // nickname.
        tap(form, R.id.backBtn);
        back(form, home);
        assertTrue(screenText(home).contains("小明" + user.getUser_id()));

        // A new form instance loads again from the server, showing that country, full name and sex
        // were stored and not only displayed.
        UserDataModifiedActivity again = open(UserDataModifiedActivity.class, new Intent());
        waitFor(() -> text(again, R.id.country_id).equals("英国"));
        assertEquals("王小明", text(again, R.id.full_name));
        assertTrue(((RadioButton) again.findViewById(R.id.sex_woman)).isChecked());
    }

    @Test
    public void nicknameIsRequiredAndMustBeFree() {
        // The first user owns the nickname to be tried. The second signedIn() replaces the local
        // login, so the form edits the second user.
        User other = signedIn();
        signedIn();
        UserDataModifiedActivity form = open(UserDataModifiedActivity.class, new Intent());
        // Waits for the loaded nickname before clearing it, or the load would refill the field.
        waitFor(() -> text(form, R.id.nickname).length() > 0);
        type(form, R.id.nickname, "");
        tap(form, R.id.save_button);
        assertEquals(context.getString(R.string.please_enter_nickname), toast());
        type(form, R.id.nickname, other.getDisplayname());
        tap(form, R.id.save_button);
        waitFor(() -> "该昵称已被使用".equals(toast()));
    }

    @Test
    public void avatarIsPickedFromTheGalleryAndUploaded() throws Exception {
        User user = signedIn();
        UserDataModifiedActivity form = open(UserDataModifiedActivity.class, new Intent());
        // Without WRITE_EXTERNAL_STORAGE the tap only shows a toast. Once the permission is
        // granted, the tap launches an ACTION_GET_CONTENT picker.
        tap(form, R.id.profile_edit_icon);
        assertEquals(context.getString(R.string.please_give_the_write_external_storage_right), toast());
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(form, R.id.profile_edit_icon);
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // An 8x8 PNG written to the cache directory is returned as the picker's result data.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the saved user has a non-empty avatar URL, which must equal the
        // server's value.
        waitFor(() -> !UserUtil.getUser(context).getAvatar_url().isEmpty());
        assertEquals(server(user).getString("avatar_url"), UserUtil.getUser(context).getAvatar_url());
    }

    private static List<JSONObject> addresses() {
        // One table holds every user's addresses. lastAddress() takes its final entry, here the
        // one this test just saved.
        return ApiServer.table("addresses");
    }

    private static JSONObject lastAddress() {
        return addresses().get(addresses().size() - 1);
    }

    @Test
    public void addressIsAddedListedEditedAndDeleted() {
        signedIn();
        UserAddresesActivity book = open(UserAddresesActivity.class, new Intent());
        waitFor(() -> loaded(book.addressList));
        tap(book, R.id.user_address_create);
        UserAddressEditActivity add = follow(book, UserAddressEditActivity.class);
        assertTrue(screenText(add).contains(context.getString(R.string.user_address_create)));
        pickCountry(add, R.id.select_country_btn, "日本");
        type(add, R.id.zipcode, "100-0005");
        type(add, R.id.region, "东京都");
        type(add, R.id.city, "千代田区");
        type(add, R.id.detail_address, "丸之内1-1");
        type(add, R.id.name, "李雷");
        type(add, R.id.telephone, "0312345678");
        tap(add, R.id.save_button);
        waitFor(add::isFinishing);
        assertEquals(context.getString(R.string.create_successfully), toast());
        back(add, book);
        // One row reads: the country; then name and phone separated by three spaces; then country,
        // region, city, detail and zipcode joined by single spaces.
        waitFor(() -> rows(book.addressList).equals("日本\n李雷   0312345678\n日本 东京都 千代田区 丸之内1-1 100-0005\n"));

        // A row tap opens a dialog. Yes leads to the edit form, while no, used further down,
        // deletes the address.
        tapRow(book.addressList, 0);
        tapDialog(R.id.dialog_yes);
        UserAddressEditActivity edit = follow(book, UserAddressEditActivity.class);
        assertTrue(screenText(edit).contains(context.getString(R.string.user_address_edit)));
        assertEquals("李雷", text(edit, R.id.name));
        type(edit, R.id.telephone, "0399998888");
        // Tapping is_default turns it on, and the server record must show it after the save.
        tap(edit, R.id.is_default);
        tap(edit, R.id.save_button);
        waitFor(edit::isFinishing);
        assertEquals(context.getString(R.string.edit_successfully), toast());
        back(edit, book);
        waitFor(() -> rows(book.addressList).contains("李雷   0399998888"));
        assertTrue(lastAddress().getBooleanValue("is_default"));

        // The id is kept so that deletion is checked in the server table and not only in the list.
        String id = lastAddress().getString("id");
        tapRow(book.addressList, 0);
        tapDialog(R.id.dialog_no);
        waitFor(() -> rows(book.addressList).isEmpty());
        assertTrue(addresses().stream().noneMatch(address -> address.getString("id").equals(id)));
    }

    @Test
    public void requiredFieldsAreCheckedInOrder() {
        signedIn();
        UserAddressEditActivity add = open(UserAddressEditActivity.class, new Intent());
        // Each save reports the first field still empty, in the order country, zipcode, detail
        // address, name, telephone. Filling the reported field with "1" moves the message on to
        // the next field.
        tap(add, R.id.save_button);
        assertEquals(context.getString(R.string.please_select_your_country), toast());
        pickCountry(add, R.id.select_country_btn, "美国");
        int[] fields = {R.id.zipcode, R.id.detail_address, R.id.name, R.id.telephone};
        int[] messages = {R.string.please_enter_zipcode, R.string.please_enter_address_detail, R.string.please_enter_address_name,
                R.string.please_enter_address_telephone};
        for (int i = 0; i < fields.length; i++) {
            tap(add, R.id.save_button);
            assertEquals(context.getString(messages[i]), toast());
            type(add, fields[i], "1");
        }
    }

    @Test
    public void checkoutPicksAnAddressOfTheBookGroupedByCountry() {
        User user = signedIn();
        // Three addresses with country ids 1, 5 and 1 are posted straight to the server.
        for (String country : new String[]{"1", "5", "1"}) {
            ApiServer.call("useraddress/save", "user_token", user.getUser_token(), "country_id", country, "zipcode", "10001",
                    "detail_address", "Main St " + country, "name", "Tom", "telephone", "5550100");
        }
        // With from_checkout set, answering the row dialog with no finishes the book with result
        // code 3 and that address's id as user_address_id.
        UserAddresesActivity book = open(UserAddresesActivity.class, new Intent().putExtra("from_checkout", "zhuanYun"));
        waitFor(() -> loaded(book.addressList));
        // Splitting with limit -1 gives n+1 parts for n occurrences, so the expected 2 parts mean
        // the 美国 heading appears exactly once.
        assertEquals(1, rows(book.addressList).split("美国\n", -1).length - 1);
        // The other country's address appears too, under its own heading.
        assertTrue(rows(book.addressList).contains("日本\n"));
        tapRow(book.addressList, 0);
        tapDialog(R.id.dialog_no);
        assertTrue(book.isFinishing());
        assertEquals(3, shadowOf(book).getResultCode());
        assertEquals(book.addresses.get(0).getId(), shadowOf(book).getResultIntent().getStringExtra("user_address_id"));
    }

    /**
     * Posts a withdrawal straight to the server, using the password that signedIn() registered.
     */
    private static void withdraw(User user, String amount) {
        ApiServer.call("withdraw/save", "user_token", user.getUser_token(), "refund_amount", amount, "account_info", "工行 6222",
                "confirm_password", "secret1");
    }

    @Test
    public void withdrawalStaysWithinTheBalanceAndNeedsThePassword() {
        User user = signedIn();
        // The balance is set on the server before the form opens, and the form shows it once
        // loaded.
        server(user).put("remain_cash", "500.00");
        WithdrawActivity form = open(WithdrawActivity.class, new Intent());
        waitFor(() -> text(form, R.id.canWithdrawAmount).equals("\uffe5 500.00"));
        tap(form, R.id.save_button);
        // The local checks come in order: an empty amount, an amount above the 500.00 balance, and
        // "." which counts as no amount. The account info is required next, and only the password
        // check waits for the server.
        assertEquals(context.getString(R.string.please_select_your_refund_amount), toast());
        type(form, R.id.refund_amount, "600");
        tap(form, R.id.save_button);
        assertEquals(context.getString(R.string.please_refund_amount_over_real_amount), toast());
        type(form, R.id.refund_amount, ".");
        tap(form, R.id.save_button);
        assertEquals(context.getString(R.string.please_select_your_refund_amount), toast());
        type(form, R.id.refund_amount, "120.5");
        tap(form, R.id.save_button);
        assertEquals(context.getString(R.string.please_enter_account_info), toast());
        type(form, R.id.account_info, "支付宝 li@mail.example");
        type(form, R.id.confirm_password, "wrong");
        tap(form, R.id.save_button);
        waitFor(() -> "支付密码错误".equals(toast()));
        type(form, R.id.confirm_password, "secret1");
        tap(form, R.id.save_button);
        // Success lowers the shown balance by the request: 500.00 - 120.5 = 379.50. The history
        // then lists the amount as 120.50 with a pending status.
        waitFor(() -> text(form, R.id.canWithdrawAmount).equals("\uffe5 379.50"));
        assertEquals("提现申请已提交", toast());
        tap(form, R.id.viewHistory);
        WithdrawListActivity history = follow(form, WithdrawListActivity.class);
        waitFor(() -> loaded(history.listView));
        assertTrue(rows(history.listView).startsWith("提现金额：120.50\n提现说明：提现到 支付宝 li@mail.example\n提现时间："));
        assertTrue(rows(history.listView).contains("待处理"));
    }

    @Test
    public void balanceHistoryPagesThroughWhatWasPaid() {
        User user = signedIn();
        server(user).put("remain_cash", "100.00");
        // Eleven withdrawals of 1 to 11 total 66, leaving 100 - 66 = 34.00. The newest, -11.00,
        // comes first.
        for (int i = 1; i <= 11; i++) {
            withdraw(user, i + ".00");
        }
        UserCashHistoryActivity history = open(UserCashHistoryActivity.class, new Intent());
        waitFor(() -> loaded(history.listView));
        assertTrue(screenText(history).contains("我的余额：34.00"));
        assertTrue(rows(history.listView).startsWith("-11.00\n提现到 工行 6222\n交易日期："));
        // Pages hold ten rows: the first covers -11 to -2 and page two adds -1. A third request
        // finds nothing, shows the no-more-content toast and leaves page at 2.
        assertEquals(10, history.history.size());
        history.loadMoreDataFromServer();
        waitFor(() -> history.history.size() == 11);
        assertTrue(rows(history.listView).contains("-1.00\n"));
        history.loadMoreDataFromServer();
        waitFor(() -> context.getString(R.string.no_more_content).equals(toast()));
        assertEquals(2, history.page);
    }

    @Test
    public void noticesAreReadDeletedAndOpenTheirGroupThread() {
        User user = signedIn();
        server(user).put("remain_cash", "100.00");
        withdraw(user, "10");
        // Besides the withdrawal notice, a notice with groupId 42 is inserted straight into the
        // inbox table, and it is listed first.
        ApiServer.table("inbox").add(JSON.parseObject("{\"id\":\"" + ApiServer.nextId() + "\",\"user_id\":\"" + user.getUser_id()
                + "\",\"subject\":\"晒单有新回复\",\"message\":\"去看看\",\"is_new\":true,\"groupId\":\"42\",\"groupTitle\":\"晒单\",\"created_at\":\"2024-05-01\"}"));
        UserNoticeActivity notices = open(UserNoticeActivity.class, new Intent());
        waitFor(() -> loaded(notices.noticeListView));
        assertTrue(rows(notices.noticeListView).startsWith("晒单有新回复\n去看看\n发布日期: 2024-05-01\n"));
        tapRow(notices.noticeListView, 0);
        Intent thread = shadowOf(notices).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("42", thread.getStringExtra("groupId"));
        // Row 1 is the withdrawal notice. After two taps, yes on the latest dialog deletes it from
        // the list and from the server table.
        tapRow(notices.noticeListView, 1);
        tapRow(notices.noticeListView, 1);
        tapDialog(R.id.dialog_yes);
        waitFor(() -> context.getString(R.string.delete_successfully).equals(toast()));
        assertFalse(rows(notices.noticeListView).contains("提现申请已提交"));
        assertTrue(ApiServer.table("inbox").stream().noneMatch(n -> "提现申请已提交".equals(n.getString("subject"))
                && user.getUser_id().equals(n.getString("user_id"))));
    }

    @Test
    public void referralCodeIsCopiedAndFriendsPaymentsEarnCredits() {
        User user = signedIn();
        ReferralCodeActivity code = open(ReferralCodeActivity.class, new Intent());
        // The code is SQ followed by the user id, and the copy button puts it on the clipboard.
        waitFor(() -> text(code, R.id.referralCode).equals("SQ" + user.getUser_id()));
        tap(code, R.id.referralCodeCopyBtn);
        assertEquals("SQ" + user.getUser_id(), clipboard());
        assertEquals(context.getString(R.string.copy_successfully), toast());

        String friend = "f" + ApiServer.nextId();
        // A friend signs up with that code as invitation_code, then orders 100 and pays 102.00
        // from the balance. The referrer's history and server record then show 5 credits.
        User buyer = JSON.parseObject(ApiServer.call("user/signup", "email", friend + "@mail.example", "nickname", friend,
                "password", "secret1", "password_confirmation", "secret1", "invitation_code", "SQ" + user.getUser_id())).getObject("result", User.class);
        server(buyer).put("remain_cash", "500.00");
        String order = JSON.parseObject(ApiServer.call("daichong/saveorder", "user_token", buyer.getUser_token(), "type", "1",
                "account", "a@b.c", "account_name", "王五", "amount", "100")).getJSONObject("result").getString("order_no");
        ApiServer.call("daichong/orderpayment", "user_token", buyer.getUser_token(), "order_no", order, "confirm_password", "secret1");

        tap(code, R.id.referralHistoryBtn);
        ReferralHistoryActivity history = follow(code, ReferralHistoryActivity.class);
        waitFor(() -> loaded(history.listView));
        assertTrue(screenText(history).contains("已获得返点：5 积分"));
        assertTrue(rows(history.listView).contains("介绍好友：" + friend + "\n支付运费：102.00\n返点积分：5\n"));
        assertEquals("5", server(user).getString("credits_amount"));
    }

    @Test
    public void orderIsPlacedAndPaidFromTheBalance() {
        User user = signedIn();
        server(user).put("remain_cash", "50.00");
        UserDaiChongIndexActivity index = open(UserDaiChongIndexActivity.class, new Intent());
        // A 2% fee on a 100 order gives 102.00 to pay. An amount of 6000 is over the 5000.00 cap
        // and is refused with the cap in the message.
        waitFor(() -> screenText(index).contains("充值服务费: 2%\n单笔最高限额 :￥5000.00"));
        tap(index, R.id.alipay_arrow_btn);
        UserDaiChongFormActivity form = follow(index, UserDaiChongFormActivity.class);
        assertTrue(screenText(form).contains("为您的支付宝充值"));
        tap(form, R.id.save_button);
        assertEquals(context.getString(R.string.please_enter_dai_chong_account), toast());
        type(form, R.id.account, "mama@mail.example");
        type(form, R.id.account_name, "李梅");
        type(form, R.id.amount, "6000");
        tap(form, R.id.save_button);
        waitFor(() -> "超过单笔最高限额 ￥5000.00".equals(toast()));
        type(form, R.id.amount, "100");
        tap(form, R.id.save_button);
        waitFor(form::isFinishing);

        UserDaiChongOrderPaymentActivity payment = follow(form, UserDaiChongOrderPaymentActivity.class);
        assertTrue(screenText(payment).contains("待付款"));
        assertEquals("102.00", text(payment, R.id.grand_total));
        // With 50.00 against 102.00, payment fails and the top-up button shows. After the balance
        // is raised to 500.00 and the page pulled, the button hides and payment leaves 500.00 -
        // 102.00 = 398.00.
        assertTrue(payment.findViewById(R.id.chongzhi_cash_btn).isShown());
        tap(payment, R.id.chongzhi_cash_btn);
        assertEquals(ChongZhiActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        type(payment, R.id.confirm_password, "secret1");
        tap(payment, R.id.submit_btn);
        waitFor(() -> "余额不足，请先充值".equals(toast()));

        server(user).put("remain_cash", "500.00");
        pull(payment.findViewById(R.id.swipe_container));
        waitFor(() -> text(payment, R.id.user_cash_amount).equals("500.00"));
        assertFalse(payment.findViewById(R.id.chongzhi_cash_btn).isShown());
        type(payment, R.id.confirm_password, "wrong");
        tap(payment, R.id.submit_btn);
        waitFor(() -> "支付密码错误".equals(toast()));
        type(payment, R.id.confirm_password, "secret1");
        tap(payment, R.id.submit_btn);
        waitFor(payment::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("398.00", server(user).getString("remain_cash"));

        UserDaiChongOrderPaymentResultActivity result = follow(payment, UserDaiChongOrderPaymentResultActivity.class);
        // The detail of a paid order shows the paid total and no action bar.
        assertTrue(screenText(result).contains("已付款，等待充值"));
        tap(result, R.id.view_order_detail);
        UserDaiChongOrderDetailActivity detail = follow(result, UserDaiChongOrderDetailActivity.class);
        assertEquals("102.00", text(detail, R.id.paid_total));
        assertFalse(detail.findViewById(R.id.detail_action_bar).isShown());
    }

    @Test
    public void orderIsFoundInTheListAndCancelled() {
        User user = signedIn();
        // The order is created directly on the server and left unpaid, and order type 2 is listed
        // as 微信.
        String orderNo = JSON.parseObject(ApiServer.call("daichong/saveorder", "user_token", user.getUser_token(), "type", "2",
                "account", "wx_li", "account_name", "李梅", "amount", "20")).getJSONObject("result").getString("order_no");
        UserDaiChongIndexActivity index = open(UserDaiChongIndexActivity.class, new Intent());
        tap(index, R.id.dai_chong_history_btn);
        UserDaiChongOrderListActivity list = follow(index, UserDaiChongOrderListActivity.class);
        waitFor(() -> loaded(list.listView));
        assertTrue(rows(list.listView).contains(orderNo + "\n待付款\n充值平台：微信\n充值账号：wx_li\n"));
        tapRow(list.listView, 0);
        UserDaiChongOrderDetailActivity detail = follow(list, UserDaiChongOrderDetailActivity.class);
        assertTrue(screenText(detail).contains(orderNo + " " + context.getString(R.string.dai_chong_order_detail)));
        tap(detail, R.id.cancel_action);
        // Cancelling after confirmation sets the status to 已取消 and hides the action bar.
        tapDialog(R.id.dialog_yes);
        waitFor(() -> context.getString(R.string.cancel_order_successfully).equals(toast()));
        assertEquals("已取消", text(detail, R.id.order_status));
        assertFalse(detail.findViewById(R.id.detail_action_bar).isShown());
    }

    @Test
    public void contactButtonsDialMailAndCopyTheShownContacts() {
        UserHelpActivity help = open(UserHelpActivity.class, new Intent());
        // Contacts arrive asynchronously. The phone and email buttons start DIAL and mailto
        // intents with the shown values, while the QQ and WeChat ids are copied to the clipboard.
        waitFor(() -> screenText(help).contains("客服邮箱： service@suqibuy.com"));
        assertTrue(screenText(help).contains(context.getString(R.string.user_help_center)));
        tap(help, R.id.btn_help_phone_btn);
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-38861201", dial.getData().toString());
        tap(help, R.id.btn_help_email_btn);
        assertEquals("mailto:service@suqibuy.com", shadowOf(help).getNextStartedActivity().getData().toString());
        tap(help, R.id.btn_help_qq_btn);
        assertEquals("800061201", clipboard());
        assertEquals(context.getString(R.string.help_qq_copy_successfully), toast());
        tap(help, R.id.btn_help_weixin_btn);
        assertEquals("suqibuy", clipboard());
    }

    @Test
    public void daigouSuggestionIsCheckedThenSent() {
        signedIn();
        // type=daigou switches the page title and the email shown to the daigou service desk.
        UserHelpActivity help = open(UserHelpActivity.class, new Intent().putExtra("type", "daigou"));
        waitFor(() -> screenText(help).contains("daigou@suqibuy.com"));
        assertTrue(screenText(help).contains(context.getString(R.string.daigou_customer_service_center)));
        // An empty suggestion is refused at once. A sent one clears the field and is stored with
        // infoType daigou.
        tap(help, R.id.commentNow);
        assertEquals(context.getString(R.string.please_input_suggest_content), toast());
        type(help, R.id.commentContent, "希望支持更多国家");
        tap(help, R.id.commentNow);
        waitFor(() -> "感谢您的建议，客服会尽快回复您".equals(toast()));
        assertEquals("", screenText(help.findViewById(R.id.commentContent)).trim());
        List<JSONObject> suggestions = ApiServer.table("suggestions");
        // The newest suggestion is the table's last entry.
        assertEquals("希望支持更多国家", suggestions.get(suggestions.size() - 1).getString("content"));
        assertEquals("daigou", suggestions.get(suggestions.size() - 1).getString("infoType"));
    }

    @Test
    public void faqGroupsExpandAndTheFooterOpensHelp() {
        CustomerServiceActivity faq = open(CustomerServiceActivity.class, new Intent());
        ExpandableListView list = faq.findViewById(R.id.expandable_list);
        // Group rows exist only after the list has laid out, so the click waits for the first
        // child.
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(screenText(list).contains(Constant.customerServiceTitles[0]));
        // Clicking group 0 at flat position 0 expands it, and its answer is shown as rendered from
        // the HTML in Constant.
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> screenText(list).contains(Html.fromHtml(Constant.customerServiceContents[0][0])));
        assertTrue(list.isGroupExpanded(0));
        tap(faq, R.id.customer_service_online);
        assertEquals(UserHelpActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
    }
}
