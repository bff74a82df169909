/*
 * Base for request bodies that carry a common header of app, device, user, store and client
 * details, all filled in once at construction.
 */
package com.alvolio.webservice;

import android.os.Build;

import com.alvolio.AppConfig;
import com.alvolio.util.DeviceInfo2;

public abstract class NewLceRequest {



    private final String LceChannel = "lcemobile";
    private final String AppName = "lceandroid";

    private final String AppId;

    private final String DeviceId;

    private final String UserId;

    private final String RealFranchiseStoreId;

    private final String CVFranchiseStoreId;

    private final String CultureCode;

    private final String AppVersion;

    private final String ClientTimestamp;

    private final String DeviceName;

    private final String Country;

    /**
     * One franchiseStoreId fills both CVFranchiseStoreId and RealFranchiseStoreId. ClientTimestamp
     * is milliseconds since the epoch as a decimal string, taken when the request is built.
     * DeviceName joins manufacturer and model with a space.
     */
    protected NewLceRequest(String appId,String deviceId,String userId,String franchiseStoreId) {
        AppId = appId;
        DeviceId = deviceId;
        UserId = userId;
        CVFranchiseStoreId = franchiseStoreId;
        RealFranchiseStoreId = franchiseStoreId;
        CultureCode = DeviceInfo2.CULTURE_CODE;
        AppVersion ="6.14";
        ClientTimestamp = String.valueOf(System.currentTimeMillis());
        DeviceName = Build.MANUFACTURER + " " + Build.MODEL;
        // Country is read from the AppConfig singleton at construction time, so later config
        // changes do not reach an already built request.
        Country = AppConfig.getInstance().country;
    }

}
