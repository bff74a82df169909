/*
 * Holds the one cart shared by every screen: its lines, footer and promo rows, money totals,
 * payment choice, service mode and delivery details. addItem, setItemQuantity and the favorite
 * methods change cartItems and keep totalPrice and itemCount in step with each line's price times
 * quantity. They find a line through findItemIndex or indexOfItemCode. Other code reads and writes
 * the fields directly or through the alias properties at the end, and reset returns most of the
 * state to an empty cart.
 */
package app.cart

import com.alvolio.cart.CartItem
import com.alvolio.util.AppLogger
import com.alvolio.util.CurrencyUtil
import com.alvolio.webservice.json.DeliveryAddress
import com.alvolio.webservice.json.DeliveryCustomer
import com.alvolio.webservice.json.FooterItem
import com.alvolio.webservice.json.Item
import com.alvolio.webservice.json.LceDateTime
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.PaymentToken
import com.alvolio.webservice.json.PromiseTimeDetails
import com.alvolio.webservice.json.PromoResponse
import com.alvolio.webservice.json.TotalPriceCartItem
import com.alvolio.webservice.json.isCustomItem
import org.joda.money.Money
import org.joda.time.LocalDateTime

object CartState {

    /**
     * The adapter reads this list directly; reset clears it in place rather than replacing it.
     */
    var cartItems: ArrayList<CartItem> = ArrayList()
    var footerItems: MutableList<FooterItem> = ArrayList()
    var promoItems: MutableList<TotalPriceCartItem> = ArrayList()
    /**
     * A val, so reset empties this same list and deliveryFooterItems always returns it.
     */
    val scheduledItems = arrayListOf<FooterItem>()

    /**
     * Moved only by addItem and setItemQuantity among the methods here; starts at zero in
     * CurrencyUtil's currency unit.
     */
    var totalPrice: Money = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
    var discountAmount: Double = 0.0
    var taxAmount: Money = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
    var tipMoney: Money = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
    var tipAmount: Double = 0.0
    var serviceFeeMoney: Money = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
    var deliveryFee: Double = 0.0
    var itemCount = 0
    var pendingCount = 0
    var lineCount = 0
    var isFirstOrder = false
    var isLoading = false
    var isGooglePay = false
    var isInStorePayment = false
    var isZeroDollarOrder = false
    var isDiscounted = false
    var isPromoApplied = false
    var isSubmitting = false
    var isUpsellShown = false

    var pointsEarned = 0
    var tokenId: String? = null
    var paymentToken: PaymentToken? = null
    var paymentReference: String? = null
    var paymentMethodId: String? = null
    var requestedTime: LocalDateTime? = null
    var scheduledTime: LceDateTime? = null
    var deliveryPromise: PromiseTimeDetails? = null
    var carryoutPromise: PromiseTimeDetails? = null
    /** The promise of the order's own service method: delivery or carryout. */
    val orderPromiseDetails: PromiseTimeDetails? get() = if (orderMode == 4) deliveryPromise else carryoutPromise
    /**
     * Mode 4 is read as delivery by orderPromiseDetails and getListedItemCount; reset sets it back
     * to 1.
     */
    var orderMode = 1
    var storeNote: String? = null
    var customerName: String? = null
    var surcharge = 0.0
    var cashAmount = 0.0
    var isDelivery = false

    var deliveryAddress: DeliveryAddress? = null
    var deliveryCustomer: DeliveryCustomer? = null
    var promoResponse: PromoResponse? = null

    /**
     * Matches on menuItemCode alone, so any line with that code counts, whatever its custom
     * ticket.
     */
    fun containsItem(menuItem: MenuItem): Boolean {
        return cartItems.firstOrNull { it.menuItemCode == menuItem.menuItemCode }?.run { true }
            ?: false
    }

    fun indexOfItemCode(menuItemCode: String): Int {
        return cartItems.indexOfFirst { it.menuItemCode == menuItemCode }
    }

