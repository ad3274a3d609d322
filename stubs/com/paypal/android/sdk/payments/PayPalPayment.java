// Stand-in for the PayPal SDK's PayPalPayment (not served): what is to be paid, ignored here.
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    /**
     * Keeps none of the arguments, unlike the PayPal SDK's payment object.
     */
    public PayPalPayment(BigDecimal amount, String currency, String description, String intent) {
    }
}
