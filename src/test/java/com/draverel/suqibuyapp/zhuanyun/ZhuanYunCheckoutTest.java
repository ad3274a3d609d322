/*
 * Robolectric tests for transship checkout, each opened on one cart row. They drive the address,
 * shipping-method and coupon pickers in the same way: capture the started intent, build or answer
 * the picker, then feed its result back with receiveResult. They then press checkout and read the
 * saved order back from ApiServer. Totals on screen are checked against numbers worked out from
 * the seeded data. Activity fields such as selectUserAddr, grandTotal and cartAdapter are read
 * directly, so they must stay visible to this package.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.account.UserAddresesActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.bean.ZhuanYunOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanYunCheckoutTest extends ZhuanYunSupport {

    /**
     * Opens checkout on a single cart id, passed as an ArrayList under selectedIds as the cart
     * screen does. It then waits until cartAdapter is set, which the tests take as the sign that
     * the cart rows have loaded.
     */
    private static ZhuanYunCheckoutActivity checkout(String cartId) {
        Intent intent = new Intent().putExtra("selectedIds", new ArrayList<>(List.of(cartId)));
        ZhuanYunCheckoutActivity checkout = Robolectric.buildActivity(ZhuanYunCheckoutActivity.class, intent).setup().get();
        waitFor(() -> checkout.cartAdapter != null);
        return checkout;
    }

    /**
     * setText alone does not move focus, so the field's focus listener is called by hand with
     * hasFocus false; checkout recalculates its fees when a field is left.
     */
    private static void leave(EditText field, String text) {
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void checkoutPicksAddressAndShippingThenSavesTheOrder() throws Exception {
        User user = signedIn();
        // The default address is shown as soon as checkout opens; the second address is only
        // reached through the address book.
        address(user, "默认街1号", true);
        String other = address(user, "人民路2号", false);
        String cartId = inCart(user, "茶叶");
        ZhuanYunCheckoutActivity checkout = checkout(cartId);
        assertTrue(checkout.selectUserAddr.getText().toString().contains("默认街1号"));
        // Without a chosen shipping method, checkout is refused with a toast.
        checkout.findViewById(R.id.checkout_btn).performClick();
        assertEquals(checkout.getString(R.string.please_select_shipping_method), ShadowToast.getTextOfLatestToast());

        checkout.addressBtnLine.performClick();
        Intent book = shadowOf(checkout).getNextStartedActivity();
        assertEquals(UserAddresesActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("zhuanYun", book.getStringExtra("from_checkout"));
        // Answers the address-book intent as if the other address had been picked, returning its
        // id under user_address_id.
        shadowOf(checkout).receiveResult(book, 3, new Intent().putExtra("user_address_id", other));
        waitFor(() -> checkout.quoteAddressDetail.getText().toString().contains("人民路2号"));

        checkout.selectShippingMethod.performClick();
        Intent open = shadowOf(checkout).getNextStartedActivity();
        ZhuanYunShippingMethodActivity methods = Robolectric.buildActivity(ZhuanYunShippingMethodActivity.class, open).setup().get();
        // Three methods load; the click at position 2 picks DHL at 180.00, and the picker's result
        // code and intent are relayed back to checkout.
        waitFor(() -> methods.methods.size() == 3);
        ((ListView) methods.findViewById(R.id.list_items)).performItemClick(null, 2, 0);
        shadowOf(checkout).receiveResult(open, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        waitFor(() -> "DHL ¥180.00".equals(checkout.selectShippingMethod.getText().toString()));

        checkout.findViewById(R.id.checkout_btn).performClick();
        // After saving, checkout finishes itself and opens payment with the order. The order's
        // grand total equals the chosen shipping fee of 180.00, and the parcel behind the cart row
        // moves to status transship.
        waitFor(checkout::isFinishing);
        Intent payment = shadowOf(checkout).getNextStartedActivity();
        assertEquals(ZhuanYunPaymentActivity.class.getName(), payment.getComponent().getClassName());
        ZhuanYunOrder order = (ZhuanYunOrder) payment.getSerializableExtra("order");
        assertEquals("180.00", order.getGrand_total());
        assertEquals("茶叶", order.getGoods().get(0).getItem_name());
        JSONObject saved = ApiServer.find("transship_orders", "package_no", order.getPackage_no());
        assertTrue(saved.getString("shipping_address").contains("人民路2号"));
        assertEquals("transship", ApiServer.find("packages", "daishou_package_id", saved.getJSONArray("goods").getJSONObject(0).getString("id")).getString("status"));
    }

    @Test
    public void checkoutAddsInsuranceCreditsAndACoupon() throws Exception {
        User user = signedIn();
        // Gives the account 500 credits, so a request for 600 is too many and one for 300 is
        // allowed.
        account(user).put("credits_amount", "500");
        address(user, "默认街1号", true);
        JSONObject coupon = new JSONObject();
        // The coupon row is added straight to the coupons table, with a 10.00 discount and status
        // unused; the same object is read again at the end to check that it was marked used.
        for (String[] field : new String[][]{{"user_id", user.getUser_id()}, {"code", "ZY" + user.getUser_id()}, {"name", "转运券"},
                {"discount_amount", "10.00"}, {"status", "unused"}, {"validate_desc", "长期有效"}}) {
            coupon.put(field[0], field[1]);
        }
        ApiServer.table("coupons").add(coupon);
        String cartId = inCart(user, "茶叶");
        // Selects shipping method 1 on the server before checkout opens, so the page starts at a
        // 120.00 total without a picker step.
        ApiServer.call("transship/selectshipping", "user_token", user.getUser_token(), "shipping_method_id", "1");
        ZhuanYunCheckoutActivity checkout = checkout(cartId);
        assertEquals("120.00", checkout.grandTotal.getText().toString());

        // Worked numbers: insuring 1000 costs 10.00, and 300 credits are worth 3.00. A request for
        // more than the 500 credits held is refused with a toast naming the balance.
        leave(checkout.insuranceAmountInput, "1000");
        waitFor(() -> "10.00".equals(checkout.insuranceFee.getText().toString()));
        leave(checkout.creditPointsInput, "600");
        waitFor(() -> "积分不足，当前积分 500".equals(ShadowToast.getTextOfLatestToast()));
        leave(checkout.creditPointsInput, "300");
        waitFor(() -> "3.00".equals(checkout.creditAmount.getText().toString()));

        checkout.couponBtnLine.performClick();
        Intent open = shadowOf(checkout).getNextStartedActivity();
        ZhuanYunUseCouponActivity coupons = Robolectric.buildActivity(ZhuanYunUseCouponActivity.class, open).setup().get();
        waitFor(() -> screenText(coupons).contains("我的优惠券(1)"));
        ((EditText) coupons.findViewById(R.id.input_coupon_code)).setText("NOPE");
        // An unknown code gets the server's not-found toast and leaves the picker open; clicking
        // the listed coupon at position 1 closes it.
        coupons.findViewById(R.id.use_input_coupon_code).performClick();
        waitFor(() -> "记录不存在: NOPE".equals(ShadowToast.getTextOfLatestToast()));
        ((ListView) coupons.findViewById(R.id.my_coupon)).performItemClick(null, 1, 0);
        waitFor(coupons::isFinishing);
        // Worked total: 120.00 shipping + 10.00 insurance − 3.00 credits − 10.00 coupon = 117.00.
        shadowOf(checkout).receiveResult(open, shadowOf(coupons).getResultCode(), null);
        waitFor(() -> "117.00".equals(checkout.grandTotal.getText().toString()));

        // Placing the order spends both the coupon and the credits, so 500 − 300 leaves 200.
        checkout.findViewById(R.id.checkout_btn).performClick();
        waitFor(checkout::isFinishing);
        assertEquals("used", coupon.getString("status"));
        assertEquals("200", account(user).getString("credits_amount"));
    }
}
