/*
 * Decides whether ordering for a later time is offered. It combines country-keyed remote config
 * flags, chosen by the repository's current order type, with what the store reports about future
 * ordering.
 */
package app.order

import android.view.View
import com.alvolio.data.Store
import app.prefs.PreferenceStore
import app.remoteconfig.RemoteConfigHelper
import app.config.ConfigStub

class ScheduledOrderPolicy(
  val remoteConfigHelper: RemoteConfigHelper,
  var store: Store,
  val orderRepository: OrderRepository,
  val buildConfigWrapper: ConfigStub,
  val sharedPreferencesHelper: PreferenceStore,
) {
  /**
   * Visible only when the flag allows scheduling, the store offers future ordering without it
   * being the only option, and the store is not an express store.
   */
  val futureOrderingVisibility: Int
    get() =
      if (
        isScheduledOrderingAllowed() &&
          !store.isOnlyFutureOrderingAvailable() &&
          store.isFutureOrderingAvailable() &&
          !store.isExpressStore()
      ) {
        View.VISIBLE
      } else {
        View.GONE
      }

  fun isFutureOrderingOnly(): Boolean =
    store.isOnlyFutureOrderingAvailable() && !isScheduledOrderingAllowed()

  /**
   * Any order type other than pickup, including none chosen yet, reads the delivery flag.
   */
  fun isScheduledOrderingAllowed(): Boolean {
    return if (orderRepository.isPickup()) {
      remoteConfigHelper.firebaseRemoteConfig.getBoolean(remoteConfigHelper.getCountryCode() + "_allow_sched_pickup")
    } else {
      remoteConfigHelper.firebaseRemoteConfig.getBoolean(remoteConfigHelper.getCountryCode() + "_allow_sched_delivery")
    }
  }
}
