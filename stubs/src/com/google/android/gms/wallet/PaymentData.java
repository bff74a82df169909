/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet;

import android.content.Intent;

/** a: card info, b: payment method token, c: transaction id. */
public final class PaymentData {
    public CardInfo a;
    public PaymentMethodToken b;
    public String c;
    private String json;

    public static PaymentData getFromIntent(Intent data) {
        String json = AutoResolveHelper.paymentDataJson(data);
        if (json == null) {
            return null;
        }
        PaymentData paymentData = new PaymentData();
        paymentData.json = json;
        return paymentData;
    }

    public String toJson() {
        return json;
    }
}
