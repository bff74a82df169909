/*
 * Holds the delivery provider list and three one-shot event streams: close, done and URL. The last
 * four properties re-expose the same MutableLiveData objects under the names the layout binding
 * uses. An event the layout posts through them therefore reaches the fragment's observers of the
 * read-only streams.
 */
package app.galdera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.delivery.deliveryoptions.DeliveryProvider
import com.alvolio.util.ConsumableEvent

class GaldeRaViewModel (firebaseRemoteConfigHelper: RemoteConfigHelper) : ViewModel() {

  /* === Properties === */

  var galdeRa: List<DeliveryProvider>? = null
  /**
   * Exposed so the fragment can read the provider options before assigning galdeRa.
   */
  val remoteConfigHelper = firebaseRemoteConfigHelper

  /* === Events === */

  private val _closeFragmentEvent = MutableLiveData<ConsumableEvent<Boolean>>()
  val closeFragmentData: LiveData<ConsumableEvent<Boolean>>
    get() = _closeFragmentEvent

  private val _doneEvent = MutableLiveData<ConsumableEvent<Boolean>>()
  val doneData: LiveData<ConsumableEvent<Boolean>>
    get() = _doneEvent

  private val _urlEvent = MutableLiveData<ConsumableEvent<String>>()
  val urlData: LiveData<ConsumableEvent<String>>
    get() = _urlEvent

  /* === The names the delivery options binding uses === */

  val providerList: List<DeliveryProvider>
    get() = galdeRa.orEmpty()

  /**
   * This is the same object as _urlEvent, so a URL set here is delivered to urlData observers.
   */
  val providerUrlEvent: MutableLiveData<ConsumableEvent<String>>
    get() = _urlEvent

  val doneEvent: MutableLiveData<ConsumableEvent<Boolean>>
    get() = _doneEvent

  val closeEvent: MutableLiveData<ConsumableEvent<Boolean>>
    get() = _closeFragmentEvent
}
