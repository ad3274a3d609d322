/*
 * Robolectric tests for transship orders after checkout: the list with paging and search, the
 * detail screen with refresh and cancel, and paying from the account balance. Orders are seeded
 * with order(), and the row it returns is changed in place to steer what the screens show next.
 * The helpers chain the screens as a user would: list() waits for the adapter, detail() clicks the
 * list's first row and builds the detail from the started intent, and payment() does the same from
 * the detail's pay button.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanYunOrderTest extends ZhuanYunSupport {

    /**
     * Waits for adapter to be set, which the tests take as the sign that the first page has
     * arrived.
     */
    private static ZhuanYunOrderListActivity list() {
        ZhuanYunOrderListActivity list = Robolectric.buildActivity(ZhuanYunOrderListActivity.class).setup().get();
        waitFor(() -> list.adapter != null);
        return list;
    }

    /** The order list's first row, opened. */
    private static ZhuanYunOrderDetailActivity detail() {
        ZhuanYunOrderListActivity list = list();
        ((PullToRefreshListView) list.findViewById(R.id.list_package)).getRefreshableView().performItemClick(null, 1, 0);
        return Robolectric.buildActivity(ZhuanYunOrderDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static ZhuanYunPaymentActivity payment(ZhuanYunOrderDetailActivity detail) {
        detail.findViewById(R.id.payment_action).performClick();
        return Robolectric.buildActivity(ZhuanYunPaymentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void orderListPagesSearchesAndOpensTrackingAndDetail() throws Exception {
        User user = signedIn();
        String last = null;
        // Eleven orders, so the first page holds 10 and load-more brings the eleventh; the last
        // package number is kept for the search.
        for (int i = 1; i <= 11; i++) {
            last = order(user, "物品" + i).getString("package_no");
        }
        ZhuanYunOrderListActivity list = list();
        assertEquals(10, list.orders.size());
        list.loadMoreDataFromServer();
        waitFor(() -> list.orders.size() == 11);
        EditText search = list.findViewById(R.id.searchInput);
        search.setText(last);
        shadowOf(list).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.orders.size() == 1);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_package)).getRefreshableView();
        // Builds the single row's view straight from the adapter to reach its history button,
        // which opens tracking with urlParam set to order_no= followed by the package number.
        list.adapter.getView(0, null, rows).findViewById(R.id.historyAction).performClick();
        Intent tracking = shadowOf(list).getNextStartedActivity();
        assertEquals("order_no=" + last, tracking.getStringExtra("urlParam"));
        Robolectric.buildActivity(ZhuanYunTrackingActivity.class, tracking).setup();
        rows.performItemClick(null, 1, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(last, ((ZhuanYunOrder) detail.getSerializableExtra("order")).getPackage_no());
    }

    @Test
    public void orderDetailRefreshesAndCancelsAfterConfirm() throws Exception {
        User user = signedIn();
        JSONObject row = order(user, "围巾");
        ZhuanYunOrderDetailActivity detail = detail();
        assertEquals("待付款", detail.orderStatus.getText().toString());
        assertEquals(View.GONE, detail.tracingButton.getVisibility());
        // Before this the tracking button is gone; giving the order a shipping number and
        // refreshing makes it appear.
        row.put("shipping_no", "EMS123");
        detail.onRefresh();
        waitFor(() -> detail.tracingButton.getVisibility() == View.VISIBLE);
        assertEquals("围巾", detail.order.getGoods().get(0).getItem_name());
        // Cancel goes through only after the dialog's yes. Afterwards the status reads 已取消, the
        // action bar hides and the parcel returns to status signed.
        detail.findViewById(R.id.cancel_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> detail.getString(R.string.cancel_order_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消", detail.orderStatus.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.detail_action_bar).getVisibility());
        assertEquals("signed", ApiServer.find("packages", "daishou_package_id", row.getJSONArray("goods").getJSONObject(0).getString("id")).getString("status"));
        detail.tracingButton.performClick();
        assertEquals(ZhuanYunTrackingActivity.class.getName(), next(detail));
    }

    @Test
    public void payFromBalanceThenBackToTheDetail() throws Exception {
        User user = signedIn();
        // A 500.00 balance against a 120.00 order: once the right password is given the payment
        // goes through, leaving 380.00.
        account(user).put("remain_cash", "500.00");
        order(user, "茶叶");
        ZhuanYunPaymentActivity payment = payment(detail());
        EditText password = payment.findViewById(R.id.confirm_password);
        // An empty password is rejected at once with a toast; a wrong one is rejected by the
        // server's answer, so that check needs waitFor.
        payment.findViewById(R.id.submit_btn).performClick();
        assertEquals(payment.getString(R.string.please_enter_your_log_in_password), ShadowToast.getTextOfLatestToast());
        password.setText("wrong");
        payment.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("secret1");
        payment.findViewById(R.id.submit_btn).performClick();
        waitFor(payment::isFinishing);
        assertEquals("380.00", account(user).getString("remain_cash"));
        ZhuanYunPaymentResultActivity result = Robolectric.buildActivity(ZhuanYunPaymentResultActivity.class,
                shadowOf(payment).getNextStartedActivity()).setup().get();
        assertTrue(screenText(result).contains("120.00"));
        assertTrue(screenText(result).contains("已付款"));
        result.findViewById(R.id.view_order_detail).performClick();
        assertEquals(ZhuanYunOrderDetailActivity.class.getName(), next(result));
    }

    @Test
    public void shortBalanceOffersTopUpAndAPullShowsTheToppedUpBalance() throws Exception {
        User user = signedIn();
        order(user, "茶叶");
        // With no balance set, the payment is refused and the top-up button is shown.
        ZhuanYunPaymentActivity payment = payment(detail());
        ((EditText) payment.findViewById(R.id.confirm_password)).setText("secret1");
        payment.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(payment.findViewById(R.id.chongzhi_cash_btn).isShown());
        payment.findViewById(R.id.chongzhi_cash_btn).performClick();
        assertEquals(ChongZhiActivity.class.getName(), next(payment));
        // Topping the account up on the server, then pulling to refresh, shows 500.00 and hides
        // the top-up button again.
        account(user).put("remain_cash", "500.00");
        pull(payment.findViewById(R.id.swipe_container));
        waitFor(() -> "500.00".equals(payment.userCashText.getText().toString()));
        assertFalse(payment.findViewById(R.id.chongzhi_cash_btn).isShown());
    }
}
