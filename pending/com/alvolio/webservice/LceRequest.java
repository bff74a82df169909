/*
 * Holds the common fields sent with every request, filled once in the constructor from the
 * arguments, the device, stored account values and the app config. ClientTimestamp is the
 * construction time, so a request object reused later carries its original time.
 */
package com.alvolio.webservice;

import android.content.Context;
import android.os.Build;

import com.alvolio.AppConfig;
import com.alvolio.util.AccountManager;
import com.alvolio.util.DeviceInfo2;

public abstract class LceRequest {

    protected final String AppId;
    protected final String CultureCode;
    protected final String LceChannel;
    protected final String AppName;
    protected final String AppVersion;
    protected final String ClientTimestamp;
    protected final String DeviceId;
    protected final String UserId;
    protected final String RealFranchiseStoreId;
    protected final String CVFranchiseStoreId;
    protected final String DeviceName;
    protected final String Country;

    protected LceRequest(final String appId, final String cultureCode, final String franchiseStoreId, final String lceChannel, final String appName, final String appVersion, final Context context) {

        AppId = appId;
        CultureCode = cultureCode;
        LceChannel = lceChannel;
        AppName = appName;
        AppVersion = appVersion;
        // Epoch milliseconds as a decimal string, taken when the object is built.
        ClientTimestamp = String.valueOf(System.currentTimeMillis());

        DeviceId = DeviceInfo2.getDeviceId(context);

        UserId = AccountManager.getString("userId", context);
        RealFranchiseStoreId = AccountManager.getString("rfstoreId", context);
        CVFranchiseStoreId = AccountManager.getString("rfstoreId", context);

        // Manufacturer and model joined by a single space.
        DeviceName = Build.MANUFACTURER + " " + Build.MODEL;
        Country = AppConfig.getInstance().country;
    }
}
