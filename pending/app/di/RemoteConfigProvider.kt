package app.di

import android.content.Context
import android.content.res.Resources
import android.util.Log
import app.config.ErrorLogger
import app.remoteconfig.RemoteConfigSettingsHelper
import com.alvolio.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * kind 0 opens or creates the DiskLruCache, 1 builds the remote config, any other value an
 * ErrorLogger.
 */
class RemoteConfigProvider : dagger.internal.Factory {
    private val kind: Int
    private val dependency: javax.inject.Provider<*>
    private val module: Any

    constructor(
        module: Any,
        dependency: javax.inject.Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        this.dependency = dependency
        this.module = module
    }

    /**
     * Sets kind 2, so get() builds an ErrorLogger from the context and the content provider.
     */
    constructor(
        applicationContextProvider: javax.inject.Provider<*>,
        contentProvider: dagger.internal.Provider
    ) {
        kind = 2
        dependency = applicationContextProvider
        module = contentProvider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val context: Context = dependency.get() as Context
                // The cache lives under cacheDir/CustomCacheHelper; if Android clears it, the
                // cache is created empty below.
                val directory: File = File(context.cacheDir.path, "CustomCacheHelper")
                val legalKeyPattern: Pattern = fa.a_2.o
                val backupFile: File = File(directory, "journal.bkp")
                // Backup handling runs before opening, so the journal read below sees the
                // surviving or restored file.
                if (backupFile.exists()) {
                    val journalFile: File = File(directory, "journal")
                    if (journalFile.exists()) {
                        // If both storage file and backup file exist, delete the backup.
                        backupFile.delete()
                    } else {
                        // Storage needs to be rebuilt from the backup file.
                        fa.a_2.N(backupFile, journalFile, false)
                    }
                }
                // Prefer to pick up where we left off.
                var cache = fa.a_2(directory)
                // Whether this journal file exists decides between reopening the cache and
                // creating a fresh one.
                val journal: File = cache.b
                if (journal.exists()) {
                    try {
                        // An IOException from either step counts as a corrupt journal.
                        cache.l()
                        cache.j()
                        // Opened in append mode (second argument true), so existing journal lines
                        // are kept.
                        cache.i = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(journal, true),
                                fa.c.a
                            )
                        )
                        // Returns straight from get(), skipping the fresh-cache path below.
                        return cache
                    } catch (journalIsCorrupt: IOException) {
                        // Corruption is not rethrown; after cleanup a new cache is built in the
                        // same directory.
                        println("DiskLruCache $directory is corrupt: ${journalIsCorrupt.message}, removing")
                        cache.close()
                        fa.c.b(cache.a)
                    }
                }
                // Create a new empty cache.
                directory.mkdirs()
                cache = fa.a_2(directory)
                cache.G()
                cache
            }
            1 -> createRemoteConfig(module as RemoteConfigModule, dependency.get() as RemoteConfigSettingsHelper)
            else -> ErrorLogger((dependency.get() as Context), module as javax.inject.Provider<*>)
        }
    }

    companion object {

        /**
         * Builds the remote config with fetch settings and XML defaults; the module argument is
         * not read.
         */
        @JvmStatic
        fun createRemoteConfig(
            @Suppress("UNUSED_PARAMETER") remoteConfigModule: RemoteConfigModule,
            remoteConfigSettings: RemoteConfigSettingsHelper,
        ): q9.f_2 {
            // The instance is fetched by the name "firebase".
            val firebaseRemoteConfig: q9.f_2 = u6.e.c().b(q9.k_2::class.java).b("firebase")
            val settingsBuilder = q9.g_2.a_2()
            // Values are seconds: 14400 = 4 × 3600.
            val minimumFetchInterval: Long = if (remoteConfigSettings.isDebug) {
                // Allow immediate retrieval and activation of remote config.
                0L
            } else {
                // Wait at least 4 hours in between fetches.
                14400L
            }
            settingsBuilder.b(minimumFetchInterval)

            // Wait at most 20 seconds before timing out.
            settingsBuilder.a(20L)
            val firebaseRemoteConfigSettings = q9.g_2(settingsBuilder)
            val applySettings = q9.e(firebaseRemoteConfig, firebaseRemoteConfigSettings)
            e6.l_2.c(firebaseRemoteConfig.c, applySettings)

            // Read the default values from the remote_config_defaults XML resource.
            val context: Context = firebaseRemoteConfig.a
            // A key that appears twice keeps its later value, since the map entry is overwritten.
            val defaults = HashMap<String, String>()
            try {
                val resources: Resources? = context.resources
                // Missing resources leave defaults empty; the empty map is still applied below.
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // START_TAG records the tag name, TEXT fills key or value, and the END_TAG of
                    // an entry stores the pair.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                // An entry missing a key or a value is skipped with a warning, not
                                // stored.
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Reset after each entry so one entry's key cannot pair with the
                                // next entry's value.
                                key = null
                                value = null
                            }
                            // Cleared on every end tag, so whitespace between tags is never taken
                            // as a key or value.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // Parse errors are logged, not thrown; pairs read before the error stay in
                // defaults.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            val defaultsContainer: r9.e
            try {
                val defaultFetchTime: Date = r9.e.h
                JSONObject()
                val fetchTime: Date = r9.e.h
                val emptyArray = JSONArray()
                val emptyObject = JSONObject()
                val trailingArray = JSONArray()
                // Values copied in from the XML text are all strings.
                val configs = JSONObject(defaults)
                defaultsContainer = r9.e(configs, fetchTime, emptyArray, emptyObject, 0L, trailingArray)
            } catch (e: JSONException) {
                // On failure the config is returned without the XML defaults applied.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                e6.l_2.e(null)
                return firebaseRemoteConfig
            }
            firebaseRemoteConfig.f.d(defaultsContainer).s(k7.r_2.INSTANCE, androidx.compose.animation.core.h_2())
            return firebaseRemoteConfig
        }
    }
}
