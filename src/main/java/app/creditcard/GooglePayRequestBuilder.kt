package app.creditcard

import android.content.Context
import app.cart.CartState
import app.config.ConfigStub
import app.config.ErrorLogger
import app.country.CountryConfig
import com.alvolio.data.Store
import com.alvolio.util.AccountManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * The Google Pay requests of checkout: the cards the wallet may offer, and the payment data
 * request whose card is tokenized by the payment gateway (vantiv) on the store's Google Pay page.
 */
class GooglePayRequestBuilder(
    val context: Context,
    val accountHolder: AccountManager,
    val cart: CartState,
    val nameFormatter: NameFormatter,
    private val store: Store,
    private val countryConfig: CountryConfig,
    private val configStub: ConfigStub,
    private val errorLogger: ErrorLogger,
) {
    private fun baseRequest(): JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    /** A new request each time it is read; checkout adds the payment method and the amount. */
    val paymentDataRequest: JSONObject
        get() = baseRequest().put("merchantInfo", JSONObject().put("merchantName", store.storeName))

    /** Cards with a full billing address, on the networks checkout takes. */
    fun getCardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("VISA").put("MASTERCARD"))
                .put("billingAddressRequired", true)
                .put("billingAddressParameters", JSONObject().put("format", "FULL")),
        )

    /** The card method tokenized by the gateway; each request gets a new transaction id. */
    fun getTokenizedCardPaymentMethod(): JSONObject = getCardPaymentMethod().put(
        "tokenizationSpecification",
        JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", "vantiv")
                    .put("vantiv:merchantPayPageId", store.googlePayPageId)
                    .put("vantiv:merchantOrderId", "Unused")
                    .put("vantiv:merchantTransactionId", UUID.randomUUID().toString().replace("-", "").take(25))
                    .put("vantiv:merchantReportGroup", "Mobile"),
            ),
    )

    /** The cart's total, final, in the country's currency. */
    fun getTransactionInfo(): JSONObject = JSONObject()
        .put("totalPrice", String.format(Locale.US, "%.2f", cart.getTotalPriceAmount()))
        .put("totalPriceStatus", "FINAL")
        .put("currencyCode", countryConfig.currencyCode)
        .put("countryCode", countryConfig.isoCountryCode)

    /** Null when the request can't be built; checkout then offers no Google Pay. */
    fun getIsReadyToPayRequest(): JSONObject? = try {
        baseRequest().put("allowedPaymentMethods", JSONArray().put(getCardPaymentMethod()))
    } catch (e: JSONException) {
        errorLogger.recordException(e)
        null
    }
}
