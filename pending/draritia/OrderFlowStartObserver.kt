package draritia

import android.content.Intent
import com.alvolio.main.MainActivity
import com.alvolio.navigation.OrderFlowActivity
import events.ShowDeliveryProviders

class OrderFlowStartObserver(
  private val activity: MainActivity,
) : Function1<NavigationEvent, Unit> {
  override fun invoke(navigationEvent: NavigationEvent) {
    with(activity) {
      when (navigationEvent) {
        is NavigationEvent.NavigateToStoreDetails -> {
          // Store details opens OrderFlowActivity with the show-store-details flag, while store
          // search and delivery open it without extras.
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            )
              .putExtra("intent_extra_show_store_details", true),
          )
        }

        is NavigationEvent.NavigateToStoreSearch -> {
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            ),
          )
        }

        is NavigationEvent.NavigateToDelivery -> {
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            ),
          )
        }

        is NavigationEvent.NavigateToGaldeRa -> {
          // Delivery providers are not opened here; a ShowDeliveryProviders event is posted
          // instead.
          EventBus.getDefault().post(ShowDeliveryProviders())
        }
      }

      Unit
    }
  }
}
