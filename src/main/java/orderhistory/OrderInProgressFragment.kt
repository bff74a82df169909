/*
 * Shows an order that is still in progress. The order comes in as a fragment argument and is
 * copied into a shared OrderDetailsViewModel, whose view state is rebuilt on every start to
 * describe payment, delivery or pickup details. onCreateView sets up the layout binding and a
 * scroll listener. onStart attaches observers that turn view-model events into fragment actions,
 * then calls populateView to fill the state. onStart and onStop set and clear a visibility flag in
 * shared preferences, and onStop also detaches the scroll listener.
 */
package orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import app.databinding.FragmentOrderInProgressBinding
import app.lifecycle.ScreenTracked
import app.prefs.PreferenceStore
import com.alvolio.data.Store
import com.alvolio.util.CurrencyUtil
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.Order
import java.lang.ref.WeakReference
import javax.inject.Inject

class OrderInProgressFragment : Fragment(), ScreenTracked {

    @JvmField
    var isRestored: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigation: PreferenceStore

    @Inject
    lateinit var coordinator: AddressMapHelper

    /**
     * Copied into the view model's isInitialized and into both isReorder and deliveryBannerVisible
     * on the binding, so it only takes effect if set before onCreateView.
     */
    @JvmField
    var isReorder: Boolean = false

    /** Set when home's current-order button opens this order's tracking. */
    @JvmField
    var isTracking: Boolean = false
    /**
     * Filled from the arguments in onCreate; onCreateView reads it, so the fragment needs
     * arguments carrying the order or that read throws.
     */
    lateinit var order: Order
    lateinit var binding: FragmentOrderInProgressBinding

    // Held weakly; added in onCreateView and removed again in onStop
    lateinit var orderDetailsLayoutListener: WeakReference<ViewTreeObserver.OnGlobalLayoutListener>
    /**
     * Created lazily from the injected factory, so viewModelFactory must already be injected when
     * onCreateView first touches it.
     */
    val viewModel: OrderDetailsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The !! makes a missing or null "intent_extra_order" entry throw here; with no
            // arguments at all the property simply stays unset.
            order = requireArguments().getParcelable<Order>("intent_extra_order")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The order, store and reorder flag are placed on the view model before the binding below
        // receives that view model.
        viewModel.also {
            it.order = order
            it.isInitialized = isReorder
            it.viewStateLiveData.value?.hidePickupTypeIcon = true
            it.store = Store(order.storeInfo)
        }

        binding = FragmentOrderInProgressBinding.inflate(inflater, container, false).apply {
            isReorder = this@OrderInProgressFragment.isReorder
            deliveryBannerVisible = this@OrderInProgressFragment.isReorder
            viewModel = this@OrderInProgressFragment.viewModel
            orderInProgressCancel.setTextSize(
                35f
            )
        }

