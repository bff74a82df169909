package app.factory

import android.content.Context
import android.os.Build
import com.alvolio.R
import logging.Logger

/**
 * The app store this build was installed from, read from the package manager's installer record,
 * and the store-related steps the screens report to it (update prompts, store redirects, features
 * shown). The detected store is kept until [clearCache]; [reload], [refresh] and [initialize] read
 * it again.
 */
class AppMarketplace(private val context: Context) {

    /** A store, with the value sent as the analytics user property. */
    enum class Marketplace(val installerPackage: String?, val paramValue: String) {
        GOOGLE_PLAY("com.android.vending", "google_play"),
        HUAWEI("com.huawei.appmarket", "huawei_app_gallery"),
        AMAZON("com.amazon.venezia", "amazon_appstore"),
        SAMSUNG("com.sec.android.app.samsungapps", "samsung_galaxy_store"),
        UNKNOWN(null, "unknown"),
    }

    private var marketplace: Marketplace? = null

    /** Set once the remote config turns App Check on. */
    var isAppCheckEnabled: Boolean = false
        private set

    /** Text of the force-update dialog's button, naming the store. */
    val updateButtonText: String
        get() = context.getString(R.string.version_check_positive)

    fun getMarketplace(): Marketplace = marketplace ?: detect().also { marketplace = it }

    fun clearCache() {
        marketplace = null
    }

    fun reload() {
        marketplace = detect()
    }

    fun refresh() = reload()

    fun initialize() {
        getMarketplace()
    }

    fun enableAppCheck() {
        isAppCheckEnabled = true
    }

    fun onUpdateSelected() = report("update selected")
    fun onStoreRedirect() = report("store app redirect")
    fun onWebStoreRedirect() = report("store web redirect")
    fun onLocationEnabled() = report("location enabled")
    fun onLocationSearchAvailable() = report("location search available")
    fun onLocationPromptShown() = report("location prompt shown")
    fun onJobsShown() = report("jobs shown")
    fun onGooglePayAvailable() = report("Google Pay available")

    private fun report(step: String) {
        Logger.tag("Marketplace").log("%s: %s", getMarketplace().paramValue, step)
    }

    private fun detect(): Marketplace {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
        return Marketplace.values().firstOrNull { it.installerPackage != null && it.installerPackage == installer }
            ?: Marketplace.UNKNOWN
    }
}
