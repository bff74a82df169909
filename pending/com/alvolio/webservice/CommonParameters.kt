package com.alvolio.webservice

import android.os.Build
import app.factory.LocaleManager
import z9.b_2

/**
 * Values are fixed when the object is constructed, so ClientTimestamp is the creation time, not
 * the send time.
 */
open class CommonParameters {

    @b_2("AppName")
    private val appName: String = "lceandroid"

    @b_2("LceChannel")
    private val lceChannel: String = "lcemobile"

    @b_2("AppVersion")
    private val appVersion: String = "24.8.0"

    @b_2("ClientTimestamp")
    private val clientTimestamp: String = System.currentTimeMillis().toString()

    @b_2("Country")
    private val country: String = LocaleManager.country

    @b_2("CultureCode")
    private val cultureCode: String = LocaleManager.cultureCode

    /**
     * Manufacturer and model are joined by one space.
     */
    @b_2("DeviceName")
    private val deviceName: String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
