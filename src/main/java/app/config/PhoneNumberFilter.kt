package app.config

import timber.log.Timber

import android.content.Context
import app.delivery.ExcludedPhoneNumbers
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.PhoneUtils

class PhoneNumberFilter(private val context: Context, private val remoteConfigHelper: RemoteConfigHelper) {

    fun isExcludedPhoneNumber(phone: String?): Boolean {
        // Falls back to an empty list when the remote config value can't be read
        val excludedPhones: List<String> = try {
            // The remote config key is the helper's prefix followed by "_no_phone_number".
            val json = remoteConfigHelper.firebaseRemoteConfig.getString(remoteConfigHelper.getCountryCode() + "_no_phone_number")
            remoteConfigHelper.gson.fromJson(json, ExcludedPhoneNumbers::class.java).excludedPhoneNumbers
        } catch (e: Exception) {
            Timber.tag("ExcludedPhoneNumbers").e(e)
            emptyList()
        }
        val digitsOnlyPhone = phone?.filter { it.isDigit() }

        // Only digits are compared, so "(555) 123-4567" matches "5551234567". A null phone or an
        // empty list never matches.
        return excludedPhones.any { digitsOnlyPhone == it.filter { char -> char.isDigit() } }
    }

    fun persistValue(phone: String?) = PhoneUtils.dialPhone(context, phone)

    // The names the store details binding uses: a number worth showing and calling, and the call.
    fun isValidPhone(phone: String?): Boolean = !phone.isNullOrEmpty() && !isExcludedPhoneNumber(phone)

    fun dialNumber(phone: String?) = persistValue(phone)

    /** The store-info row hides a number that is empty or on the excluded list. */
    fun isInvalid(phone: String?): Boolean = !isValidPhone(phone)
}
