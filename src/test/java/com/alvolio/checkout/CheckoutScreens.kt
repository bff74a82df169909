package com.alvolio.checkout

import android.content.Intent
import android.os.Looper
import app.cart.CartState
import app.injection3.PaymentTokenRepository
import com.alvolio.tokenization.common.RegisterTokenRequest
import com.alvolio.webservice.json.BillToAddress
import com.alvolio.webservice.json.CreateAccountRequest
import kotlinx.coroutines.runBlocking
import testsupport.BackendServices
import app.delivery.StoreDataHelper
import com.alvolio.data.Store
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.StoreInfo
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.test.platform.app.InstrumentationRegistry
import com.alvolio.LceApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import testsupport.Screens
import java.time.Duration

/** What the cart and checkout tests share: the app on the backend stand-in, past the start. */
object CheckoutScreens {
    lateinit var backend: BackendStandIn

    fun start(): LceApplication {
        backend = Screens.pastStart()
        return RuntimeEnvironment.getApplication() as LceApplication
    }

    /** Checkout as the cart opens it for a signed-in customer of store 1101 with a pizza in the cart, paying in store. */
    fun openCheckout(app: LceApplication): CheckoutActivity = checkoutController(app).get()

    fun checkoutController(app: LceApplication, inStorePayment: Boolean = true, store: Store = Store(StoreInfo(franchiseStoreId = 11, locationNumber = 1101))): ActivityController<CheckoutActivity> {
        remoteConfig(mapOf("us_max_in_store_payment_value" to 100))
        app.accountUtil.account = Account(aId = 7, active = 1, emailAddress = "ann@example.com", firstName = "Ann", lastName = "Lee", phoneNumber = "3135550100")
        StoreDataHelper.currentStore = store
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0)
        CartState.isInStorePayment = inStorePayment
        // As a finger leaves a phone's window: in touch mode, where a button that turns enabled takes no focus (nor scrolls checkout to it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(app, CheckoutActivity::class.java)).setup()
        settle()
        return controller
    }

    /** Store [number] as the stand-in sends it (its features and service methods), as a store search leaves it chosen. */
    fun storeAsSent(number: Int, services: BackendServices = BackendServices(backend)): Store = services.run {
        Store(runBlocking { service.getStoreByLocationNumber(headers.getRequestHeader(), number) }.body()!!.storeInfo)
    }

    /** The pickup types checkout offers to choose from, by their names. */
    fun pickupTypes(activity: CheckoutActivity): List<String> =
        views(activity.binding.tipGroup).filterIsInstance<android.widget.RadioButton>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Checkout paying by card, as the cart opens it, for the customer (ann@example.com) whose account on the stand-in
     * holds saved cards ending in [lastFours], with [pizzas] pizzas in the cart and [config] over the remote config (at [store] as the stand-in sends it).
     * [use] runs on it; then the cart, the store and the servers are left as the tests that follow need them.
     */
    fun <T> savedCardCheckout(vararg lastFours: String, pizzas: Int = 1, config: Map<String, Any> = emptyMap(), store: Int? = null, use: (CheckoutActivity) -> T): T {
        val app = start()
        val services = BackendServices()
        try {
            runBlocking {
                val account = Account(emailAddress = "ann@example.com", password = "Pizza2026", firstName = "Ann", lastName = "Lee")
                services.service.createAccount(services.headers.getRequestHeader(), CreateAccountRequest(account, services.deviceId))
                for (lastFour in lastFours) PaymentTokenRepository(services.apiCallManager, services.headers, services.service).registerPaymentToken(RegisterTokenRequest(
                    litleToken = "tok$lastFour", saveCard = true, lastCC = lastFour, creditCardName = "Ann Lee", creditCardExpirationDate = "1230",
                    creditCardType = "VI", billToAddress = BillToAddress(name = "Ann Lee", zipCode = "48226"), accountEmail = "ann@example.com",
                    password = "Pizza2026", franchiseStoreId = 11, litleFirstSix = "411111", deviceIdentifier = services.deviceId), false)!!
            }
            repeat(pizzas - 1) { CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.55, itemName = "Pepperoni Pizza"), 0) }
            remoteConfig(config)
            val chosen = store?.let { storeAsSent(it, services) } ?: Store(StoreInfo(franchiseStoreId = 11, locationNumber = 1101))
            return use(checkoutController(app, inStorePayment = false, chosen).get())
        } finally {
            clear()
            services.stop()
            backend.stop()
        }
    }

    /** Leaves the shared cart and store as a new run finds them, for the tests that follow in this JVM. */
    fun clear() {
        CartState.reset()
        StoreDataHelper.currentStore = null
    }

    /** Values the remote config server would send (Screens.remoteConfig). */
    fun remoteConfig(values: Map<String, Any>) = Screens.remoteConfig(values)

    fun settle() = Screens.settle(8)

    fun views(v: View): List<View> = Screens.views(v)
}