        // The weak reference alone does not keep the listener alive; once added, the view tree
        // observer holds it, which is what lets onStop get it back for removal.
        orderDetailsLayoutListener = WeakReference(ScrollToBottomListener(this))
        val vto = binding.nestedScrollView.viewTreeObserver
        vto.addOnGlobalLayoutListener(orderDetailsLayoutListener.get())
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.let {
            // Stays true from here until onStop removes the key.
            it.sharedPreferencesHelper.putBoolean("orderInProgressIsVisible", true)
            // Observers tied to the fragment itself are not dropped by onStop, so earlier ones are
            // removed before a new OrderDetailsBinder is added; otherwise every restart would
            // stack another binder.
            it.viewStateData.removeObservers(this)
            it.viewStateData.observe(this, OrderDetailsBinder(this))
            it.showNoticeData.observe(viewLifecycleOwner, EventObserver(OrderFragmentLauncher(this)))
            it.showErrorData.observe(viewLifecycleOwner, EventObserver(OrderDetailFragmentLauncher(this)))
            it.navigateData.observe(viewLifecycleOwner, EventObserver(OrderSummaryLauncher(this)))
            it.refreshData.observe(viewLifecycleOwner, EventObserver(ShowOrderDetailsFrameAction(this)))
            it.dialogData.observe(viewLifecycleOwner, EventObserver(ShowStoreAddressAction(this)))
            it.loadingData.observe(viewLifecycleOwner, EventObserver(ShowStorePhoneAction(this)))
            // Runs after all observers are attached, so they receive the rebuilt state.
            it.populateView()
        }
    }

    // Resets the view state and fills it from the order
    private fun OrderDetailsViewModel.populateView() {
        // Each call starts from a fresh ViewState; the fields below are then written on that same
        // object without assigning the value again.
        viewStateLiveData.value = OrderDetailsViewModel.ViewState()
        viewStateLiveData.value?.hideGooglePayIcon = true
        // Inside this extension, order resolves to the view model's nullable order, not the
        // fragment's lateinit property.
        if (order != null) {
            // Set fields which require order object not to be null
            viewStateLiveData.value?.bindOrderData = true
            viewStateLiveData.value?.setupAdapter = true

            // Set payment method text
            when {
                // Branches are tried in order: in-store payment first, then a Google Pay wallet,
                // then a zero total, so a Google Pay order totalling 0.0 shows the Google Pay text
                // rather than the no-payment text.
                isInStorePayment() ->
                    viewStateLiveData.value?.displayPaymentMethodsCcText =
                        resourceUtil.getContextString(R.string.generic_pay_at_store)

                order?.paymentDetails?.walletType == "GooglePay" -> {
                    viewStateLiveData.value?.displayPaymentMethodsCcText =
                        resourceUtil.getContextString(R.string.google_pay)
                    viewStateLiveData.value?.showGooglePayIcon = true
                }
                order?.paymentDetails?.walletType == "ZeroDollarOrder" || order?.totalPrice == 0.0 ->
                    viewStateLiveData.value?.displayPaymentMethodsCcText =
                        resourceUtil.getContextString(R.string.ordrip_no_payment_needed)

                else -> {
                    // Any other order shows the card network and last four digits from its payment
                    // details.
                    val paymentDetails = order!!.paymentDetails
                    viewStateLiveData.value?.displayPaymentMethodsCcText =
                        resourceUtil.getFormattedString(
                            R.string.payment_card_details,
                            paymentDetails.cardNetworkType,
                            paymentDetails.lastFour
                        )
                }
            }

            // The delivery support text and the alternate support text are set from the same
            // remote-config flag with opposite values, so one is true and the other false.
            if (isDelivery()) {
                val addressText = order!!.delivery?.customer?.address
                viewStateLiveData.value?.displayPickupTypeIcon = R.drawable.ic_delivery_icon
                viewStateLiveData.value?.displayPickupTypeText =
                    resourceUtil.getContextString(R.string.generic_delivery_icontext)
                viewStateLiveData.value?.displayDeliveryAddressText = addressText
                viewStateLiveData.value?.displayDeliverySupportText =
                    !firebaseRemoteConfigHelper.isAlternateCustomerContactEnabled()
                viewStateLiveData.value?.showAlternateSupportText =
                    firebaseRemoteConfigHelper.isAlternateCustomerContactEnabled()
                firebaseAnalyticsUtil.logEvent("SCR_ORDRIP_DL")
            } else {
                when {
                    // Pickup paid at the store shows the converted and formatted total as an
                    // amount due.
                    isInStorePayment() -> {
                        // Set amount due text
                        val amountDueFormatted = order!!.totalPrice.run {
                            CurrencyUtil.formatMoney(CurrencyUtil.toMoney(this))
                        }
                        viewStateLiveData.value?.displayAmountDueWithValue =
                            resourceUtil.getFormattedString(
                                R.string.confrm_amount_due_android,
                                amountDueFormatted
                            )
                        // Below, the first service method chooses the text: id 2 gives drive-thru
                        // and any other id gives in-store; index 0 is read without an emptiness
                        // check, so an empty list throws here.
                        viewStateLiveData.value?.hidePickupTypeIcon = true

                        // Set pickup type text
                        when (order!!.serviceMethods[0].serviceMethodId) {
                            2 -> setDriveThruState()
                            else -> setInStoreState()
                        }
                    }
                    // A QR-eligible pickup shows the pizza portal icon and text, taking precedence
                    // over the service-method choice below.
                    !isDelivery() && !isInStorePayment() && order?.qrCodeEligible == true -> {
                        viewStateLiveData.value?.displayPickupTypeIcon = R.drawable.ic_pizza_portal_icon
                        viewStateLiveData.value?.displayPickupTypeText =
                            resourceUtil.getContextString(R.string.ordrip_pizza_portal_pickup)
                    }
                    // The first service method decides: 5 is curbside with the icon hidden, 3 is
                    // dine-in, 2 is drive-thru and anything else is in-store; with no service
                    // methods, no pickup text is set.
                    order?.serviceMethods?.isNotEmpty() == true -> {
                        when (order!!.serviceMethods[0].serviceMethodId) {
                            5 -> {
                                viewStateLiveData.value?.hidePickupTypeIcon = true
                                viewStateLiveData.value?.displayPickupTypeText =
                                    resourceUtil.getContextString(R.string.generic_curb_side_icontext)
                            }
                            3 -> {
                                viewStateLiveData.value?.displayPickupTypeIcon = R.drawable.ic_dine_in_icon
                                viewStateLiveData.value?.displayPickupTypeText =
                                    resourceUtil.getContextString(R.string.generic_dine_in_icontext)
                            }
                            2 -> setDriveThruState()
                            else -> setInStoreState()
                        }
                    }
                }

                // Log analytics
                firebaseAnalyticsUtil.logEvent("SCR_ORDRIP_PU")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.let {
            it.sharedPreferencesHelper.remove("orderInProgressIsVisible")
            // The listener is removed before dispatchOnGlobalLayout, so that forced layout pass
            // reaches only the remaining listeners and not the scroll-to-bottom one.
            if (orderDetailsLayoutListener.get() != null) {
                val vto = binding.nestedScrollView.viewTreeObserver
                vto.removeOnGlobalLayoutListener(orderDetailsLayoutListener.get())
                binding.nestedScrollView.viewTreeObserver.dispatchOnGlobalLayout()
            }
        }
    }
}
