package testsupport

import android.app.Application
import androidx.preference.PreferenceManager
import app.cart.CartState
import app.cart2.CartPriceRepository
import app.checkout.CheckoutRepository
import app.checkout.ConfirmOrderResponse
import app.di.AppModule
import app.di.DataModule
import app.di.ImageModule
import app.di.RemoteConfigModule
import app.di.RetrofitModule
import app.di.ServiceModule
import app.di.ShopModule
import app.injection2.AppComponent
import com.alvolio.cart.cartprice.CartTotalPricesRequest
import com.alvolio.checkout.ConfirmOrderRequest
import com.alvolio.checkout.Factura
import com.alvolio.data.Store
import com.alvolio.webservice.json.Account
import com.alvolio.webservice.json.CreateAccountRequest
import com.alvolio.webservice.json.Delivery
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.StoreInfo
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn

/** The app's own service graph, pointed at the backend stand-in (a new one, or the one a screen test runs) by the environment setting. */
class BackendServices(val backend: BackendStandIn = BackendStandIn.start()) {
    val app: Application = RuntimeEnvironment.getApplication()
    val component: AppComponent

    init {
        // LceApplication loads the signing keys' library and Firebase as it starts.
        System.loadLibrary("lcecrypto")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("selectedEnvironment", "CUSTOM")
            .putString("customEndpointURL", backend.baseUrl())
            .commit()
        component = AppComponent(AppModule(), RemoteConfigModule(), RetrofitModule(), ImageModule(), ServiceModule(), ShopModule(), DataModule(), app)
    }

    val apiCallManager get() = component.apiCallManagerProvider.get()
    val service get() = component.lceMobileServiceProvider.get()
    val headers get() = component.requestHeaderProvider.get()
    val deviceId: String get() = component.deviceInfoProvider.get().getDeviceUuid()

    /** Remote config values as the app reads them (Screens.remoteConfig). */
    fun remoteConfig(values: Map<String, Any>) = Screens.remoteConfig(values)

    /** Store 1101 of the stand-in's data. */
    val store = Store(StoreInfo(franchiseStoreId = 11, locationNumber = 1101))

    /** Prices the cart (CartState) as the cart screen does. */
    fun priceCart() = runBlocking {
        CartPriceRepository(apiCallManager, service)
            .getCartTotalPrices(CartTotalPricesRequest(null, store, CartState, Delivery(), deviceId))!!
    }

    /** Places the priced cart's order as checkout does; the cart's ticket is the priced one. */
    fun placeOrder(account: Account? = null) = runBlocking {
        CheckoutRepository(apiCallManager, service, headers)
            .placeOrder(ConfirmOrderRequest(account, null, CartState, store.franchiseStoreId, store.locationNumber, deviceId = deviceId, factura = Factura()), false)!!
    }

    /** Creates [account] on the stand-in and places a priced pepperoni pizza order for it, as checkout does; the cart is emptied after. */
    fun pizzaOrderPlacedBy(account: Account): ConfirmOrderResponse {
        account.aId = runBlocking { service.createAccount(headers.getRequestHeader(), CreateAccountRequest(account, deviceId)).body()!! }.accountId
        CartState.addItem(MenuItem(menuItemCode = "PEP", itemId = 1, price = 5.0), 0)
        CartState.pendingCount = priceCart().ticketTotalId
        return placeOrder(account).also { CartState.reset() }
    }

    fun stop() {
        backend.stop()
        CartState.reset()
    }
}
