/*
 * Wraps a Context for string, colour and array resource lookups, and adds translations from remote
 * config. Two lazily parsed maps, one for the current locale tag and one for English, are read on
 * first use and cached. getTranslation consults them in that order and falls back to the key.
 */
package com.alvolio.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.google.gson.reflect.TypeToken
import java.io.StringReader

class ResourceUtil(val context: Context, private val firebaseRemoteConfigHelper: javax.inject.Provider<RemoteConfigHelper>) {
    // English translation strings from remote config; null if missing or unparsable
    @Suppress("UNCHECKED_CAST")
    val englishTranslations: Lazy<Map<String, String>?> = lazy {
        // The provider is resolved inside the lazy block, so the remote config helper is obtained
        // only when a translation is first needed; any read or parse failure yields null.
        val helper = firebaseRemoteConfigHelper.get()
        try {
            val json = helper.firebaseRemoteConfig.getString("en_us_translation_strings")
            val type = object : TypeToken<Map<String, String>>() {}.type
            helper.gson.fromJson(StringReader(json), TypeToken.get(type)) as Map<String, String>?
        } catch (e: Exception) {
            null
        }
    }

    // Translation strings for the current locale from remote config; null if missing or unparsable
    @Suppress("UNCHECKED_CAST")
    val translations: Lazy<Map<String, String>?> = lazy {
        val helper = firebaseRemoteConfigHelper.get()
        try {
            // The locale tag is read once, at first access, so a later locale change does not
            // reload this map.
            val json = helper.firebaseRemoteConfig.getString(helper.getLocaleTag() + "_translation_strings")
            val type = object : TypeToken<Map<String, String>>() {}.type
            helper.gson.fromJson(StringReader(json), TypeToken.get(type)) as Map<String, String>?
        } catch (e: Exception) {
            null
        }
    }

    fun getResourceString(resourceId: Int): String = context.getResources().getString(resourceId)

    fun getResourceColor(@ColorRes colorId: Int) = ResourcesCompat.getColor(context.getResources(), colorId, null)

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    fun getStringArrayItem(@ArrayRes arrayId: Int, index: Int): String =
        context.getResources().getStringArray(arrayId)[index]

    fun getContextString(@StringRes resourceId: Int): String = context.getString(resourceId)

    fun getString(@StringRes resourceId: Int): String = getContextString(resourceId)

    /** A message by its string resource, as the create-account binding reads password errors. */
    fun getMessage(@StringRes resourceId: Int): String = getContextString(resourceId)

    fun getString(@StringRes resourceId: Int, vararg args: Any?): String = getFormattedString(resourceId, *args)

    /** A colour resource as the "#AARRGGBB" text that Color.parseColor reads. */
    fun getColorString(@ColorRes colorId: Int): String = String.format("#%08X", getResourceColor(colorId))

    fun getTranslation(key: String): String {
        // An empty locale value counts as missing and falls through to English; if both are empty,
        // the key itself is returned, for example "menu_title".
        val attempt = translations.value?.get(key).toStringOrEmpty()
        if (attempt.isNotEmpty()) return attempt

        val englishAttempt = englishTranslations.value?.get(key).toStringOrEmpty()
        return if (englishAttempt.isNotEmpty()) englishAttempt else key
    }

    /**
     * Arguments fill the resource's format placeholders in order.
     */
    fun getFormattedString(@StringRes resourceId: Int, vararg args: Any?): String = context.getString(resourceId, *args)
}
