/* Stand-in for Google Play services Wallet (not served by the registry): pay is not ready on this device. */
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

/** a: card network, b: card description, c: billing address. */
public final class CardInfo {
    public String a;
    public String b;
    public UserAddress c;
}
