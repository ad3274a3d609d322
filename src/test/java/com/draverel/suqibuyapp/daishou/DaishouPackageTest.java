/*
 * Covers the lifecycle of a forecast parcel, with ApiServer's tables as the server state. Parcels
 * are created through the daishou/save call and then edited in place to simulate warehouse events
 * such as arrival with a fee or signing. The pending and full lists are checked for paging, search
 * and refresh. The detail screen is checked for deleting, moving into a group and an unknown id.
 * Payment is followed through to its result screen, and the warehouse address screen is checked
 * both signed in and signed out. Activities are chained by hand: each started intent is read from
 * the shadow and used to build the next screen.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.LoginActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.WebBrowserActivity;
import com.draverel.suqibuyapp.bean.Package;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.pinyou.DaishouTransToPinyouFormActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs with a 2000dp screen height, which sets the layout size that screenText and
 * isShown read from.
 */
@Config(qualifiers = "h2000dp")
public class DaishouPackageTest extends TestSupport {

    /** A parcel the user forecast, as the warehouse holds it. */
    private static JSONObject parcel(User user, String expressNo, String itemName) throws Exception {
        // Saving through the API gives the parcel the same fields a real forecast would. The
        // stored record is returned so tests can change its status or fee in place.
        ApiServer.call("daishou/save", "user_token", user.getUser_token(), "express_company_id", "1", "express_no", expressNo, "item_name", itemName);
        return ApiServer.find("packages", "package_express_no", expressNo);
    }

    /** The warehouse received the parcel and asks for a cash-on-delivery fee. */
    private static void arrivedWithFee(JSONObject parcel, String fee) {
        // The returned record is changed directly, so the next detail screen load sees the
        // waiting-payment status and the fee.
        parcel.put("status", "waiting_payment");
        parcel.put("status_label", "待支付");
        parcel.put("pay_daifu_amount", fee);
    }

