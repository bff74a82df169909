/*
 * Assembles request bodies for a 3DS card payment flow from the cart, the store, the account and
 * the stored session id. generateJWTRequest builds the JWT request.
 * getOrderValidationOrProcess3DSPaymentRequest combines an order summary with payment, customer
 * and optional delivery sections built by the private helpers. The account and device id are read
 * once, when the builder is created, while cart, store and session values are read on every call,
 * so an existing builder does not see a later change of account.
 */
package app.melnolio

import app.cart.CartState
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.prefs.PreferenceStore
import app.ui.helpers.toStringOrEmpty
import com.alvolio.checkout.Factura
import com.alvolio.checkout.cardinal3DS.GenerateJWTRequest
import com.alvolio.checkout.cardinal3DS.OrderValidationBillToAddress
import com.alvolio.checkout.cardinal3DS.OrderValidationCustomer
import com.alvolio.checkout.cardinal3DS.OrderValidationDelivery
import com.alvolio.checkout.cardinal3DS.OrderValidationPayment
import com.alvolio.checkout.cardinal3DS.OrderValidationRequest
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.AccountAgreementItem
import com.alvolio.webservice.json.DeliveryCustomer
import com.alvolio.webservice.json.PaymentToken

class Cardinal3DSRequestBuilder(
    private val cart: CartState,
    private val store: Store,
    private val appRepository: CustomerSessionManager,
    private val sharedPreferencesHelper: PreferenceStore,
    accountUtil: AccountManager,
    deviceHelper: DeviceInfoProvider
) {

    /**
     * Captured once at construction; when it is null, every account-derived field below falls back
     * to an empty string, false or 0.
     */
    private val account: Account? = accountUtil.account
    private val deviceId: String = deviceHelper.deviceUuid

    /**
     * With a null account, this yields an empty name and phone, no marketing opt-in, customer id 0
     * and all three agreements set to false.
     */
    private fun getOrderValidationCustomer(): OrderValidationCustomer {
        val phone: String =
            toStringOrEmpty(account?.phoneNumber)
        val hasMarketingOptIn: Boolean = account?.hasMarketingOptIn ?: false
        val firstName: String =
            toStringOrEmpty(account?.firstName)
        val lastName: String =
            toStringOrEmpty(account?.lastName)
        val customerId = account?.aId ?: 0

        val hasPhysicalLimitation = account?.hasPhysicalLimitation ?: false
        val isBlind = account?.isBlind ?: false
        val hasReachRestriction = account?.hasReachRestriction ?: false
        // The list always holds these three entries in this order.
        val agreements: ArrayList<AccountAgreementItem> = arrayListOf(
            AccountAgreementItem(
                "PhysicalLimitation", hasPhysicalLimitation
            ),
            AccountAgreementItem(
                "Blind", isBlind
            ),
            AccountAgreementItem(
                "ReachRestriction", hasReachRestriction
            )
        )

        return OrderValidationCustomer(
            phone, hasMarketingOptIn, firstName, lastName, agreements, customerId
        )
    }

    /**
     * Returns null unless the cart's order mode is 4 and a current delivery customer exists; for
     * example, mode 4 with no delivery customer still gives null.
     */
    private fun getOrderValidationDelivery(): OrderValidationDelivery? {
        val serviceMethod: Int = cart.orderMode
        var deliveryRequest: OrderValidationDelivery? = null

        // Service method 4 is delivery.
        if (serviceMethod == 4) {
            val deliveryCustomer: DeliveryCustomer? = appRepository.getCurrentDeliveryCustomer()
            if (deliveryCustomer != null) {
                deliveryRequest = OrderValidationDelivery(deliveryCustomer)
            }
        }

        return deliveryRequest
    }

    /**
     * Builds the payment section from the stored card token and the entered CVC; a null token
     * leaves every card and billing field empty, while the billing email and phone come from the
     * account instead.
     */
    private fun getOrderValidationPayment(
        token: PaymentToken?,
        cvc: String?,
        threeDSTransactionId: String?,
        threeDSCavv: String?
    ): OrderValidationPayment {
        // 3DS data is attached only when a transaction id is present; the CAVV inside it may still
        // be null.
        val threeDsData = if (threeDSTransactionId != null) {
            ThreeDsData(
                threeDSTransactionId, threeDSCavv
            )
        } else {
            null
        }

        val nameOnCard: String =
            toStringOrEmpty(token?.nameOnCard)
        val expirationDate: String =
            toStringOrEmpty(token?.expirationDate)
        val cvv: String = toStringOrEmpty(cvc)

        val billToAddress = OrderValidationBillToAddress(
            toStringOrEmpty(token?.billingAddress1),
            toStringOrEmpty(token?.city),
            toStringOrEmpty(token?.state),
            toStringOrEmpty(token?.zipCode),
            toStringOrEmpty(account?.emailAddress),
            toStringOrEmpty(account?.phoneNumber),
        )

        val lastFour: String = toStringOrEmpty(token?.lastFour)

        val firstSix: String = toStringOrEmpty(token?.firstSix)

        val creditCardType: String =
            toStringOrEmpty(token?.cardNetworkType)

        // The payment type comes from the cart, not from the token, and is sent again at the top
        // level of the validation request.
        val paymentType: String = cart.paymentType

        val cardholderFirstName: String =
            toStringOrEmpty(token?.cardholderFirstName)
        val cardholderLastName: String =
            toStringOrEmpty(token?.cardholderLastName)

        val paymentToken: String =
            toStringOrEmpty(token?.paymentToken)

        // The first constructor parameter keeps its default.
        return OrderValidationPayment(
            nameOnCard = nameOnCard,
            expirationDate = expirationDate,
            cvv = cvv,
            billToAddress = billToAddress,
            lastFour = lastFour,
            firstSix = firstSix,
            creditCardType = creditCardType,
            paymentType = paymentType,
            cardholderFirstName = cardholderFirstName,
            cardholderLastName = cardholderLastName,
            paymentToken = paymentToken,
            threeDsData = threeDsData
        )
    }

    /**
     * Unlike the validation order, this order leaves the service method null; the session id is
     * read with an empty string as its default.
     */
    fun generateJWTRequest(): GenerateJWTRequest {
        val order = Cardinal3DSOrder(
            ticketTotalId = cart.pendingCount, totalAmount = cart.serviceFeeAmount
        )
        val emailAddress: String? = account?.emailAddress
        val password: String? = account?.password
        val webSessionId: String =
            sharedPreferencesHelper.readString("session_id", "")
        return GenerateJWTRequest(
            order,
            emailAddress,
            password,
            store.franchiseStoreId,
            store.locationNumber,
            webSessionId,
            deviceId
        )
    }

    /**
     * The 3DS arguments default to null, so a call without them produces a payment section with no
     * 3DS data.
     */
    fun getOrderValidationOrProcess3DSPaymentRequest(
        cvc: String? = null,
        threeDSTransactionId: String? = null,
        threeDSCavv: String? = null,
        token: PaymentToken?,
        factura: Factura,
        deviceRegistrationId: String,
        appId: String
    ): OrderValidationRequest {
        // Same fields as the JWT order, plus the cart's order mode as the service method.
        val order = Cardinal3DSOrder(
            ticketTotalId = cart.pendingCount,
            totalAmount = cart.serviceFeeAmount,
            serviceMethod = cart.orderMode
        )

        val payment = getOrderValidationPayment(
            token,
            cvc,
            threeDSTransactionId,
            threeDSCavv
        )
        val customer = getOrderValidationCustomer()
        // Null for non-delivery orders; it is passed through unchanged.
        val delivery = getOrderValidationDelivery()
        val webSessionId: String =
            sharedPreferencesHelper.readString("session_id", "")
        val emailAddress: String? = account?.emailAddress
        val locationNumber = store.locationNumber

        // The arguments are positional, so their order must match the OrderValidationRequest
        // constructor.
        return OrderValidationRequest(
            order,
            payment,
            customer,
            delivery,
            factura,
            deviceRegistrationId,
            webSessionId,
            emailAddress,
            locationNumber,
            deviceId,
            appId,
            cart.paymentType
        )
    }
}
