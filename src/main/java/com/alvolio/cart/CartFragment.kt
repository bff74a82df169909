/*
 * Builds the cart screen from FragmentCartBinding and a CartItemAdapter over the shared CartState,
 * then routes each LiveData of CartViewModel to its own observer class, which acts on this
 * fragment. The view model, and with it the adapter's settings, come from viewModelFactory, so the
 * factory has to be set before onCreateView. The fragment is also the upsell sheet's listener: an
 * accepted item is added to CartState, and the list and the totals are refreshed.
 */
package com.alvolio.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cart.CartAccountRequiredObserver
import app.cart.CartAdapterEventObserver
import app.cart.CartBackHandler
import app.cart.CartDialogObserver
import app.cart.CartErrorObserver
import app.cart.CartItemAdapter
import app.cart.CartLoadingObserver
import app.cart.CartMessageObserver
import app.cart.CartNavigationObserver
import app.cart.CartRefreshObserver
import app.cart.CartState
import app.cart.CartViewModel
import app.databinding.FragmentCartBinding
import app.lifecycle.ScreenTracked
import app.upsell.UpsellDialogFragment
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.MenuItem
import dagger.android.DispatchingAndroidInjector
import throbber.ThrobberController

/**
 * The cart: its items with quantity, remove and favourite actions, the subtotal, "add more" (back
 * to the menu) and checkout. The view model's events are handed to the app.cart observers.
 */
class CartFragment : Fragment(), ScreenTracked, UpsellDialogFragment.UpsellListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var injector: DispatchingAndroidInjector<Any>

    val viewModel: CartViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentCartBinding

    lateinit var cartAdapter: CartItemAdapter

    /**
     * Created with the fragment rather than its view, so the same controller outlives a re-created
     * view.
     */
    val loadingDialog = ThrobberController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        cartAdapter = CartItemAdapter(
            CartState,
            viewModel,
            viewModel.remoteConfigHelper.getMenuDisplaySettings(),
            viewModel.remoteConfigHelper,
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = cartAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver(CartNavigationObserver(this)))
        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(CartAdapterEventObserver(this)))
        viewModel.throbber.observe(viewLifecycleOwner, CartLoadingObserver(this))
        // These four LiveData carry nullable events: a null event, or one whose
        // getContentIfNotHandled gives null, reaches no observer.
        viewModel.errorMessage.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(CartErrorObserver(this)) }
        viewModel.smallOrderMessage.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(CartDialogObserver(this)) }
        viewModel.alertMessage.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(CartMessageObserver(this)) }
        viewModel.enabled.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(CartAccountRequiredObserver(this)) }
        viewModel.addMoreItemsEvent.observe(viewLifecycleOwner, EventObserver(CartBackHandler(this)))
        // Being tied to viewLifecycleOwner, the callback is removed with the view; while it is
        // registered, back presses go to CartBackHandler with true instead of the default back
        // action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            CartBackHandler(this@CartFragment).invoke(true)
        }
    }

    override fun onUpsellAddToOrder(menuItem: MenuItem) {
        // The item goes into CartState under its own customTicketId; the whole list is redrawn
        // because the adapter isn't told which row changed, and then the totals are recomputed.
        CartState.addItem(menuItem, menuItem.customTicketId)
        cartAdapter.notifyDataSetChanged()
        viewModel.updateTotals()
        CartRefreshObserver(this).invoke(0)
    }

    override fun onUpsellNoThanks() {
        // Declining changes nothing in the cart, so only the refresh with 0 runs.
        CartRefreshObserver(this).invoke(0)
    }
}
