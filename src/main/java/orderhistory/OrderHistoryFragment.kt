/*
 * Shows the order history as a recycler list whose state comes from an activity-scoped view model,
 * and reacts to that view model's LiveData. onCreateView inflates the layout and starts the fetch.
 * It then registers observers on the view lifecycle, so they stop when the view is destroyed.
 * Loading shows the throbber; success hides it and hands the resource to OrderGroupsHandler; error
 * only hides it, since error text arrives separately as an alert. Store-state emissions and
 * start-order events both lead into the order flow.
 */
package orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerGroupBinding
import app.lifecycle.ScreenTracked
import com.alvolio.LceApplication as MainApp
import com.alvolio.R
import com.alvolio.navigation.OrderFlowActivity
import com.alvolio.util.ResourceUtil
import javax.inject.Inject
import draritia.StoreSelectionViewModel
import throbber.ThrobberController

class OrderHistoryFragment : Fragment(), ScreenTracked {

    /**
     * Must be injected before onCreateView, because both view-model delegates read it lazily on
     * first access there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so these instances are shared with other fragments of the same
     * activity and outlive this fragment's view.
     */
    internal val orderHistoryViewModel: OrderHistoryViewModel by activityViewModels { viewModelFactory }
    internal val orderViewModel: StoreSelectionViewModel by activityViewModels { viewModelFactory }

    lateinit var adapterDelegate: OrderListBinder
    lateinit var binding: RecyclerGroupBinding
    private lateinit var adapter: ThrobberController
    /**
     * Read-only access to the same ThrobberController, which is set only in onCreateView, so
     * reading it earlier throws.
     */
    internal val throbber: ThrobberController get() = adapter
    lateinit var resourceUtil: ResourceUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        orderHistoryViewModel.appLogger.logScreenName(OrderHistoryViewModel.TAG)
        binding = RecyclerGroupBinding.inflate(inflater, container, false).apply {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            listState = orderHistoryViewModel
            // Lets the layout's binding expressions observe LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        adapter = ThrobberController(childFragmentManager)
        orderHistoryViewModel.fetchOrderHistoryData()

        orderHistoryViewModel.throbber.observe(viewLifecycleOwner, {
            adapter.showProgress(it)
        })

        orderHistoryViewModel.orderHistoryLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                OrderResource.Status.LOADING -> adapter.showProgress(true)
                OrderResource.Status.SUCCESS -> {
                    adapter.showProgress(false)
                    adapter.notifyDataSetChanged()
                    OrderGroupsHandler(this).invoke(it)
                }
                OrderResource.Status.ERROR -> adapter.showProgress(false)
            }
        })
        orderHistoryViewModel.errorMessageLiveData.observe(viewLifecycleOwner, {
            // The posted value becomes the alert's title resource, and the message is always the
            // generic try-later string. Nothing shows if the fragment has no activity.
            activity?.let { activity -> AlertActivity.show(activity = activity, titleId = it, messageId = R.string.error_something_wrong_try_later) }
        })
        orderHistoryViewModel.showProgressLiveData.observe(viewLifecycleOwner, {
        })
        orderViewModel.storeStateView.observe(viewLifecycleOwner, {
            activity?.let { activity ->
                OrderFlowActivity.startOrderFlow(activity)
            }
        })

        orderHistoryViewModel.showNotFoundLiveData.observe(viewLifecycleOwner, {
            MainApp.toggleToolbarColor(getString(orderHistoryViewModel.getCustomPageThemeToolbarColor()), activity)
        })
        // The empty state's start-order button posts here; the tap opens the order flow.
        orderHistoryViewModel.startOrderEvents.observe(viewLifecycleOwner, { NavigateToOrderFlowAction(this)(it) })
        return binding.root
    }
}
