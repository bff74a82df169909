/*
 * Shows the order tracker screen: it inflates a list layout bound to the view model, then rebuilds
 * the list adapter each time tracker data arrives and moves accessibility focus to a toolbar.
 * Error events replace the screen with an error fragment placed in a container chosen by host
 * activity type. The host activity is captured in onCreate, which must run before onCreateView
 * uses it. onStart starts the data load, guarded by the view model's loadingState flag, and the
 * error fragment's callback returns the user through a back press.
 */
package app.order2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.ui.ContinueOrGoBackCallback
import app.databinding.RefreshableListBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.R
import com.alvolio.common.errormessage.ErrorMessageFragment
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.main.MainActivity
import com.alvolio.orderdetails.OrderDetailActivity
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import javax.inject.Inject

class OrderTrackerFragment : Fragment(), ScreenTracked, ContinueOrGoBackCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set in onCreate by casting the host; a host that is not an AppCompatActivity throws
     * ClassCastException there.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: RefreshableListBinding
    /**
     * The view model is created on first access of value, which first happens in onCreateView, so
     * viewModelFactory must be injected before then.
     */
    private val viewModel: Lazy<OrderTrackerViewModel> = viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel.value
        // Lets the layout's data-bound fields follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Only this host shows and installs the layout's own toolbar; other hosts leave it as the
        // layout sets it.
        if (activity is OrderConfirmationActivity) {
            binding.toolbarInclude.toolbar.showView()
            activity.setSupportActionBar(binding.toolbarInclude.toolbar)
            activity.supportActionBar?.let { actionBar ->
                UiUtils.configureActionBar(actionBar)
                binding.toolbarInclude.setTitle(getString(R.string.ordtrk_track_your_pickup_order))
            }
        }

        viewModel.value.orderTrackerDataExposed.observe(viewLifecycleOwner) { orderTrackerData ->
            binding.listView.adapter = OrderStepAdapter(requireContext(), orderTrackerData, binding)
            // MainActivity gets focus on its own main toolbar; any other host focuses this
            // layout's toolbar.
            when (val parentActivity = activity) {
                is MainActivity -> {
                    parentActivity.binding.appBarBinding.bottomNavInclude.mainToolbar.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null,
                    )
                }

                else -> {
                    binding.toolbarInclude.toolbar.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null,
                    )
                }
            }
        }

        viewModel.value.errorEventExposed.observe(
            viewLifecycleOwner,
            EventObserver { errorData ->
                binding.toolbarInclude.toolbar.hideView()
                // Passing this as listener routes the error screen's secondary action to
                // onContinueOrGoBack.
                val fragment =
                    ErrorMessageFragment.newInstance(
                        headerTitle = errorData.title,
                        errorMessage = errorData.message,
                        secondaryActionText = errorData.buttonText,
                        listener = this,
                    )

                // The error fragment goes into a container that depends on the host; any host not
                // listed falls back to include_main.
                val viewId =
                    when (activity) {
                        is OrderConfirmationActivity -> R.id.main_confirm_order_layout
                        is OrderDetailActivity -> R.id.order_detail_frame
                        else -> R.id.include_main
                    }

                FragmentTransactionUtil.showFragment(
                    requireActivity(),
                    viewId,
                    fragment,
                )
            },
        )

        viewModel.value.analyticsUtil.logAnalyticEvent("SCR_ORDTRK", Bundle())

        // The order number is set and logged only when the argument is present; otherwise the view
        // model's existing value stays.
        arguments?.getString("intent_extra_unique_order_number")?.let {
            viewModel.value.uniqueOrderNumber = it
            viewModel.value.crashlyticsWrapper.logMessage(this.javaClass.name)
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Toolbar home acts as a back press; true marks the item handled.
                requireActivity().onBackPressed()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(viewModel.value) {
            // The flag blocks a new launch while already set, and is cleared right after
            // launchDataLoad returns.
            if (!loadingState.get()) {
                loadingState.set(true)
                launchDataLoad { FetchDataCoroutine(this).run() }
                loadingState.set(false)
            }
        }
    }

    override fun onContinueOrGoBack() {
        // Invoked from the error fragment, leaving the screen by a back press.
        requireActivity().onBackPressed()
    }
}
