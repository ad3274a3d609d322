// Stand-in for the PayPal SDK's PayPalConfiguration (not served): SDK settings, ignored here.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    /**
     * Ignores the argument, unlike the PayPal SDK, which keeps the setting.
     */
    public PayPalConfiguration environment(String environment) {
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        return this;
    }
}
