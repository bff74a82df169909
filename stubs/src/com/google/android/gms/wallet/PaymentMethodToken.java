/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet;

/** The gateway's token: a is the token string. */
public final class PaymentMethodToken {
    public String a;
}
