/*
 * Starts a PayPal sale of the checkout screen's recharge amount in USD by launching the SDK's
 * PaymentActivity from the activity given to the constructor. The payment result returns to that
 * activity's onActivityResult under request code 0.
 */
package com.draverel.suqibuyapp.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.draverel.suqibuyapp.chongzhi.ChongZhiCheckoutActivity;

import java.math.BigDecimal;

public class PaypalSinglePayment {

    public ChongZhiCheckoutActivity checkoutActivity;

    public void onBuyPressed(View pressed) {
        PayPalPayment thingToBuy = new PayPalPayment(new BigDecimal(checkoutActivity.order.getRecharge_amount()), "USD", "sample item",
                PayPalPayment.PAYMENT_INTENT_SALE);

        Intent intent = new Intent(checkoutActivity, PaymentActivity.class);

        // Passes the static sdkConfig, shared by every instance, under the SDK's configuration
        // extra key.
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", sdkConfig);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);
        checkoutActivity.startActivityForResult(intent, 0);
    }

    public PaypalSinglePayment(Context context, ChongZhiCheckoutActivity checkoutActivity) {

        this.checkoutActivity=checkoutActivity;
    }

    public void stopService() {
    }

    /**
     * Targets the PayPal sandbox environment, so payments made with it are not real charges.
     */
    public static PayPalConfiguration sdkConfig = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId("<YOUR_CLIENT_ID>");
}
