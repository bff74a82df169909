/*
 * Opens the detail screen for one order passed in the launching intent and tells its view model
 * which sub-screen and toolbar title to show. onCreate injects dependencies, binds the layout and
 * hands the order to OrderDetailViewModel. It then pushes a view state that ViewStateObserver
 * reacts to, choosing between a receipt and an in-progress view by the order's status group.
 */
package com.alvolio.orderdetails

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.webservice.json.Order
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ContainerBinding
import app.ui.helpers.setContentViewBinding
import com.alvolio.util.AppLogger
import app.injection4.AndroidInjectorOwner
import javax.inject.Inject
import orderhistory.OrderDetailViewModel
import orderhistory.ViewStateObserver

class OrderDetailActivity : BaseActivity(), AndroidInjectorOwner {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderDetailViewModel> { viewModelFactory }

    lateinit var order: Order
    lateinit var binding: ContainerBinding

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything,
        // including fragments restored by the base class, can reach the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = setContentViewBinding(this, R.layout.activity_order_detail)

        // The intent must carry this extra; if it is missing, order stays uninitialized and
        // reading it a few lines below throws.
        intent.getParcelableExtra<Order>("intent_extra_order_details")?.let { theOrder ->
            order = theOrder
        }

        intent.getStringExtra("notification")

        val viewListener = ViewStateObserver(this)
        // LiveData delivers only the latest value once the activity is started, so the observer
        // sees the final state set below rather than the plain ViewState posted first.
        viewModel.viewStateLiveData.observe(this, viewListener)

        viewModel.order = order
        viewModel.viewState = OrderDetailViewModel.ViewState()
        viewModel.mutableViewState.value = viewModel.viewState
        // Status group 3 shows the receipt, every other group shows the order in progress
        if (viewModel.order.orderStatusGroup == 3) {
            viewModel.mutableViewState.value = viewModel.viewState.copy(
                updateToolBarTitle = viewModel.resourceUtil.getContextString(R.string.orders_receipt),
                gotoPastOrderDetailsFragment = true,
                gotoOrderInProgress = false
            )
        } else {
            // Unlike the receipt branch, this copy leaves gotoPastOrderDetailsFragment at whatever
            // value the fresh ViewState holds.
            viewModel.mutableViewState.value = viewModel.viewState.copy(
                updateToolBarTitle = viewModel.resourceUtil.getContextString(R.string.ordrip_order_in_progress),
                gotoOrderInProgress = true
            )
        }
    }

    override fun onStart() {
        super.onStart()
        AppLogger.logScreenName(OrderDetailActivity::class.java.name)
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
