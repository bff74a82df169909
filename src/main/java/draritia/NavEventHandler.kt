/*
 * Handles a navigation event from the service type bottom sheet. Store details opens
 * OrderFlowActivity with the show-store-details extra and may finish the host activity. Store
 * search and delivery open OrderFlowActivity with no extras, and NavigateToGaldeRa posts a
 * ShowDeliveryProvidersEvent on the default EventBus.
 */
package draritia

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import com.alvolio.navigation.OrderFlowActivity
import events.ShowDeliveryProvidersEvent

class NavEventHandler(val fragment: ServiceTypeBottomSheet) :
    (MainNavigationEvent) -> Unit {
    override fun invoke(event: MainNavigationEvent) {
        if (event is MainNavigationEvent.NavigateToStoreDetails) {
            fragment.startActivity(
                Intent(fragment.activity, OrderFlowActivity::class.java)
                    .putExtra("intent_extra_show_store_details", true)
            )
            // After opening store details, this activity is finished unless it is the task's
            // root.
            if (!fragment.requireActivity().isTaskRoot) {
                fragment.requireActivity().finish()
            }
        } else if (event is MainNavigationEvent.NavigateToStoreSearch)
            fragment.startActivity(Intent(fragment.activity, OrderFlowActivity::class.java))
        else if (event is MainNavigationEvent.NavigateToDelivery)
            fragment.startActivity(Intent(fragment.activity, OrderFlowActivity::class.java))
        else if (event is MainNavigationEvent.NavigateToGaldeRa)
            EventBus.getDefault().post(ShowDeliveryProvidersEvent())

        // The sheet is dismissed after every event, including any event type that matches no
        // branch.
        fragment.dismiss()
    }
}
