/*
 * Drives the top-up screens under Robolectric and checks both what they show and what ApiServer
 * holds afterwards, such as balances and recharge records. Each test signs in through TestSupport,
 * builds the method screen, and then follows the intents each click starts, one screen at a time.
 * The open helper takes the next started intent, asserts its target class and builds that screen
 * from the same intent. Any check that needs a server reply is polled through waitFor instead of
 * being asserted straight after the click.
 */
package com.draverel.suqibuyapp.chongzhi;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.wxapi.WXPayEntryActivity;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChongZhiTest extends TestSupport {

    /**
     * Waits until chongZhiMethods is filled so that callers only click method buttons after the
     * server's method list has arrived.
     */
    private ChongZhiActivity methods() {
        ChongZhiActivity methods = Robolectric.buildActivity(ChongZhiActivity.class).setup().get();
        waitFor(() -> methods.chongZhiMethods != null);
        return methods;
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each started screen can be opened
     * only once. Building from the same intent passes its extras on to the new screen.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns as soon as submit is clicked, so each caller waits for whatever result its payment
     * method produces.
     */
    private ChongZhiCheckoutActivity checkout(int methodButton, String amount) {
        ChongZhiActivity methods = methods();
        methods.findViewById(methodButton).performClick();
        ChongZhiCheckoutActivity checkout = open(methods, ChongZhiCheckoutActivity.class);
        checkout.binding.amount.setText(amount);
        checkout.binding.submitBtn.performClick();
        return checkout;
    }

    @Test
    public void methodScreenShowsTheServersMethodsAndOpensTheirScreens() {
        // With nobody signed in, the method screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ChongZhiActivity.class).setup().get().isFinishing());
        signedIn();
        ChongZhiActivity methods = methods();
        // The method names must appear together and in exactly this order.
        assertTrue(screenText(methods).contains("PayPal\n支付宝\n支付宝即时到账\n微信支付\n银行转账"));
        methods.visaMethodLayout.performClick();
        open(methods, ChongZhiBankTransferActivity.class);
        methods.chongZhiHistoryBtn.performClick();
        open(methods, UserChongZhiOrderListActivity.class);
    }

    @Test
    public void paypalTopUpIsCreditedOnlyWhenPayPalConfirms() {
        User user = signedIn();
        JSONObject account = ApiServer.USERS_BY_TOKEN.get(user.getUser_token());
        ChongZhiCheckoutActivity checkout = checkout(R.id.paypal_arrow_btn, "50");
        // The PayPal screen is started only after the server answers the submit. peek waits for it
        // without taking it, so the next line can still take the intent.
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent paypal = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());

        // A cancelled result leaves the balance at 0.00, so nothing is credited.
        shadowOf(checkout).receiveResult(paypal, Activity.RESULT_CANCELED, null);
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", account.getString("remain_cash"));

        // A confirmation carrying pay id PAY-7 credits the amount typed earlier: 0.00 plus 50
        // gives 50.00.
        shadowOf(checkout).receiveResult(paypal, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation("PAY-7")));
        waitFor(() -> screenText(checkout).contains("已到账"));
        assertEquals("50.00", account.getString("remain_cash"));
    }

    @Test
    public void weixinTopUpShowsWeChatsAnswerWithTheOrderAndOpensTheHistory() throws Exception {
        signedIn();
        ChongZhiCheckoutActivity checkout = checkout(R.id.weixin_arrow_btn, "20");
        waitFor(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        WXPayEntryActivity result = open(checkout, WXPayEntryActivity.class);
        // The WeChat result screen shows the cancel text followed by the transaction id of the
        // order the checkout created.
        assertTrue(screenText(result).contains("您已取消支付\n" + checkout.order.getTransaction_id()));
        result.historyButton.performClick();
        open(result, UserChongZhiOrderListActivity.class);

        // This intent carries the command type and error code extras that the WeChat result screen
        // reads. An error code of 0 must show the success text.
        Intent paid = new Intent(context, WXPayEntryActivity.class).putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);
        assertTrue(screenText(Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup().get()).contains("支付成功"));
        // The check button must reread the state from the server. The record is edited directly
        // here, and the screen shows the credited label only after that reread.
        ApiServer.find("recharges", "transaction_id", checkout.order.getTransaction_id()).put("status_label", "已到账");
        checkout.binding.checkVerfiedStateBtn.performClick();
        waitFor(() -> screenText(checkout).contains("已到账"));
    }

    @Test
    public void checkoutChecksTheAmountAndShowsTheServersRefusal() {
        User user = signedIn();
        // An amount of 0 is refused on the device with a toast. The title and icon still follow
        // the Alipay button that was picked.
        ChongZhiCheckoutActivity checkout = checkout(R.id.alipay_arrow_btn, "0");
        assertTrue(screenText(checkout).contains("支付宝充值金额"));
        assertEquals(R.mipmap.chong_zhi_alipay_icon, shadowOf(checkout.binding.paymentIcon.getDrawable()).getCreatedFromResId());
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        checkout.binding.amount.setText("30");
        checkout.binding.submitBtn.performClick();
        waitFor(() -> screenText(checkout).contains("待付款\n转账后点击查询到账状态"));
        // This method leaves the order pending and starts no outside payment screen.
        assertNull(shadowOf(checkout).getNextStartedActivity());

        // Removing the token from the server makes the next state check fail, and the app answers
        // with the sign-in toast.
        ApiServer.USERS_BY_TOKEN.remove(user.getUser_token());
        checkout.binding.checkVerfiedStateBtn.performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bankTransferShowsTheBankAndSavesTheTransfer() {
        signedIn();
        ChongZhiActivity methods = methods();
        methods.visaArrowBtn.performClick();
        ChongZhiBankTransferActivity bank = open(methods, ChongZhiBankTransferActivity.class);
        waitFor(() -> screenText(bank).contains("HSBC Hong Kong"));
        // The form is checked in order. The amount is checked before anything else, and an email
        // without a domain part is refused before any request is sent.
        bank.wantToPostDataBtn.performClick();
        bank.cnyTypeSpinner.setSelection(1);
        bank.submitBtn.performClick();
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        bank.cnyAmountInput.setText("100");
        bank.cnyBankNameInput.setText("ICBC");
        bank.cnyFirstNameInput.setText("San");
        bank.cnyLastNameInput.setText("Zhang");
        bank.cnyEmailInput.setText("zhang@");
        bank.submitBtn.performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        bank.cnyEmailInput.setText("zhang@mail.cn");
        bank.submitBtn.performClick();
        waitFor(bank::isFinishing);
        assertEquals("转账信息已提交，我们将尽快为您确认", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the bank screen and opens the history. The new transfer is
        // listed there as awaiting confirmation, in the currency picked at spinner position 1.
        UserChongZhiOrderListActivity list = open(bank, UserChongZhiOrderListActivity.class);
        waitFor(() -> screenText(list).contains("待确认"));
        assertTrue(screenText(list).contains("EUR 100.00"));
    }

    @Test
    public void historyOpensAnOrderWhoseStateRefreshesOnSwipe() {
        User user = signedIn();
        // The order is created straight through the server call, with no checkout screen, so the
        // history list must load it by itself.
        String orderNo = JSON.parseObject(ApiServer.call("recharge/prepaid", "user_token", user.getUser_token(),
                "payment_method", "payal_normal", "money", "12")).getJSONObject("result").getString("transaction_id");
        UserChongZhiOrderListActivity list = Robolectric.buildActivity(UserChongZhiOrderListActivity.class).setup().get();
        waitFor(() -> screenText(list).contains(orderNo));
        list.listView.getRefreshableView().performItemClick(null, 1, 0);
        ChongZhiOrderDetailActivity detail = open(list, ChongZhiOrderDetailActivity.class);
        assertTrue(screenText(detail).contains(orderNo + " 充值详情"));
        assertTrue(screenText(detail).contains("待付款"));

        // The webhook call credits the order on the server. Only the pull-to-refresh makes the
        // detail screen show the new state.
        ApiServer.call("paypalwebhook/getpayment", "user_token", user.getUser_token(), "transaction_id", orderNo, "pay_id", "PAY-8");
        pull(detail.swipeContainer);
        waitFor(() -> screenText(detail).contains("已到账"));
    }
}
