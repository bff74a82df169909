/*
 * Hosts the order history list. onCreate fills OrderHistoryViewModel with the current account and
 * the status groups to query, then binds it to the layout. It sets up the toolbar as the action
 * bar and places an OrderHistoryFragment in the frame. Because the fragment is added last, account
 * and groups are already in place when it is created.
 */
package com.alvolio.orderdetails

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.OrderStatusGroup
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityOrderHistoryBinding
import app.ui.helpers.setContentViewBinding
import com.alvolio.util.AppLogger
import app.ui.helpers.suppressToolbarLongClicks
import app.injection4.AndroidInjectorOwner
import javax.inject.Inject
import orderhistory.OrderHistoryFragment
import orderhistory.OrderHistoryViewModel

class OrderHistoryActivity : BaseActivity(), AndroidInjectorOwner {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderHistoryViewModel> { viewModelFactory }

    lateinit var binding: ActivityOrderHistoryBinding

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentViewBinding(this, R.layout.activity_order_history)

        viewModel.account = viewModel.accountUtil.account
        // Requests status groups 1, 2 and 3, each built with the same second argument of 10; group
        // 3 is the one OrderDetailActivity treats as a finished order with a receipt.
        val orderStatusGroups = ArrayList<OrderStatusGroup>()
        orderStatusGroups.add(OrderStatusGroup(1, 10))
        orderStatusGroups.add(OrderStatusGroup(2, 10))
        orderStatusGroups.add(OrderStatusGroup(3, 10))
        viewModel.orderStatusGroups = orderStatusGroups
        // Assigned after account and groups are set, so the layout binds against a model that is
        // already filled.
        binding.model = viewModel

        setSupportActionBar(binding.toolbar.mainToolbar)
        UiUtils.configureActionBar(supportActionBar)

        binding.toolbar.mainToolbar.suppressToolbarLongClicks()

        FragmentTransactionUtil.showFragment(
            this,
            R.id.order_history_frame,
            OrderHistoryFragment(),
            false
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press; any
        // other item falls through to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every start, including returns from other screens, so the screen name and the
     * SCR_ORDERS event are logged once per visit, not once per creation.
     */
    override fun onStart() {
        super.onStart()
        AppLogger.logScreenName("OrderHistoryActivity")
        viewModel.firebaseAnalyticsUtil.logEvent("SCR_ORDERS")
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
