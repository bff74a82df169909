/*
 * Selects which deals to show and turns user actions into navigation and analytics events.
 * displayDeals reads cached deals from DealsRepository and keeps those whose locale equals the
 * current culture code, that have an active date window, and that are not tied to specific store
 * locations. When none remain, it publishes the country deals web URL to open in a browser
 * instead. Date checks parse instants with Joda-Time: an unparseable start counts as not started
 * and an unparseable end as ended, so a malformed window never shows a deal. Taps become deepLink
 * or openBrowser events, and applying a deal also logs an analytics event.
 */
package app.deals

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.config.SpannableFormatter
import app.factory.LocaleManager
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import app.ui.helpers.toStringOrEmpty
import com.alvolio.util.ConsumableEvent
import org.joda.time.Instant
import timber.log.Timber
import java.util.Locale

class DealsViewModel(
    private val dealsRepository: DealsRepository,
    private val localeManager: LocaleManager,
    private val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    private var analyticParamBuilder: OrderAnalyticsParams,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val stringUtilWrapper: SpannableFormatter,
    private val orderRepository: OrderRepository
) : ViewModel() {

    // LiveData for handling deep links
    private val _deepLink = MutableLiveData<ConsumableEvent<String>>()
    val deepLink: LiveData<ConsumableEvent<String>> = _deepLink

    // LiveData for opening external browser
    private val _openBrowser = MutableLiveData<ConsumableEvent<String>>()
    val openBrowser: LiveData<ConsumableEvent<String>> = _openBrowser

    // LiveData to handle deals list
    private val _dealsList = MutableLiveData<ConsumableEvent<ArrayList<DealsPage>>>()
    val dealsList: LiveData<ConsumableEvent<ArrayList<DealsPage>>> = _dealsList

    /**
     * Applies only to US-style locales with no dates list, using the deal's own startDate and
     * endDate as the window. It repeats the locale and dates test, so for any other deal it
     * returns false.
     */
    private fun checkLegacyDateRange(deal: DealsPage?): Boolean {
        // Any locale containing "us" after lowercasing counts, for example "en-us".
        val isUS = deal?.locale?.lowercase().toString().contains("us")
        val noDates = deal?.dates.isNullOrEmpty()
        if (isUS && noDates) {
            deal?.let {
                val startDate: String = it.startDate.toStringOrEmpty()
                val endDate: String = it.endDate.toStringOrEmpty()
                if (isDealStarted(startDate) && !isDealEnded(endDate)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns true as soon as any entry's window is active; a null or empty list, or entries that
     * all fail the check, give false.
     */
    private fun checkStartAndEndDateRange(dealDates: ArrayList<Dates>?): Boolean {
        dealDates?.let { list ->
            list.forEach {
                val startDate: String = it.startDate.toStringOrEmpty()
                val endDate: String = it.endDate.toStringOrEmpty()
                if (isDealStarted(startDate) && !isDealEnded(endDate)) {
                    return true
                }
            }
        }
        return false
    }

    private fun getDeals(): ArrayList<DealsPage>? {
        try {
            val inAppDeals = dealsRepository.getInAppDeals()
            inAppDeals?.let {
                val localeDeals: ArrayList<DealsPage> = ArrayList()
                it.forEach { deal ->
                    val isLocalCodeMatch =
                        deal.locale == LocaleManager.cultureCode.lowercase(Locale.ROOT)
                    if (isLocalCodeMatch && isWithinDateRange(deal) && !isDealForSpecificStores(deal)) {
                        localeDeals.add(deal)
                    }
                }
                // An empty list comes back when deals are cached but none pass; null only when
                // nothing is cached or an error occurs.
                return localeDeals
            }
        } catch (e: Exception) {
            logProblem(e)
        }
        return null
    }

    private fun logProblem(e: Exception) {
        Timber.tag("InAppDeals")
            .e(e)
    }

    private fun sendTapApplyDealEvent(promoCode: String?) {
        try {
            analyticParamBuilder.promoCode = OrderAnalyticsParams.truncate(promoCode)
            val analyticParams = analyticParamBuilder.toBundle()
            firebaseAnalyticsUtil.logAnalyticEvent(
                "tap_DEALS_apply",
                analyticParams
            )
            // A fresh builder replaces the used one so the next event carries no leftover promo
            // code; if logging throws, the old builder is kept.
            analyticParamBuilder = OrderAnalyticsParams()
        } catch (e: Exception) {
            logProblem(e)
        }
    }

    fun clearNavDestination() {
        // Does nothing when there is no coupon info.
        orderRepository.couponInfo?.navDestination = null
    }

    // Function to trigger deals display
    fun displayDeals() {
        try {
            val deals: ArrayList<DealsPage>? = getDeals()
            // Both null and empty fall back to the country deals page in a browser.
            if (deals.isNullOrEmpty()) {
                _openBrowser.value =
                    ConsumableEvent(remoteConfigHelper.getCountryConfigUrls().deals.toStringOrEmpty())
            } else {
                _dealsList.value = ConsumableEvent(deals)
            }
        } catch (e: Exception) {
            logProblem(e)
        }
    }

    @VisibleForTesting
    fun getDealUrlDeeplink(deal: DealsPage): String {
        // Round-trips the deal URL through Uri, so the deep link is the URL as Uri renders it.
        return Uri.parse(deal.dealUrl.toStringOrEmpty()).toStringOrEmpty()
    }

    fun getImageUrl(deal: DealsPage?): Uri? {
        val urlPath = deal?.image?.url
        // Example: an image url of "/img/a.png" with country "US" gives the scheme and host of the
        // deals JSON URL followed by "/us/img/a.png". urlPath is appended without a separator, so
        // it must start with a slash.
        return Uri.parse("${getImageUrlHost()}/${LocaleManager.country.lowercase()}$urlPath")
    }

    @VisibleForTesting
    fun getImageUrlHost(): String {
        val dealJsonUrlAsString: String =
            remoteConfigHelper.getCountryConfigUrls().dealsJsonUrl.toStringOrEmpty()
        var imageHost = ""
        // Without a configured JSON URL the host is empty, and image URIs start directly with the
        // country segment.
        if (dealJsonUrlAsString.isNotEmpty()) {
            val dealJsonUrlAsUri = Uri.parse(dealJsonUrlAsString)
            val scheme = dealJsonUrlAsUri?.scheme.toStringOrEmpty()
            val host = dealJsonUrlAsUri?.host.toStringOrEmpty()
            // Only scheme and host are kept; the port, path and query of the JSON URL are dropped.
            imageHost = scheme.plus("://").plus(host)
        }
        return imageHost
    }

    fun isDealEnded(endDate: String?): Boolean {
        // Defaults to ended, so a missing or unparseable end date hides the deal.
        var isDealHasEnded = true
        try {
            // Deal is expired once its end date is now or earlier.
            val dealEndWithNoTime: Instant = Instant.parse(endDate)
            // An end exactly at the current instant counts as ended; for a window from an hour ago
            // to tomorrow this returns false.
            isDealHasEnded = dealEndWithNoTime.isBeforeNow || dealEndWithNoTime.isEqualNow
        } catch (e: Exception) {
            logProblem(e)
        }
        return isDealHasEnded
    }

    @VisibleForTesting
    fun isDealForSpecificStores(deal: DealsPage?): Boolean {
        try {
            val locations = deal?.locations
            // Any non-empty locations list marks the deal as store-specific, which removes it from
            // the general list.
            return !locations.isNullOrEmpty()
        } catch (e: Exception) {
            logProblem(e)
        }
        return false
    }

    fun isDealStarted(startDate: String?): Boolean {
        try {
            val dealStartWithNoTime: Instant = Instant.parse(startDate)
            // A start at or before now counts as started; a missing or unparseable start falls
            // through to false.
            return dealStartWithNoTime.isBeforeNow || dealStartWithNoTime.isEqualNow
        } catch (e: Exception) {
            logProblem(e)
        }
        return false
    }

    fun isWithinDateRange(deal: DealsPage?): Boolean {
        var isWithinDateRange = false
        try {
            val isUS = deal?.locale?.lowercase().toString().contains("us")
            val noDates = deal?.dates.isNullOrEmpty()
            // A US-style locale with no dates list uses the legacy top-level fields; every other
            // deal needs at least one active entry in dates.
            isWithinDateRange = if (isUS && noDates) {
                checkLegacyDateRange(deal)
            } else {
                checkStartAndEndDateRange(deal?.dates)
            }
        } catch (e: Exception) {
            logProblem(e)
        }
        return isWithinDateRange
    }

    fun launchDealImageLink(link: Link?) {
        try {
            // Only URLs containing "/app/" become in-app deep links; everything else, including a
            // null link, goes to the browser event.
            if (link?.url?.contains("/app/") == true) {
                _deepLink.value = ConsumableEvent(link.url.toStringOrEmpty())
            } else {
                _openBrowser.value = ConsumableEvent(link?.url.toStringOrEmpty())
            }
        } catch (e: Exception) {
            logProblem(e)
        }
    }

    fun onAddPromoButtonClick(deal: DealsPage?) {
        deal?.let {
            try {
                // The analytics event is sent before the deep link is published; a null deal
                // triggers neither.
                sendTapApplyDealEvent(it.promo)
                val dealDeepLink = getDealUrlDeeplink(it)
                _deepLink.value = ConsumableEvent(dealDeepLink)
            } catch (e: Exception) {
                logProblem(e)
            }
        }
    }

    fun sendDealsScreenEvent() {
        firebaseAnalyticsUtil.logEvent("SCR_DEALS")
    }
}
