// Stand-in for the PayPal SDK's PaymentActivity (not served): pays nothing; it closes at once with RESULT_CANCELED.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payments.PaymentActivity.EXTRA_PAYMENT";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the PayPal SDK, never returns RESULT_OK, so EXTRA_RESULT_CONFIRMATION is never
        // set.
        setResult(RESULT_CANCELED);
        finish();
    }
}
