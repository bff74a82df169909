/*
 * Shows one past order. In onCreateView, if an order was passed in, the fragment fills a new
 * ViewState with the address, order number and payment text, then posts it. ViewStateHandler
 * observes that state and writes it into the order status views. Only the secondary constructor
 * supplies the order, so with the no-argument constructor nothing is observed or filled.
 */
package orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPastOrdersBinding
import app.lifecycle.ScreenTracked
import com.alvolio.R
import com.alvolio.data.Store
import com.alvolio.webservice.json.Order
import orderhistory.PastOrdersViewModel.ViewState

class PastOrdersFragment() : Fragment(), ScreenTracked {
    /**
     * Must be assigned before onCreateView runs. The lazy view model reads it on first access, and
     * an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    internal lateinit var binding: FragmentPastOrdersBinding
    internal var order: Order? = null
    private val viewModelLazy = viewModels<PastOrdersViewModel> { viewModelFactory }

    /**
     * Only this constructor sets the order. A fragment built with the no-argument constructor
     * leaves it null.
     */
    constructor(order: Order) : this() {
        this.order = order
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_orders, container, false)
        binding.viewModel = viewModelLazy.value

        order?.let { it ->
            binding.orderStatus.setOrder(it)
            // The observer is registered before any values are set, so the posted states reach the
            // handler, scoped to the view lifecycle.
            viewModelLazy.value.viewStateObservable.observe(viewLifecycleOwner, ViewStateHandler(this))
            viewModelLazy.value.apply {
                // Each view creation starts from default fields, so flags from an earlier state do
                // not carry over.
                viewState.value = ViewState()
                order = it
                // Delivery orders show the customer's address, pickup orders the store's.
                order.takeIf { it.isDelivery }?.run {
                    // With an empty or null unit, the shorter address format is used. Otherwise
                    // the unit is passed as the second argument.
                    viewState.value?.setLandingBarAddressInBinding = if (delivery?.customer?.address?.unit.isNullOrEmpty()) {
                        resourceUtil.getFormattedString(R.string.delivery_address_block, delivery?.customer?.address?.street, delivery?.customer?.address?.city, delivery?.customer?.address?.state, delivery?.customer?.address?.zipCode)
                    } else {
                        resourceUtil.getFormattedString(R.string.delivery_address_with_unit_block, delivery?.customer?.address?.street, delivery?.customer?.address?.unit, delivery?.customer?.address?.city, delivery?.customer?.address?.state, delivery?.customer?.address?.zipCode)
                    }
                }
                if (!order.isDelivery) {
                    val store = Store(order.storeInfo)
                    viewState.value?.setLandingBarAddressInBinding = store.formattedStoreAddress
                }
                // The same ViewState object is changed in place and posted again. If several posts
                // happen before delivery, LiveData delivers only the latest, and it carries every
                // field set by then.
                viewState.postValue(viewState.value)
                viewState.value?.setCvOrderNumber = order.cvOrderNumber
                viewState.value?.setPaymentMethodsCc = if (order.inStorePayment) {
                    resourceUtil.getContextString(R.string.generic_pay_at_store)
                } else if (!order.paymentDetails.walletType.equals("ZeroDollarOrder", ignoreCase = false) && order.totalPrice != 0.0) {
                    order.paymentDetails.let {
                        resourceUtil.getFormattedString(R.string.payment_card_details, it.cardNetworkType, it.lastFour)
                    }
                } else {
                    resourceUtil.getContextString(R.string.orders_no_payment_needed)
                }
                // This runs after the payment text was formatted. So it only affects later readers
                // of the order's payment details.
                if (order.paymentDetails.walletType.equals("GooglePay", ignoreCase = false)) {
                    order.paymentDetails.cardNetworkType = "GPAY"
                }
                viewState.postValue(viewState.value)
                // These flags tell ViewStateHandler to attach the address helper and to build the
                // items list.
                viewState.value?.setupOrderDetailsHandler = true
                viewState.value?.setupAdapter = true
                viewState.postValue(viewState.value)
            }
        }

        return binding.root
    }
}
