/*
 * Holds a priced cart for analytics: its items, store, order path, total, coupon, error and
 * currency. It also turns the items into a pipe-separated list of unit prices.
 */
package analytics

import com.alvolio.util.AppLogger
import com.alvolio.util.CurrencyUtil
import com.alvolio.webservice.json.TotalPriceCartItem
import java.math.RoundingMode
import org.joda.money.Money

class CartPriceSummary {
    val items = ArrayList<TotalPriceCartItem>()
    lateinit var storeId: String
    lateinit var orderPath: String
    var totalAmount: Double = 0.0
    var couponCode: String? = null
    var errorMessage: String? = null
    var currencyCode: String? = null

    fun getItemPrices(): String {
        val itemPriceList = ArrayList<String>()
        try {
            for (item in items) {
                // Unit price: the item's total price divided by its quantity
                val itemPrice = Money.of(CurrencyUtil.getCurrencyUnit(), item.price / item.quantity, RoundingMode.HALF_UP)
                itemPriceList.add(itemPrice.amount.toString())
            }
        } catch (ex: Exception) {
            // Any exception ends the loop, so the result holds only the prices gathered before the
            // failing item.
            AppLogger.logException(ex)
        }

        // With a two-decimal currency, items priced 10.00 for quantity 2 and 3.00 for quantity 1
        // give "5.00|3.00". No items give an empty string.
        return itemPriceList.joinToString("|")
    }
}
