/*
 * Shows a store's menu in a list, with a loading indicator and an error text for when the menu is
 * missing. onAttach injects dependencies before the view model, which is built lazily from
 * viewModelFactory, is first read. onCreateView inflates the binding, tags diagnostics, logs the
 * screen and subscribes three view-model streams to callback objects that receive this fragment. A
 * back press pops the navigation back stack.
 */
package com.alvolio.storemenu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentOfflineStoreMenuBinding
import app.lifecycle.ScreenTracked
import app.menu.MenuAdapter
import app.storemenu.MenuItemClickLambda
import app.storemenu.OfflineMenuItemsCallback
import app.storemenu.PopToStoreDetailsLambda
import app.storemenu.StoreMenuViewModel
import app.storemenu.ThrobberVisibilityLambda
import app.ui.ListDividerItemDecoration
import app.ui.helpers.showView
import api.call.FragmentInjector
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType
import com.crashlytics.android.Crashlytics as DiagnosticsReporter
import throbber.ThrobberController

open class OfflineStoreMenuFragment : Fragment(), ScreenTracked {

    /**
     * Created on first use; because both showThrobber and hideThrobber read value, calling
     * hideThrobber first also creates the controller.
     */
    private val throbberController = lazy { ThrobberController() }

    /**
     * The factory lambda runs on first access, so reading viewModel before viewModelFactory is
     * assigned throws UninitializedPropertyAccessException.
     */
    val viewModel: StoreMenuViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentOfflineStoreMenuBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Final, so subclasses cannot skip the injection that must precede every viewModel read.
     */
    final override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.logScreenName(OfflineStoreMenuFragment::class.java.name)
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentOfflineStoreMenuBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        val dividerItemDecoration = ListDividerItemDecoration(requireActivity())
        binding.menuRecyclerView.addItemDecoration(dividerItemDecoration)

        // Tags diagnostics with the store and logs the offline menu screen
        val franchiseStoreId = viewModel.store.franchiseStoreId
        DiagnosticsReporter.getInstance().core.setCustomKey("StoreId", franchiseStoreId.toString())
        viewModel.storeMenuAnalytics.analyticsLogger.logEvent("SCR_OFFMNU", Bundle())
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while the view exists it is enabled and handles every back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    open fun observeViewModel() {
        viewModel.throbber.observe(viewLifecycleOwner, ThrobberVisibilityLambda(this))
        viewModel.menuTypesData.observe(viewLifecycleOwner, OfflineMenuItemsCallback(this))
        viewModel.menuTypesRequestStateData.observe(viewLifecycleOwner, EventObserver(PopToStoreDetailsLambda(this)))
    }

    // Shows the error text when there are no menu items to list
    open fun setMenuItems(menuItems: ArrayList<MenuType>?) {
        // let yields the RecyclerView returned by apply, so this is null only for a null list; an
        // empty list still gets an adapter and the error text stays hidden.
        val menuRecyclerView = menuItems?.let {
            val menuAdapter = MenuAdapter(it, MenuItemClickLambda(this))
            binding.menuRecyclerView.apply { adapter = menuAdapter }
        }
        if (menuRecyclerView == null) {
            binding.errorTextView.showView()
        }
    }

    fun showThrobber() {
        throbberController.value.show(childFragmentManager)
    }

    fun hideThrobber() {
        throbberController.value.dismiss()
    }

    /** The menu's types as last received; setting them lists them (a null list shows the error text). */
    var menuItems: MutableList<MenuType>? = null
        set(value) {
            field = value
            // The field is stored first, then a copy is passed as an ArrayList; a null value
            // passes null and shows the error text.
            setMenuItems(value?.let { ArrayList(it) })
        }
}