    /**
     * Returns the index of the first line matching menuItem, or -1 when none does; ticketId is
     * read only in the isCustom branch.
     */
    fun findItemIndex(
        menuItem: MenuItem,
        ticketId: Int,
        isCustom: Boolean,
        favorite: Boolean
    ): Int {
        // Custom search: a line with the same itemDescription wins first, and only if none exists
        // is a line with customTicketId equal to ticketId taken.
        if (isCustom) {
            val index = cartItems.indexOfFirst {
                it.menuItem.itemDescription == menuItem.itemDescription
            }
            return if (index >= 0) {
                index
            } else {
                cartItems.indexOfFirst {
                    it.menuItem.customTicketId == ticketId
                }
            }
        }

        // Favorite search: a line must share a favoriteId above 0 and the same itemDescription.
        if (favorite) {
            return cartItems.indexOfFirst {
                it.menuItem.favoriteId == menuItem.favoriteId &&
                        it.menuItem.favoriteId > 0 && it.menuItem.itemDescription == menuItem.itemDescription
            }
        }

        // A customTicketId of 0 never matches because of the > 0 test, so such lines fall through
        // to the description match.
        val index = cartItems.indexOfFirst {
            it.menuItem.customTicketId == menuItem.customTicketId &&
                    it.menuItem.customTicketId > 0
        }
        return if (index >= 0) {
            index
        } else {
            cartItems.indexOfFirst { it.menuItem.itemDescription == menuItem.itemDescription }
        }
    }

    /**
     * Joins the failure messages one per line and trims the result; returns null with no response,
     * no messages, or only blank ones.
     */
    fun getPromoFailureMessage(): String? {
        promoResponse?.let { promoResponse ->
            val messages = StringBuilder()
            promoResponse.failureMessages?.forEach {
                messages.append(it).append("\n")
            }
            if (messages.trim().isNotEmpty()) {
                return messages.trim().toString()
            }
        }
        return null
    }

    fun getTaxAmount(): Double {
        return taxAmount.amount.toDouble()
    }

    /**
     * Counts scheduledItems in mode 4 and footerItems in any other mode.
     */
    fun getListedItemCount(): Int {
        return if (orderMode == 4) {
            scheduledItems.size
        } else footerItems.size
    }

    // The same values read as properties.
    val totalPriceText: String @JvmName("totalPriceTextValue") get() = getTotalPriceText()
    val serviceFeeAmount: Double @JvmName("serviceFeeAmountValue") get() = getServiceFeeAmount()
    val paymentType: String @JvmName("paymentTypeValue") get() = getPaymentType()

    fun getTotalPriceText(): String {
        // Falls back to the literal text when formatMoney returns null.
        return CurrencyUtil.formatMoney(totalPrice) ?: "$0.00"
    }

    fun getTotalPriceAmount(): Double {
        return totalPrice.amount.toDouble()
    }

    /** The cart footer's name for the total above. */
    fun getCartTotal(): Double = getTotalPriceAmount()

    fun getServiceFeeAmount(): Double {
        return serviceFeeMoney.amount.toDouble()
    }

    /**
     * Tests the flags in a fixed order, zero-dollar first, then in-store, Google Pay and a stored
     * token, so the first that is set decides the label; none set gives an empty string.
     */
    fun getPaymentType(): String {
        return if (isZeroDollarOrder) {
            "ZeroDollarOrder"
        } else if (isInStorePayment) {
            "InStorePayment"
        } else if (isGooglePay) {
            "GooglePay"
        } else if (paymentToken != null) {
            "NoPay"
        } else ""
    }

