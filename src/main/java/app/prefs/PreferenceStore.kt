/*
 * Wraps SharedPreferences with typed reads and writes and with Gson-based object storage. The
 * simple setters queue their writes with apply, while writeObject blocks on commit. The short
 * methods near the end delegate to the core ones, so each alias touches the same key as its
 * target.
 */
package app.prefs

import android.content.SharedPreferences
import app.ui.helpers.toStringOrEmpty
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.alvolio.cache.LocalDateTimeSerializer
import com.alvolio.util.AppLogger
import org.joda.time.LocalDateTime
import logging.Logger

/**
 * SharedPreferences wrapper class with utility functions for easy read and write access
 * of values too be stored in the shared preferences store
 */
class PreferenceStore(val sharedPreferences: SharedPreferences) {
    /**
     * Registering this adapter lets Joda LocalDateTime fields pass through writeObject and
     * readObject.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeSerializer())
        .create()

    fun hasKey(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun writeString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * getString can yield null when the key is absent and defaultVal is null. toStringOrEmpty
     * turns that into the non-null String this method returns.
     */
    fun readString(key: String, defaultVal: String?): String {
        return sharedPreferences.getString(key, defaultVal).toStringOrEmpty()
    }

    fun writeInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun readInt(key: String, defaultVal: Int): Int {
        return sharedPreferences.getInt(key, defaultVal)
    }

    fun writeLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun writeBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun readBoolean(key: String, defaultVal: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultVal)
    }

    /**
     * Serialises the object with gson, logs the JSON under the SHAREDPREF tag, and checks it by
     * parsing it again before storing it. A JsonSyntaxException from that check is logged and
     * nothing is stored, while any other exception propagates. A null object is stored as the JSON
     * text null.
     */
    fun writeObject(`object`: Any?, key: String) {
        try {
            val json = gson.toJson(`object`)
            Logger.tag("SHAREDPREF").log(json)
            // The parsed result is discarded, because this call only checks that the JSON is well
            // formed before it is saved.
            JsonParser.parseString(json)
            // commit blocks until the write finishes, unlike the apply used by the other setters.
            sharedPreferences.edit().putString(key, json).commit()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            AppLogger.logException(e)
        }
    }

    /**
     * Returns null when the key is absent, and otherwise parses the stored string into classType
     * with the configured gson. Nothing is caught here, so malformed stored JSON throws from
     * fromJson.
     */
    fun readObject(classType: Class<*>?, key: String): Any? {
        var result: Any? = null
        if (sharedPreferences.contains(key)) {
            val json = sharedPreferences.getString(key, "{}")
            Logger.tag("SHAREDPREF").log(json)
            AppLogger.logResponse(json)
            result = gson.fromJson(json, classType)
        }
        return result
    }

    /**
     * Removes the key with apply, and both remove and clearPref delegate here.
     */
    fun remove2(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    // The names most callers use for the same reads and writes.
    fun remove(key: String) = remove2(key)

    fun contains(key: String): Boolean = hasKey(key)

    fun clearPref(key: String) = remove2(key)

    fun putBoolean(key: String, value: Boolean) = writeBoolean(key, value)

    fun getBoolean(key: String, defaultVal: Boolean): Boolean = readBoolean(key, defaultVal)

    fun getString(key: String, defaultVal: String?): String = readString(key, defaultVal)

    /** The store's SharedPreferences, under the name the builder and the bindings read. */
    val preferences: SharedPreferences get() = sharedPreferences

    fun putString(key: String, value: String?) = writeString(key, value)

    fun putInt(key: String, value: Int) = writeInt(key, value)

    /**
     * Goes through writeObject, so it also commits synchronously and stores nothing when the
     * syntax check fails.
     */
    fun saveObject(`object`: Any?, key: String) = writeObject(`object`, key)

    /**
     * Behaves exactly like putString, since both end in writeString.
     */
    fun saveString(key: String, value: String?) = writeString(key, value)
}
