/*
 * Serves three bindings from one Factory, switched on kind: 0 opens a DiskLruCache under the app
 * cache directory, 1 builds a configured FirebaseRemoteConfig, and 2 builds an ErrorLogger from
 * the context and an AccountManager provider. The first constructor takes the kind from its
 * caller, and the second fixes 2 with the context provider as dependency. Kind 0 recovers the
 * journal from its backup and tries to reopen the existing cache; on a corrupt journal it wipes
 * the directory and starts empty.
 */
package app.di

import android.content.Context
import app.config.ErrorLogger
import app.remoteconfig.RemoteConfigSettingsHelper
import cache.DiskLruCache
import com.alvolio.R
import com.alvolio.util.AccountManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.regex.Pattern

class RemoteConfigProvider : dagger.internal.Factory<Any> {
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

    constructor(
        applicationContextProvider: javax.inject.Provider<*>,
        contentProvider: javax.inject.Provider<*>
    ) {
        kind = 2
        dependency = applicationContextProvider
        module = contentProvider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val context: Context = dependency.get() as Context
                // The cache lives in a fixed subdirectory of the cache directory, which the system
                // may clear, so this path must cope with a missing journal.
                val directory: File = File(context.cacheDir.path, "CustomCacheHelper")
                val legalKeyPattern: Pattern = DiskLruCache.LEGAL_KEY_PATTERN
                val backupFile: File = File(directory, "journal.bkp")
                if (backupFile.exists()) {
                    val journalFile: File = File(directory, "journal")
                    if (journalFile.exists()) {
                        // If both storage file and backup file exist, delete the backup.
                        backupFile.delete()
                    } else {
                        // Storage needs to be rebuilt from the backup file.
                        DiskLruCache.renameTo(backupFile, journalFile, false)
                    }
                }
                // Prefer to pick up where we left off.
                var cache = DiskLruCache(directory)
                // With no journal on disk, the whole reopen block is skipped and a new empty cache
                // is created below.
                val journal: File = cache.journalFile
                if (journal.exists()) {
                    // Any IOException from reading or processing the journal, or from opening the
                    // writer, lands in the catch, which discards the cache instead of failing
                    // get().
                    try {
                        cache.readJournal()
                        cache.processJournal()
                        // The writer appends (true) in US-ASCII, so new records extend the
                        // replayed journal rather than replacing it.
                        cache.journalWriter = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(journal, true),
                                DiskLruCache.US_ASCII
                            )
                        )
                        return cache
                    } catch (journalIsCorrupt: IOException) {
                        println("DiskLruCache $directory is corrupt: ${journalIsCorrupt.message}, removing")
                        cache.close()
                        // Deleting the contents leaves the directory empty, so the cache created
                        // below starts with no entries.
                        DiskLruCache.deleteContents(cache.directory)
                    }
                }
                // Create a new empty cache.
                directory.mkdirs()
                cache = DiskLruCache(directory)
                cache.rebuildJournal()
                cache
            }
            1 -> createRemoteConfig(module as RemoteConfigModule, dependency.get() as RemoteConfigSettingsHelper)
            else -> @Suppress("UNCHECKED_CAST") ErrorLogger((dependency.get() as Context), module as javax.inject.Provider<AccountManager>)
        }
    }

    companion object {

        @JvmStatic
        fun createRemoteConfig(
            @Suppress("UNUSED_PARAMETER") remoteConfigModule: RemoteConfigModule,
            remoteConfigSettings: RemoteConfigSettingsHelper,
        ): FirebaseRemoteConfig {
            // getInstance returns the default app's shared instance, so every call reconfigures
            // the same object.
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // In release builds, a fetch made within this interval of the previous one is served
            // from cached values rather than the server.
            val minimumFetchInterval: Long = if (remoteConfigSettings.isDebug) {
                // Allow immediate retrieval and activation of remote config.
                0L
            } else {
                // Wait at least 4 hours in between fetches.
                14400L
            }
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
                // Wait at most 20 seconds before timing out.
                .setFetchTimeoutInSeconds(20L)
                .build()
            // Both calls return Tasks that are not awaited, so the instance is returned before the
            // settings and defaults are guaranteed to be applied.
            firebaseRemoteConfig.setConfigSettingsAsync(settings)
            // Read the default values from the remote_config_defaults XML resource.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            return firebaseRemoteConfig
        }
    }
}