    /**
     * Adds one unit of menuItem, or moves a custom line onto ticketId, keeping totalPrice and
     * itemCount in step.
     */
    fun addItem(menuItem: MenuItem, ticketId: Int) {
        // A ticketId unlike the item's own customTicketId marks a re-ticketed custom item rather
        // than a plain add.
        val newCustomTicket = menuItem.customTicketId != ticketId

        val itemIndex =
            if (menuItem.isCustomItem()) findItemIndex(menuItem, ticketId, newCustomTicket, false)
            else indexOfItemCode(menuItem.menuItemCode)
        var item: CartItem
        // No matching line: the item is appended as a new line.
        if (itemIndex == -1) {
            item = CartItem(menuItem)
            cartItems.add(item)
        } else {
            item = cartItems[itemIndex]
            if (newCustomTicket) {

                val index = cartItems.indexOfFirst {
                    it.menuItem.customTicketId == ticketId
                }
                val quantity: Int
                // Another line already holds the new ticket: its quantity moves onto the matched
                // line, setItemQuantity(0) takes its price times quantity off the totals, and it
                // is removed; any exception there is logged.
                if (index >= 0 && index != itemIndex) {
                    val oldItem = cartItems[index]
                    quantity = oldItem.quantity
                    item.quantity += quantity
                    try {
                        setItemQuantity(0, oldItem)
                        cartItems.remove(oldItem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.logException(e)
                    }
                } else {
                    quantity = item.quantity
                    // No other line holds the ticket: the old price is taken off once per unit and
                    // the line is replaced by a fresh CartItem with the same quantity, e.g. 3
                    // units at 5.00 remove 15.00 and the next step adds back 3 times the new
                    // price.
                    for (i in 0 until quantity) {
                        totalPrice = totalPrice.minus(CurrencyUtil.toMoney(item.price.amount.toDouble()))
                        --itemCount
                    }
                    item = CartItem(menuItem).also { it.quantity = quantity }
                    cartItems[itemIndex] = item
                }
                // Charges the kept line's price for the moved or kept quantity and adds the same
                // count to itemCount.
                totalPrice += CurrencyUtil.toMoney(item.price.amount.toDouble()).multipliedBy(quantity.toLong())
                itemCount += quantity
            } else {
                val itemQuantity = item.quantity
                // Lines are capped at 100 units: at or above the cap the quantity is set to 100
                // and the method returns before the totals change.
                if (itemQuantity >= 100) {
                    item.quantity = 100
                    return
                }
                item.quantity = itemQuantity + 1
            }
        }

        // Only a plain add charges one more unit; the re-ticket paths above settle the totals
        // themselves.
        if (!newCustomTicket) {
            totalPrice += CurrencyUtil.toMoney(item.price.amount.toDouble())
            ++itemCount
        }

    }

    /**
     * Custom items are looked up by description or their own customTicketId and marked orderable;
     * other items match by code. Nothing changes if no line matches.
     */
    fun setFavorite(menuItem: MenuItem) {
        val favoriteIndex: Int

        if (menuItem.isCustomItem()) {
            favoriteIndex = findItemIndex(menuItem, menuItem.customTicketId, false, false)
            menuItem.orderable = true
        } else {
            favoriteIndex = indexOfItemCode(menuItem.menuItemCode)
        }
        if (favoriteIndex > -1) {
            cartItems[favoriteIndex].favorite = true
        }
    }

    fun clearFavorite(menuItem: MenuItem) {
        val favoriteIndex: Int

        if (menuItem.isCustomItem()) {
            // The favorite search uses only a shared positive favoriteId plus description; the
            // favoriteId passed as ticketId is not read in that branch.
            favoriteIndex = findItemIndex(menuItem, menuItem.favoriteId, false, true)
        } else {
            favoriteIndex = indexOfItemCode(menuItem.menuItemCode)
        }
        if (favoriteIndex > -1) {
            cartItems[favoriteIndex].favorite = false
        }
    }

    /**
     * Returns money to zero, flags to false and mode to 1, and clears the lists in place;
     * customerName and isUpsellShown keep their values.
     */
    fun reset() {
        discountAmount = 0.0
        deliveryFee = 0.0
        itemCount = 0
        tipAmount = 0.0
        pendingCount = 0
        lineCount = 0
        pointsEarned = 0
        isFirstOrder = false
        isDiscounted = false
        isPromoApplied = false
        isSubmitting = false
        orderMode = 1
        storeNote = null
        tokenId = null
        paymentToken = null
        paymentMethodId = null
        requestedTime = null
        scheduledTime = null
        carryoutPromise = null
        deliveryPromise = null
        deliveryAddress = null
        deliveryCustomer = null
        promoItems.clear()
        promoResponse = null
        paymentReference = null
        isInStorePayment = false
        isDelivery = false
        isGooglePay = false
        isZeroDollarOrder = false
        totalPrice = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
        serviceFeeMoney = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
        taxAmount = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
        tipMoney = Money.of(CurrencyUtil.getCurrencyUnit(), 0.0)
        surcharge = 0.0
        cashAmount = 0.0
        isLoading = false
        cartItems.clear()
        footerItems.clear()
        scheduledItems.clear()
    }

    /**
     * Moves the totals by the difference only: going from 2 to 5 units at 4.00 adds 12.00 and 3 to
     * itemCount, and a lower quantity subtracts. An unchanged quantity returns early.
     */
    fun setItemQuantity(quantity: Int, cartItem: CartItem) {
        val dif = quantity - cartItem.quantity
        if (dif == 0) {
            return
        }
        cartItem.quantity = quantity
        totalPrice = totalPrice.plus(
            CurrencyUtil.toMoney(cartItem.price.amount.toDouble()).multipliedBy(dif.toLong())
        )
        itemCount += dif
    }

    /**
     * A null list leaves both promises as they are.
     */
    fun setPromiseTimes(promiseTimes: List<PromiseTimeDetails>?) {
        promiseTimes?.forEach {
            // Service method 4 (delivery) is stored as delivery and any other method as carryout.
            // Later entries overwrite earlier ones.
            if (it.serviceMethod == 4) {
                deliveryPromise = it
            } else {
                carryoutPromise = it
            }
        }
    }

    /**
     * One request Item per line in cart order, carrying its id, code, quantity and customTicketId;
     * fetchUpSellItem sends this list.
     */
    fun toItemList(): ArrayList<Item> {
        val cartList = arrayListOf<Item>()
        cartItems.forEach { item ->
            cartList.add(
                Item(item.itemId, item.menuItemCode, item.quantity, item.menuItem.customTicketId)
            )
        }
        return cartList
    }

    // The names the payment options form gives the payment fields above.
    var selectedPaymentToken: PaymentToken?
        get() = paymentToken
        set(value) {
            paymentToken = value
        }
    var isInStorePaymentSelected: Boolean
        get() = isInStorePayment
        set(value) {
            isInStorePayment = value
        }
    var isGooglePayEnabled: Boolean
        get() = isGooglePay
        set(value) {
            isGooglePay = value
        }

    /** The token id kept from the chosen token; dropped when another token is chosen. */
    var cachedTokenData: String?
        get() = tokenId
        set(value) {
            tokenId = value
        }

    // The pricing use case (app.cart2.CartPriceUseCase) writes the server's totals under these
    // names; each is the field that the other screens and the cart cache read.
    var ticketTotalId: Int
        get() = pendingCount
        set(value) { pendingCount = value }
    var taxesMoney: Money
        get() = tipMoney
        set(value) { tipMoney = value }
    var totalPriceMoney: Money
        get() = serviceFeeMoney
        set(value) { serviceFeeMoney = value }
    var itemsPriceMoney: Money
        get() = taxAmount
        set(value) { taxAmount = value }
    var firstPickupTime: Int
        get() = lineCount
        set(value) { lineCount = value }
    var smallOrderFee: Double
        get() = surcharge
        set(value) { surcharge = value }
    var hasPromosAvailableAtLocation: Boolean
        get() = isDelivery
        set(value) { isDelivery = value }
    var promotionApplied: Boolean
        get() = isPromoApplied
        set(value) { isPromoApplied = value }
    /** Footer rows of a delivery order (order mode 4). */
    val deliveryFooterItems: ArrayList<FooterItem> get() = scheduledItems
}
