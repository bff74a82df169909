/*
 * Derived checks, time parsing and reset for DeepLinkDataHandler. The has properties test whether
 * fields are filled. futureOrderLocalDateTime turns a stored clock time into a date-time for
 * today. reset returns every stored field, including mobileOrderUrl and openMenu, to its
 * constructor default. The function forms wrap the properties for callers that need method calls.
 */
package deeplink

import com.alvolio.webservice.json.LceDateTime
import org.joda.time.LocalDateTime

val DeepLinkDataHandler.futureOrderLocalDateTime: LocalDateTime?
    get() {
        // Expects hour:minute text: "18:30" splits into 18 and 30 and gives today at 18:30:00.000,
        // passed through LceDateTime. Text without a colon, non-numeric parts or out-of-range
        // values throw.
        return futureOrderTime?.let { futureOrderTime ->
            val time = futureOrderTime.split(":")
            LceDateTime(LocalDateTime.now().withTime(time[0].toInt(), time[1].toInt(), 0, 0)).toLocalDateTime()
        }
    }

val DeepLinkDataHandler.hasItems: Boolean
    get() {
        // True if either list has an entry; a null list counts as empty.
        return !cartItems.isNullOrEmpty() || !menuItemCodes.isNullOrEmpty()
    }

val DeepLinkDataHandler.hasFutureOrderTime: Boolean
    get() {
        return !futureOrderTime.isNullOrEmpty()
    }

val DeepLinkDataHandler.hasStoreId: Boolean
    get() {
        return storeId != null
    }

/**
 * The lists go back to new empty lists rather than null, matching the constructor defaults, so
 * hasItems is false after a reset.
 */
fun DeepLinkDataHandler.reset() {
    isDeepLinkSession = false
    orderType = null
    orderPath = null
    storeId = null
    cartItems = mutableListOf()
    orderTrackerId = null
    menuItemType = null
    loginId = null
    password = null
    deliveryAddress = null
    futureOrderTime = null
    reorder = false
    crust = null
    menuItemCodes = mutableListOf()
    deepLinkMessage = null
    navDestination = null
    isUserSignedIn = false
    mobileOrderUrl = null
    openMenu = false
}

fun DeepLinkDataHandler.isCrAccountNotSignedIn(): Boolean {
    // True only for navDestination "cracct" while the user is not signed in; a null destination
    // gives false.
    return navDestination?.let {
        navDestination == "cracct" && !isUserSignedIn
    } ?: false
}

/** A create-account link, acted on only while signed out. */
fun isCreateAccountLink(deepLink: DeepLinkDataHandler): Boolean = deepLink.isCrAccountNotSignedIn()

/** The delivery entry screen's function forms of the two properties above. */
fun DeepLinkDataHandler.hasFutureOrderTime(): Boolean = hasFutureOrderTime

/**
 * The JvmName keeps this function from clashing with the property getter above, which compiles to
 * the same JVM signature.
 */
@JvmName("futureOrderLocalDateTimeOf")
fun DeepLinkDataHandler.getFutureOrderLocalDateTime(): LocalDateTime? = futureOrderLocalDateTime
