/*
 * Shows the customer's previous orders so one can be reordered, driven by a fragment-scoped
 * CartViewModel. onCreateView binds the view model, logs a pickup or delivery screen event, starts
 * loading previous orders and sets up the toolbar. It then observes three LiveData streams:
 * reorder actions, the progress state and the order list, which becomes a new adapter on each
 * emission. onStart records that the screen was visited, and onViewCreated routes back presses to
 * a navigation action.
 */
package com.alvolio.storemenu.reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.util.UiUtils
import app.databinding.FragmentReorderMenuBinding
import app.ui.helpers.navigateIfPossible
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import app.reorder.CartViewModel
import app.reorder.getPreviousOrders
import app.reorder.NavigateToMenuOnNoThanksDirections
import app.reorder.PreviousOrderAdapter
import app.reorder.ReorderActionHandler
import app.reorder.ReorderProgressObserver
import throbber.ThrobberController

/**
 * Fragment that shows the reorder menu.
 */
class ReorderMenuFragment : Fragment(), ScreenTracked {
    /**
     * Created on first access and then reused for the fragment's lifetime.
     */
    val throbberController: ThrobberController by lazy { ThrobberController() }

    /**
     * Must be injected before onCreateView first reads viewModel; otherwise the lateinit read
     * throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CartViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReorderMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReorderMenuBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // Chooses the analytics event: "SCR_RORDER_PU" for pickup orders, "SCR_RORDER_DL" for all
        // others.
        when {
            viewModel.orderHelper.isPickup() -> "SCR_RORDER_PU"
            else -> "SCR_RORDER_DL"
        }.let { viewModel.firebaseAnalyticsUtil.logEvent(it) }

        // Results reach the screen through the previousOrder observer registered below, not
        // through this call.
        viewModel.launchDataLoad { viewModel.getPreviousOrders() }

        (activity as AppCompatActivity).setSupportActionBar(binding.includedLayout.transparentToolbar)

        // Both casts throw ClassCastException unless the host activity is an AppCompatActivity.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_black)
        UiUtils.configureActionBar(supportActionBar)

        // Observers use viewLifecycleOwner, so updates stop when the view is destroyed and never
        // touch a stale binding.
        viewModel.reorderActionLiveData.observe(viewLifecycleOwner, EventObserver(ReorderActionHandler(this)))

        viewModel.throbber.observe(viewLifecycleOwner, Observer(ReorderProgressObserver(this)))
        // Each emitted list replaces the adapter instead of updating the existing one.
        viewModel.previousOrder.observe(viewLifecycleOwner) { binding.recyclerView.adapter = PreviousOrderAdapter(it, viewModel) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Written on every start, not only on the first visit.
        viewModel.sharedPreferencesHelper.writeBoolean("reorderVisited", true)
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // Back press leaves through the navigation action instead of popping the back stack
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled from creation and is removed with the view's lifecycle.
                findNavController().navigateIfPossible(NavigateToMenuOnNoThanksDirections(false))
            }
        })
    }
}
