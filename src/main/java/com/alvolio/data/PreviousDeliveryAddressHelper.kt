package com.alvolio.data

import app.config.ErrorLogger
import app.factory.LocaleManager
import app.prefs.PreferenceStore
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.DeliveryAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The delivery addresses used before, newest first, kept in the preferences per country.
 */
class PreviousDeliveryAddressHelper(
    val sharedPreferencesHelper: PreferenceStore,
    val localeManager: LocaleManager,
    val resourceUtil: ResourceUtil,
    val crashlyticsWrapper: ErrorLogger,
) {
    private val key: String get() = "previous_delivery_addresses_${localeManager.country}"

    val previousAddressList: ArrayList<DeliveryAddress> = load()

    private fun load(): ArrayList<DeliveryAddress> {
        val json = sharedPreferencesHelper.sharedPreferences.getString(key, null) ?: return arrayListOf()
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<DeliveryAddress>>() {}.type) ?: arrayListOf()
        } catch (e: Exception) {
            crashlyticsWrapper.recordException(e)
            arrayListOf()
        }
    }

    private fun store() {
        sharedPreferencesHelper.sharedPreferences.edit().putString(key, Gson().toJson(previousAddressList)).apply()
    }

    fun hasPreviousDeliveryAddress(): Boolean = previousAddressList.isNotEmpty()

    /**
     * The most recent address, or null when there is none.
     */
    fun readPreviousDeliveryAddress(): DeliveryAddress? = previousAddressList.firstOrNull()

    /**
     * Puts the address first; an equal address saved before moves up instead of standing twice.
     */
    fun savePreviousDeliveryAddress(address: DeliveryAddress) {
        previousAddressList.remove(address)
        previousAddressList.add(0, address)
        store()
    }

    fun deletePreviousDeliveryAddress(address: DeliveryAddress) {
        previousAddressList.remove(address)
        store()
    }
}
