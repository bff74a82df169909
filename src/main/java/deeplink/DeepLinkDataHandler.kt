package deeplink

import com.alvolio.webservice.json.DeliveryAddress

/**
 * This class stores deep link state data
 */
data class DeepLinkDataHandler @JvmOverloads constructor(
    var isUserSignedIn: Boolean = false,

    /** The user has entered the app from a deep link. */
    var isDeepLinkSession: Boolean = false,

    var orderType: String? = null,

    var orderPath: String? = null,

    var storeId: Int? = null,

    var cartItems: List<Int>? = mutableListOf(),

    var orderTrackerId: String? = null,

    var menuItemType: String? = null,

    var loginId: String? = null,

    var password: String? = null,

    var deliveryAddress: DeliveryAddress? = null,

    /** Used for future orders */
    var futureOrderTime: String? = null,

    var reorder: Boolean = false,

    var crust: String? = null,

    var menuItemCodes: List<String>? = mutableListOf(),

    /** Message to show in a popup */
    var deepLinkMessage: String? = null,

    var navDestination: String? = null
) {
    /** The screen the link names (deals, challenges, create account); home reads it as the page. */
    var page: String?
        get() = navDestination
        set(value) {
            navDestination = value
        }

    /** A store's online ordering link that home opens the store choice for. */
    var mobileOrderUrl: String? = null

    /** Set when the link asks for the menu. */
    var openMenu: Boolean = false

    /** The instructions that come with the link's delivery address. */
    var deliveryInstructions: String?
        get() = deliveryAddress?.instructions
        set(value) {
            deliveryAddress?.instructions = value
        }
}
