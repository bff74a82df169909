/*
 * Turns each MainNavigationEvent into a launch of OrderFlowActivity. For NavigateToGaldeRa, it
 * instead posts a ShowDeliveryProvidersEvent on the default EventBus.
 */
package draritia

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import com.alvolio.main.MainActivity
import com.alvolio.navigation.OrderFlowActivity
import events.ShowDeliveryProvidersEvent

class OrderFlowStartObserver(
  private val activity: MainActivity,
) : Function1<MainNavigationEvent, Unit> {
  override fun invoke(navigationEvent: MainNavigationEvent) {
    with(activity) {
      when (navigationEvent) {
        is MainNavigationEvent.NavigateToStoreDetails -> {
          // Only this branch adds the store-details extra. Store search and delivery start an
          // identical bare intent, so OrderFlowActivity cannot tell them apart from the intent
          // alone.
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            )
              .putExtra("intent_extra_show_store_details", true),
          )
        }

        is MainNavigationEvent.NavigateToStoreSearch -> {
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            ),
          )
        }

        is MainNavigationEvent.NavigateToDelivery -> {
          startActivity(
            Intent(
              activity,
              OrderFlowActivity::class.java,
            ),
          )
        }

        is MainNavigationEvent.NavigateToGaldeRa -> {
          // No activity is started here. The subscribers of the default bus react to the event.
          EventBus.getDefault().post(ShowDeliveryProvidersEvent())
        }
      }

      Unit
    }
  }
}
