// Stand-in for the PayPal SDK's PaymentConfirmation (not served): PayPal's proof of an approved payment, for the shop's server.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfirmation implements Parcelable {
    private final String paymentId;

    public PaymentConfirmation(String paymentId) {
        this.paymentId = paymentId;
    }

    public JSONObject toJSONObject() {
        try {
            // Only the id and a fixed approved state are set; the SDK's JSON also carries client
            // details and create_time.
            return new JSONObject().put("response_type", "payment")
                    .put("response", new JSONObject().put("id", paymentId).put("state", "approved"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel source) {
            return new PaymentConfirmation(source.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