    private static Activity detail(JSONObject parcel) {
        Package order = new Package();
        order.setDaishou_package_id(parcel.getString("daishou_package_id"));
        order.setPackage_express_no(parcel.getString("package_express_no"));
        // The detail screen receives only a Package holding the id and express number, and has to
        // load the rest itself.
        Activity detail = Robolectric.buildActivity(DaishouPackageDetailActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        // The detail screen is ready once its item-count text appears, which happens only after
        // its data loads.
        waitFor(() -> shown(detail).contains("样物品"));
        return detail;
    }

    /** What the screen shows once it is laid out. */
    private static String shown(Activity activity) {
        // Idling the main looper for 20ms lets pending layout and posted tasks run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return screenText(activity);
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pendingListSearchesLoadsMoreAndOpensAParcel() throws Exception {
        User user = signedIn();
        // Eleven parcels against a page size of ten give one full page plus one. Only the eleventh
        // has a distinct item name, so a search for it matches exactly one.
        for (int i = 1; i <= 11; i++) {
            parcel(user, "P" + user.getUser_id() + "-" + i, i == 11 ? "台灯" : "衣服");
        }
        DaishouPendingActivity pending = Robolectric.buildActivity(DaishouPendingActivity.class).setup().get();
        waitFor(() -> pending.packages.size() == 10);
        // The header shows the total count (11) even though only the first ten are loaded.
        assertTrue(screenText(pending).contains("待入库包裹(11)"));
        pending.loadMoreDataFromServer();
        waitFor(() -> pending.packages.size() == 11);
        // A third load, after all eleven are in, has nothing left and reports this with the
        // no-more-content toast.
        pending.loadMoreDataFromServer();
        waitFor(() -> pending.getString(R.string.no_more_content).equals(ShadowToast.getTextOfLatestToast()));
        EditText search = pending.findViewById(R.id.searchInput);
        search.requestFocus();
        shadowOf(pending).setCurrentFocus(search);
        // Enter on the empty, focused search box reloads the first page, so packages drops back
        // from 11 to 10.
        pending.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pending.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> pending.packages.size() == 10);
        search.append("台灯");
        // The editor search action on the distinct name narrows the list to the single matching
        // parcel.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> pending.packages.size() == 1);
        ListView rows = ((PullToRefreshListView) pending.findViewById(R.id.list_package)).getRefreshableView();
        // Position 1 is the row that opens that parcel, as the express number asserted below
        // confirms.
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(pending).getNextStartedActivity();
        assertEquals("P" + user.getUser_id() + "-11", ((Package) open.getSerializableExtra("order")).getPackage_express_no());
        // Code 3 is the result the detail screen sets after a delete, as the delete test shows.
        // Receiving it leaves the pending list's packages empty.
        shadowOf(pending).receiveResult(open, 3, new Intent());
        assertEquals(0, pending.packages.size());
    }

    @Test
    public void parcelListShowsTotalWeightAndRefreshes() throws Exception {
        User user = signedIn();
        // The weight is written onto the stored record, so the list's total weight line can be
        // checked against "1.50".
        parcel(user, "L" + user.getUser_id(), "茶叶").put("weight", "1.50");
        DaishouListActivity list = Robolectric.buildActivity(DaishouListActivity.class).setup().get();
        waitFor(() -> list.packages.size() == 1);
        assertTrue(screenText(list).contains("总重量：1.50kg"));
        parcel(user, "L2" + user.getUser_id(), "咖啡");
        // A parcel added after the first load appears only once refrechDataFromServer is called.
        list.refrechDataFromServer();
        waitFor(() -> list.packages.size() == 2);
    }

    @Test
    public void parcelDetailShowsItemsAndDeletesAfterConfirm() throws Exception {
        User user = signedIn();
        JSONObject parcel = parcel(user, "D" + user.getUser_id(), "围巾");
        Activity detail = detail(parcel);
        assertTrue(screenText(detail).contains("围巾"));
        assertTrue(screenText(detail).contains("待入库"));
        detail.findViewById(R.id.delete_action).performClick();
        // The delete button must open a confirm dialog. Nothing is removed until its yes button is
        // clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_yes).performClick();
        waitFor(detail::isFinishing);
        // After the delete the screen finishes with result code 3, which the pending list reacts
        // to, and the record is gone from the table.
        assertEquals(3, shadowOf(detail).getResultCode());
        assertFalse(ApiServer.table("packages").contains(parcel));
    }

    @Test
    public void parcelInTheWarehouseCanMoveIntoAGroup() throws Exception {
        User user = signedIn();
        JSONObject parcel = parcel(user, "G" + user.getUser_id(), "茶杯");
        // Setting the status to "signed" simulates arrival at the warehouse. The detail action bar
        // is then hidden, and the move-to-group button opens the group form with the parcel id.
        parcel.put("status", "signed");
        Activity detail = detail(parcel);
        assertEquals(View.GONE, detail.findViewById(R.id.detail_action_bar).getVisibility());
        detail.findViewById(R.id.transBtn).performClick();
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(DaishouTransToPinyouFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(parcel.getString("daishou_package_id"), form.getSerializableExtra("id"));
    }

    @Test
    public void unknownParcelShowsTheServerMessage() {
        signedIn();
        Package order = new Package();
        order.setDaishou_package_id("404404");
        Robolectric.buildActivity(DaishouPackageDetailActivity.class, new Intent().putExtra("order", order)).setup();
        // An id the server does not know must surface the server's own message, with that id, as a
        // toast.
        waitFor(() -> "记录不存在: 404404".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payTheParcelFeeThenBackToTheDetail() throws Exception {
        User user = signedIn();
        // The balance is set to 500.00 so a fee of 12.00 leaves 488.00, which is checked after
        // paying.
        ApiServer.USERS_BY_TOKEN.get(user.getUser_token()).put("remain_cash", "500.00");
        JSONObject parcel = parcel(user, "F" + user.getUser_id(), "相框");
        arrivedWithFee(parcel, "12.00");
        Activity detail = detail(parcel);
        detail.findViewById(R.id.payment_action).performClick();
        Activity payment = Robolectric.buildActivity(DaishouPaymentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(screenText(payment).contains("500.00"));
        ((EditText) payment.findViewById(R.id.confirm_password)).setText("secret1");
        payment.findViewById(R.id.submit_btn).performClick();
        // The payment screen finishes on success and then starts the result screen, which is built
        // from the recorded intent.
        waitFor(payment::isFinishing);
        assertEquals("488.00", ApiServer.USERS_BY_TOKEN.get(user.getUser_token()).getString("remain_cash"));
        Activity result = Robolectric.buildActivity(DaishouPaymentResultActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        assertTrue(screenText(result).contains("12.00"));
        assertTrue(screenText(result).contains("已入库"));
        result.findViewById(R.id.view_order_detail).performClick();
        assertEquals(DaishouPackageDetailActivity.class.getName(), next(result));
    }

    @Test
    public void paymentNeedsTheRightPasswordAndOffersTopUp() throws Exception {
        User user = signedIn();
        JSONObject parcel = parcel(user, "W" + user.getUser_id(), "地毯");
        arrivedWithFee(parcel, "30.00");
        Activity detail = detail(parcel);
        detail.findViewById(R.id.payment_action).performClick();
        Activity payment = Robolectric.buildActivity(DaishouPaymentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Submitting with an empty password is refused locally with the password prompt, before
        // any server call.
        payment.findViewById(R.id.submit_btn).performClick();
        assertEquals(payment.getString(R.string.please_enter_your_log_in_password), ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.confirm_password)).setText("wrong");
        // Enter on the focused password field submits as the button does. A wrong password brings
        // the server's error toast and shows the top-up button.
        shadowOf(payment).setCurrentFocus(payment.findViewById(R.id.confirm_password));
        payment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payment.findViewById(R.id.chongzhi_cash_btn).isShown());
        payment.findViewById(R.id.chongzhi_cash_btn).performClick();
        assertEquals(ChongZhiActivity.class.getName(), next(payment));
    }

    @Test
    public void warehouseAddressIsShownAndCopied() {
        User user = signedIn();
        Activity address = Robolectric.buildActivity(SuqiAddressActivity.class).setup().get();
        // The address text includes the user id, so the wait also confirms the address was loaded
        // for this signed-in user.
        waitFor(() -> screenText(address).contains("速奇" + user.getUser_id()));
        address.findViewById(R.id.copy_btn_zipcode).performClick();
        // The zip code copy button puts the zip code into the clipboard's first item and confirms
        // with a toast.
        assertEquals("518103", ((ClipboardManager) address.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals(address.getString(R.string.zipcode_copy_successfully), ShadowToast.getTextOfLatestToast());
        address.findViewById(R.id.howToGetReturn).performClick();
        assertEquals(WebBrowserActivity.class.getName(), next(address));
    }

    @Test
    public void warehouseAddressAsksToLogInFirst() {
        Activity address = Robolectric.buildActivity(SuqiAddressActivity.class).setup().get();
        // Without a signed-in user the address screen starts the login screen and finishes itself.
        assertEquals(LoginActivity.class.getName(), next(address));
        assertTrue(address.isFinishing());
    }
}
