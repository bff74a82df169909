/*
 * Picks the marketing customization that applies today from a JSON list in remote config and
 * serves its colours and cached Lottie animations to the UI, with resource colours as fallbacks.
 * loadCustomizationData fills customizationList and customizationData, and every getter reads
 * those two fields. It runs once from init and can be called again to refresh. A customization is
 * only kept if all its colours parse and every animation it names is already in the Lottie cache.
 * deleteExpiredFiles uses the same list to prune that cache through LottieCacheHelper.
 */
package app.customization

import android.graphics.Color
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.alvolio.R
import com.alvolio.customization.CustomizationData
import com.alvolio.util.DateRangeChecker
import com.alvolio.util.ResourceUtil
import java.io.File
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class CustomizationManager(
    private val dateCompareUtil: DateRangeChecker,
    private val cacheHelperDeps: RemoteConfigHelper,
    val utilDeps: ResourceUtil,
    val lottieCacheHelper: LottieCacheHelper
) {
    /**
     * The one active customization, or null when no entry covers today or the chosen entry failed
     * validation; every getter falls back to its default while this is null.
     */
    var customizationData: CustomizationData? = null
    /**
     * Every parsed entry, including ones that have ended or not started yet, and empty when the
     * remote value is missing or unparseable.
     */
    var customizationList: List<CustomizationData> = emptyList()
        private set

    companion object {
        /**
         * Builds a composition synchronously from a cached file, using the file name up to its
         * first dot as the cache key, for example "lottie_cache_abc.json" gives
         * "lottie_cache_abc"; the result's value is null when parsing fails.
         */
        fun loadComposition(file: File?): LottieComposition? {
            return LottieCompositionFactory.fromJsonInputStreamSync(
                file?.inputStream(),
                file?.name?.substring(0, file.name.indexOf('.'))
            ).value
        }
    }

    /**
     * The fields are filled at construction, so the getters see whatever remote config and the
     * cache held at that moment until loadCustomizationData runs again.
     */
    init {
        loadCustomizationData()
    }

    /**
     * Prunes the cache in two passes: first the files of customizations whose end date has passed,
     * then any file that no listed customization refers to.
     */
    fun deleteExpiredFiles() {
        customizationList.forEach { customizationData ->
            val endDate = customizationData.endDate
            val now = LocalDate.now()
            // An end date that does not parse skips that entry, so its files survive the first
            // pass.
            val endDateTime = try {
                LocalDate.parse(
                    endDate,
                    DateTimeFormat.forPattern("MM/dd/yyy")
                )
            } catch (illegal: IllegalArgumentException) {
                return@forEach
            }
            // The date must be strictly before today, so a customization ending 06/01 still keeps
            // its files on 06/01.
            if (endDateTime.isBefore(now)) {
                lottieCacheHelper.findCacheFile(
                    name = lottieCacheHelper.nonWordRegex.replace(
                        customizationData.homeAnimationUrl,
                        ""
                    )
                )?.delete()
                lottieCacheHelper.findCacheFile(
                    name = lottieCacheHelper.nonWordRegex.replace(
                        customizationData.spinnerAnimationUrl,
                        ""
                    )
                )?.delete()
                lottieCacheHelper.findCacheFile(
                    name = lottieCacheHelper.nonWordRegex.replace(
                        customizationData.splashAnimationUrl,
                        ""
                    )
                )?.delete()
                lottieCacheHelper.findCacheFile(
                    name = lottieCacheHelper.nonWordRegex.replace(
                        customizationData.menuItemAnimationUrl,
                        ""
                    )
                )?.delete()
            }
        }
        // Remove cached files that no customization refers to
        lottieCacheHelper.cacheDirProvider.cacheDir.list()?.forEach { fileName ->
            val shouldNotDelete = customizationList.any {
                // Every list entry counts here, including expired ones, so this pass only removes
                // files whose URL has dropped out of remote config entirely.
                lottieCacheHelper.isCacheFileFor(
                    it.splashAnimationUrl,
                    fileName
                ) || lottieCacheHelper.isCacheFileFor(
                    it.homeAnimationUrl,
                    fileName
                ) || lottieCacheHelper.isCacheFileFor(
                    it.spinnerAnimationUrl,
                    fileName
                ) || lottieCacheHelper.isCacheFileFor(it.menuItemAnimationUrl, fileName)
            }
            // The 13 characters are the length of "lottie_cache_", which findCacheFile adds back;
            // "lottie_cache_abc.json" becomes "abc" and matches the same file again.
            if (!shouldNotDelete) {
                // strip the "lottie_cache_" prefix and the extension
                lottieCacheHelper.findCacheFile(
                    fileName.substring(
                        13,
                        fileName.indexOf('.')
                    )
                )?.delete()
            }
        }
    }

    /**
     * Returns the customization's colour string when one is active and non-empty, otherwise the
     * black resource colour; colours reaching here already passed Color.parseColor in
     * loadCustomizationData.
     */
    fun getSecondaryButtonColor(): String {
        val color = customizationData?.homeSecondaryButtonColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.black)
        } else {
            color
        }
    }

    /**
     * Same fallback rule, defaulting to the orange resource colour.
     */
    fun getBottomSectionColor(): String {
        val color = customizationData?.homeBottomSectionColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.lce_orange)
        } else {
            color
        }
    }

    fun getAnimationBackgroundColor(): String {
        val color = customizationData?.homeAnimationBackgroundColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.lce_orange)
        } else {
            color
        }
    }

    /**
     * Passes the raw URL, since findCacheFile strips non-word characters itself; any failure is
     * logged and treated as no file.
     */
    fun getMenuItemAnimationFile(): File? {
        val url = customizationData?.menuItemAnimationUrl.toStringOrEmpty()
        return try {
            if (hasCustomizationData() && url.isNotEmpty()) {
                lottieCacheHelper.findCacheFile(url)
            } else {
                null
            }
        } catch (ex: Exception) {
            Timber.w(ex)
            null
        }
    }

    /**
     * Defaults to white, while the button text defaults to black below.
     */
    fun getStartOrderButtonColor(): String {
        val color = customizationData?.homeStartOrderButtonColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.white)
        } else {
            color
        }
    }

    fun getStartOrderButtonTextColor(): String {
        val color = customizationData?.homeStartOrderButtonTextColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.black)
        } else {
            color
        }
    }

    fun getTopSectionColor(): String {
        val color = customizationData?.homeTopSectionColor.toStringOrEmpty()
        return if (!hasCustomizationData() || color.isEmpty()) {
            utilDeps.getResourceString(R.color.lce_orange)
        } else {
            color
        }
    }

    /**
     * Reads the list, selects today's entry, then drops it unless its colours and animation files
     * check out.
     */
    fun loadCustomizationData() {
        val firebaseRemoteConfig = cacheHelperDeps.firebaseRemoteConfig
        // A missing key, bad JSON or null parse result all end as an empty list, so
        // customizationData becomes null.
        customizationList = try {
            val listJson =
                firebaseRemoteConfig.getString("marketing_customizations")
            cacheHelperDeps.gson
                .fromJson(listJson, Array<CustomizationData>::class.java)
        } catch (e: Exception) {
            null
        }?.toList() ?: emptyList()

        // The first entry in list order whose range includes today wins, and later overlapping
        // entries are ignored.
        customizationData = customizationList.firstOrNull {
            dateCompareUtil.isTodayInRange(
                dateFrom = it.startDate,
                dateTo = it.endDate
            )
        }

        // Null or empty colours are allowed, but a single unparseable one such as "orange1"
        // rejects the whole customization; "#FF8800" passes.
        customizationData = customizationData?.takeIf {
            val colorsAreValid = listOf(
                it.homeAnimationBackgroundColor,
                it.homeLogoColor,
                it.homeBottomSectionColor,
                it.homeSecondaryButtonColor,
                it.homeTopIconColor,
                it.homeStartOrderButtonColor,
                it.homeStartOrderButtonTextColor,
                it.homeTopSectionColor,
                it.splashBackgroundColor
            ).all { color ->
                if (color.isNullOrEmpty()) return@all true
                var isValid = true
                try {
                    Color.parseColor(color)
                } catch (e: Exception) {
                    isValid = false
                }
                return@all isValid
            }
            if (!colorsAreValid) return@takeIf false
            // if cache is null then disable marketing
            val cacheIsNull = listOf(
                it.splashAnimationUrl,
                it.homeAnimationUrl,
                it.spinnerAnimationUrl,
                it.menuItemAnimationUrl
            ).any { url ->
                if (url.isNullOrEmpty()) return@any false
                // An animation counts as missing when no cache file matches or the file no longer
                // exists, and empty URLs are skipped.
                lottieCacheHelper.findCacheFile(
                    name = lottieCacheHelper.nonWordRegex.replace(
                        url,
                        ""
                    )
                )?.exists()?.not() ?: true
            }
            // The customization stays active only if none of its named animations is missing from
            // the cache.
            !cacheIsNull
        }

        if (customizationData == null) {
            Timber.tag("Customization").d("customizationData is Null in Init")
        }
    }

    fun hasCustomizationData(): Boolean {
        return customizationData != null
    }

    /**
     * The configured codes are a comma-separated list compared case-insensitively after trimming;
     * "Pizza, BURGER" with itemCode "burger" matches.
     */
    fun isMenuItemAnimated(itemCode: String): Boolean {
        val menuItemsToAnimate = try {
            val items = customizationData?.menuItemsToAnimate?.lowercase().toStringOrEmpty()
            if (items.isNotEmpty()) {
                items.split(",").map {
                    it.trim()
                }
            } else {
                listOf()
            }
        } catch (ex: Exception) {
            listOf<String>()
        }
        // A matching code still needs an active customization and a cached menu item animation
        // file.
        return menuItemsToAnimate.contains(itemCode.lowercase()) &&
                hasCustomizationData() && getMenuItemAnimationFile() != null
    }

    /**
     * True when every home colour has no hue (greys, black and white), so icons shown on the
     * home screen use their black-and-white variant. The default colours are orange, so it is
     * false without a customization.
     */
    fun isMonochromeTheme(): Boolean =
        listOf(
            getTopSectionColor(), getBottomSectionColor(), getStartOrderButtonColor(),
            getStartOrderButtonTextColor(), getSecondaryButtonColor()
        ).all {
            // For example "#808080" has red, green and blue all 128, so it counts as hueless,
            // while "#FF8800" does not.
            val color = Color.parseColor(it)
            Color.red(color) == Color.green(color) && Color.green(color) == Color.blue(color)
        }
}
