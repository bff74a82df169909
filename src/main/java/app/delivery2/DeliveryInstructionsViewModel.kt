/*
 * Holds the delivery address being edited on the delivery instructions sheet and reports the
 * sheet's outcome as one-shot events in deliveryResults. Text watchers write the unit and
 * instructions into deliveryAddress. saveInstructions marks the address shown, stores it through
 * the session manager's shared-preferences helper, and posts the save event. The read-only
 * properties near the end expose existing members under other names.
 */
package app.delivery2

import analytics.FirebaseAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import app.base.DataLoadViewModel
import app.config.SpannableFormatter
import app.delivery.CoroutinesDispatcherProvider
import app.delivery.CustomerSessionManager
import app.device.DeviceInfoProvider
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.delivery.DeliveryEvent
import com.alvolio.util.AccountManager
import com.alvolio.util.AddressFormatter
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.DeliveryAddress

class DeliveryInstructionsViewModel constructor(
    val appRepository: CustomerSessionManager,
    private val resourceUtil: ResourceUtil,
    private val accountUtil: AccountManager,
    private val stringUtilWrapper: SpannableFormatter,
    val addressUtil: AddressFormatter,
    val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    val orderRepository: OrderRepository,
    deviceHelper: DeviceInfoProvider,
    remoteConfigHelper: RemoteConfigHelper,
    dispatcherProvider: CoroutinesDispatcherProvider,
) : DataLoadViewModel(
  dispatcherProvider, deviceHelper, remoteConfigHelper
) {

  private val _deliveryResults: MutableLiveData<ConsumableEvent<DeliveryEvent>> = MutableLiveData()
  /**
   * Same object as the private field, so outside code such as the back-key listener can post
   * events into it.
   */
  val deliveryResults: MutableLiveData<ConsumableEvent<DeliveryEvent>> = _deliveryResults


  private val _deliveryAddress: MutableLiveData<DeliveryAddress> = MutableLiveData()
  var deliveryAddress: DeliveryAddress? = null

  val unitNumberFocusedColor = MutableLiveData("")

  var fromCheckout = false

  fun saveInstructions() {
    deliveryAddress?.setHasBeenShown(true)
    // A null unit becomes an empty string before the address is stored.
    if (deliveryAddress?.unit == null) {
      deliveryAddress?.unit = ""
    }
    // With no address nothing is written, yet the save event below is still posted.
    deliveryAddress?.run {
      val addressCache = appRepository.currentDeliveryAddressHelper
      addressCache.sharedPreferencesHelper.writeObject(this, addressCache.getCurrentDeliveryAddressKey())
    }
    // Posted with setValue, so this must be called on the main thread.
    _deliveryResults.value = ConsumableEvent(DeliveryEvent.OnSaveDeliveryInstructions)
  }

  // The names the delivery details binding gives the members above.
  val resourceProvider get() = resourceUtil
  val stringUtils get() = stringUtilWrapper
  val deliveryRepository get() = appRepository
  val navigationEvent get() = deliveryResults
  val isFromCheckout get() = fromCheckout
  val resources get() = resourceUtil
  val analytics get() = firebaseAnalyticsUtil
  val addressRepository get() = appRepository

  fun save() = saveInstructions()
}
