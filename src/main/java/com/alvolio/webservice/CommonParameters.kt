/*
 * Holds fixed client identification fields that Gson serializes under their @SerializedName keys;
 * the class is open so request bodies can extend it. The timestamp, country, culture code and
 * device name are captured once, when each instance is constructed.
 */
package com.alvolio.webservice

import android.os.Build
import app.factory.LocaleManager
import com.google.gson.annotations.SerializedName

open class CommonParameters {

    @SerializedName("AppName")
    private val appName: String = "lceandroid"

    @SerializedName("LceChannel")
    private val lceChannel: String = "lcemobile"

    @SerializedName("AppVersion")
    private val appVersion: String = "24.8.0"

    @SerializedName("ClientTimestamp")
    private val clientTimestamp: String = System.currentTimeMillis().toString()

    @SerializedName("Country")
    private val country: String = LocaleManager.country

    @SerializedName("CultureCode")
    private val cultureCode: String = LocaleManager.cultureCode

    @SerializedName("DeviceName")
    private val deviceName: String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
