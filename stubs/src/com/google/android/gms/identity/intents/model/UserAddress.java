/* Stand-in for Google Play services identity's UserAddress (not served by the registry), as read by the wallet stand-in's CardInfo. */
package com.google.android.gms.identity.intents.model;

/** Address fields as the app reads them. */
public final class UserAddress {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
}
