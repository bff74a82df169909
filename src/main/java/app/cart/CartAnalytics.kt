/*
 * Sends cart analytics events. Upsell success and failure both fill the shared
 * OrderAnalyticsParams object with store details. Each upsell call changes the current
 * eventBuilder in place, sends its bundle through logEvent, and then stores what logEvent returns
 * as the next eventBuilder, so later calls start from that object. Add-to-cart builds its own
 * Bundle instead.
 */
package app.cart

import android.os.Bundle
import analytics.FirebaseAnalyticsUtil
import analytics.OrderAnalyticsParams
import app.country.CountryConfig
import app.order.OrderRepository
import app.ui.helpers.orZeroDouble
import com.alvolio.data.Store
import com.alvolio.util.AppLogger
import com.alvolio.webservice.json.MenuItem

class CartAnalytics(
    val session: CartState,
    val upsellService: OrderRepository,
    val eventLogger: FirebaseAnalyticsUtil,
    var eventBuilder: OrderAnalyticsParams,
    val settings: CountryConfig,
    val store: Store
) {
    /** Where the upsell fetch logs a call that failed before it had a status. */
    val logger: logging.Logger get() = logging.Logger

    fun logUpsellSuccess(itemId: String) {
        val params = this.eventBuilder
        params.setStoreNum(this.store.locationNumber.toString())
        params.setIsCloudStore(this.store.isCloudStore())
        // Only the success event sets upsellItemId; the failure event instead sets payAtStore from
        // the cart state's in-store payment flag.
        params.upsellItemId = itemId
        this.eventBuilder = this.eventLogger.logEvent("api_GetUpsell_Success", params.toBundle())
    }

    fun logUpsellFailure() {
        val params = this.eventBuilder
        params.payAtStore = this.session.isInStorePayment.toString()
        params.setIsCloudStore(this.store.isCloudStore())
        params.setStoreNum(this.store.locationNumber.toString())
        this.eventBuilder = this.eventLogger.logEvent("api_GetUpsell_Failure", params.toBundle())
    }

    fun logAddToCart(menuItem: MenuItem, origin: String?, currency: String?) {
        val bundle = Bundle()
        try {
            bundle.putString("item_id", menuItem.menuItemCode)
            bundle.putString("item_name", menuItem.itemName)
            bundle.putString("item_category", menuItem.foodGroup)
            // Quantity is always 1, and value is the item price passed through orZeroDouble.
            bundle.putLong("quantity", 1)
            bundle.putDouble("value", menuItem.price.orZeroDouble())
            bundle.putString("currency", currency)
            bundle.putString("origin", origin)
            this.eventLogger.logAnalyticEvent("add_to_cart", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logException(e)
        }
    }

    // The names the cart footer binding gives the members above.
    var params: OrderAnalyticsParams
        get() = eventBuilder
        set(value) {
            eventBuilder = value
        }
    val cart get() = session
    /**
     * deliveryState is another name for upsellService, not a separate object.
     */
    val deliveryState get() = upsellService
    val analyticsUtil get() = eventLogger
}
