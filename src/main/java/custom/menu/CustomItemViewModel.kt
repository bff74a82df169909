package custom.menu

import analytics.KochavaAnalytics
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.cart.CartAnalytics
import app.cart.CartState
import app.config.ErrorLogger
import app.country.CountryConfig
import app.delivery.CoroutinesDispatcherProvider
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import android.content.SharedPreferences
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.custom.CustomTopping
import com.alvolio.custom.ToppingSelectionManager
import com.alvolio.data.Store
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.ApiResource
import com.alvolio.webservice.json.CustomMenuPriceResponse
import com.alvolio.webservice.json.CustomMenuResponse
import com.alvolio.webservice.json.MenuItem
import com.crashlytics.android.Crashlytics as CrashReporter

class CustomItemViewModel(
  private val cart: CartState,
  val store: Store,
  private val customManager: ToppingSelectionManager,
  val resourceUtil: ResourceUtil,
  private val countryConfig: CountryConfig,
  private val cartAnalytics: CartAnalytics,
  private val customMenuUseCase: CustomMenuUseCase,
  val customMenuAnalytics: CustomMenuAnalytics,
  private val crashlyticsWrapper: ErrorLogger,
  private val kochavaTrackerWrapper: KochavaAnalytics,
  private val sharedPreferencesHelper: PreferenceStore,
  val firebaseRemoteConfigHelper: RemoteConfigHelper,
  val orderRepository: OrderRepository,
  dispatcherProvider: CoroutinesDispatcherProvider,
  deviceHelper: DeviceInfoProvider,
) : DataLoadViewModel(
  dispatcherProvider, deviceHelper, firebaseRemoteConfigHelper
) {
  private val _loading = MutableLiveData<ConsumableEvent<Boolean>>()
  val loading = _loading

  private val _error = MutableLiveData<ConsumableEvent<Boolean>>()
  val error = _error

  private val _crustPopup = MutableLiveData<ConsumableEvent<CrustSelectionPopupItem>>()
  val crustPopup = _crustPopup

  private val _finished = MutableLiveData<ConsumableEvent<Boolean>>()
  val finished = _finished

  private val _customMenu = MutableLiveData<ApiResource<CustomMenuResponse>>()
  val customMenu = _customMenu

  private val _customMenuPrice = MutableLiveData<ApiResource<CustomMenuPriceResponse>>()
  val customMenuPrice = _customMenuPrice

  var selectedMenuItem: MenuItem? = null

  var selectedItems: ArrayList<CustomTopping>? = null

  /**
   * hasSelection becomes true on any setMenuItemSelection call, even with a null item, and nothing
   * here resets it.
   */
  var hasSelection = false

  var selectedIndex = 0

  var selectedItemName = ""

  // The same values under the names the builder's handlers read them by.
  val mStore: Store get() = store
  val mResourceUtil: ResourceUtil get() = resourceUtil
  val mSelectedMenuItem: MenuItem? get() = selectedMenuItem

  /**
   * If toCustomItem returns null, only the error event is posted and no load starts.
   */
  fun startCustomization() {
    val customMenuItem = customManager.toCustomItem()
    if (customMenuItem != null) {
      launchDataLoad {
        _customMenu.value = customMenuUseCase.getCustomMenu(customMenuItem)
      }
    } else {
      _error.value = ConsumableEvent(true)
    }
  }

  /**
   * pendingFlag is set true by setMenuItemSelection only when a non-null menu item is passed.
   */
  fun isCustomEnabled(): Boolean = customManager.pendingFlag

  /**
   * Checks if a popup applies to the crust of the selected item and, if so, shows that
   * message to the user before continuing with customization.
   */
  fun checkCrustPopup() {
    val customItem = customManager.toCustomItem()
    var crustPopupItem: CrustSelectionPopupItem? = null

    if (customItem != null) {
      var crustSelectionPopup: Array<CrustSelectionPopupItem>? = null
      try {
        val json = firebaseRemoteConfigHelper.firebaseRemoteConfig.getString("crust_selection_popup")
        crustSelectionPopup =
          firebaseRemoteConfigHelper.gson.fromJson(json, Array<CrustSelectionPopupItem>::class.java)
      } catch (e: Exception) {
        // a missing or malformed config means no popup
      }

      if (crustSelectionPopup != null) {
        // The loop never breaks, so if several entries match the item code (ignoring case), the
        // last one is used.
        for (popupItem in crustSelectionPopup) {
          if (popupItem.crustId.equals(customItem.menuItemCode, true)) {
            crustPopupItem = popupItem
          }
        }
      }
    }

    // When a popup is posted, startCustomization is not called from here.
    if (crustPopupItem != null) {
      _crustPopup.value = ConsumableEvent(crustPopupItem)
    } else {
      startCustomization()
    }
  }

  /** Logs the message only; unlike reportStoreError no error event is posted. */
  fun logError(message: String?) {
    crashlyticsWrapper.logMessage(message)
  }

  fun reportStoreError(errorMessage: String?) {
    // Send the specific exception and the store id to firebase
    val storeId = store.franchiseStoreId
    CrashReporter.getInstance().core.setCustomKey("StoreId", storeId.toString())
    crashlyticsWrapper.logMessage(errorMessage)
    _error.value = ConsumableEvent(true)
  }

  /**
   * Records the selection, then runs the crust popup check only once the custom image preference
   * is true.
   */
  fun setMenuItemSelection(index: Int, name: String, menuItem: MenuItem?) {
    selectedIndex = index
    selectedItemName = name
    selectedMenuItem = menuItem
    customManager.pendingFlag = menuItem != null
    // The menu is asked for the chosen item's crusts; the loaded menu then sets the crust shown.
    customManager.crust = com.alvolio.custom.Crust(crustMenuItemCode = menuItem?.menuItemCode ?: name)
    hasSelection = true

    // Until that preference reads true, only the throbber is turned on; no crust check or menu
    // load starts.
    if (sharedPreferencesHelper.readBoolean("com.alvolio.custom_image_complete", false)) {
      launchDataLoad {
        checkCrustPopup()
      }
    } else {
      _throbber.value = true
    }
  }

  // What the builder activity reads (appended by the custom-builder part).
  val preferenceHelper: SharedPreferences get() = sharedPreferencesHelper.sharedPreferences

  /** Posts true when toppings of the item are not offered for its crust. */
  private val _showDisabledDialog = MutableLiveData<ConsumableEvent<Boolean>>()
  val showDisabledDialog = _showDisabledDialog

  /** An existing item (from the cart or a favorite) is being edited. */
  fun isEditing(): Boolean = selectedMenuItem != null

  /**
   * The custom images have arrived: the step that setMenuItemSelection held back while they were
   * missing runs now.
   */
  fun loadCustomImages(viewModel: CustomItemViewModel) {
    viewModel.checkCrustPopup()
  }

  // ---- the custom toppings screen's binding reads these names ----

  @JvmField
  var toppingsPopupShown: Boolean = false
  /** Chosen toppings the current crust does not offer; the screen lists them in its popup. */
  @JvmField
  var unavailableToppings: ArrayList<CustomTopping> = ArrayList()
  @JvmField
  val showUnavailableToppingsEvent = MutableLiveData<ConsumableEvent<Boolean>>()
  /** The bottom bar's second button: the builder opens its "more" menu on it (the loading event it follows). */
  @JvmField
  val closeEvent: MutableLiveData<ConsumableEvent<Boolean>> = _loading

  /**
   * Prices the built pizza and puts the priced item in the cart; the published price closes the
   * builder on success.
   */
  fun addToCart() {
    val customItem = customManager.toCustomItem() ?: return
    launchDataLoad {
      val resource = customMenuUseCase.getCustomMenuItemPrice(customItem)
      val response = resource.data
      val pricedItem = response?.menuItems?.firstOrNull()
      if (resource.apiStatus == ApiResource.ApiStatus.SUCCESS && response != null && pricedItem != null) {
        pricedItem.foodGroup = "Custom"
        pricedItem.selectedToppings = customItem.getSelectedToppings()
        cart.addItem(pricedItem, response.customTicketId)
        cartAnalytics.logAddToCart(pricedItem, "Custom Builder", countryConfig.currencyCode)
      }
      _customMenuPrice.value = resource
    }
  }
}
