package draritia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order.OrderRepository
import app.remoteconfig.RemoteConfigHelper
import com.alvolio.util.ConsumableEvent
import app.order.OrderType
import com.alvolio.common.OrderStep

/**
 * Chooses the order type (pickup, delivery or a delivery partner) for home, the service-type sheet
 * and the screens that start an order, and tells them where the order flow begins.
 */
class StoreSelectionViewModel(
    val orderRepository: OrderRepository,
    private val firebaseRemoteConfigHelper: RemoteConfigHelper,
) : ViewModel() {

    private val mutableStoreStateView = MutableLiveData<ConsumableEvent<MainNavigationEvent>>()
    val storeStateView: LiveData<ConsumableEvent<MainNavigationEvent>> = mutableStoreStateView

    private val mutableFindStoreState = MutableLiveData<ConsumableEvent<Int>>()
    val findStoreState: LiveData<ConsumableEvent<Int>> = mutableFindStoreState

    val addToCartResult = MutableLiveData<ConsumableEvent<String>>()

    /**
     * A new order flow starts from the beginning step.
     */
    fun setupViewModel() {
        orderRepository.updateOrderStep(OrderStep.BEGINNING)
    }

    /**
     * Pickup goes to the store kept from the last order when there is one, otherwise to the store
     * search.
     */
    fun selectPickup() {
        orderRepository.reset()
        orderRepository.orderType = OrderType.PICKUP
        mutableStoreStateView.value = ConsumableEvent(
            if (orderRepository.storeNumber.isNullOrEmpty()) MainNavigationEvent.NavigateToStoreSearch
            else MainNavigationEvent.NavigateToStoreDetails
        )
    }

    /**
     * With delivery partners set in the remote config the partner list opens; otherwise the app's
     * own delivery address entry.
     */
    fun selectDelivery() {
        val providers = firebaseRemoteConfigHelper.getDeliveryProviderOptions()?.deliveryRedirectUrlList
        if (!providers.isNullOrEmpty()) {
            mutableStoreStateView.value = ConsumableEvent(MainNavigationEvent.NavigateToGaldeRa)
            return
        }
        orderRepository.reset()
        orderRepository.orderType = OrderType.DELIVERY
        mutableStoreStateView.value = ConsumableEvent(MainNavigationEvent.NavigateToDelivery)
    }

    fun resetOrderMode() {
        orderRepository.reset()
    }
}
