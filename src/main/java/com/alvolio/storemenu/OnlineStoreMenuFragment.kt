/*
 * Runs the store menu screen from OnlineStoreMenuViewModel. onCreateView binds the layout and
 * hands the view model's LiveData to handler objects that take this fragment. It also rebuilds the
 * MenuAdapter each time the menu types change. Those handlers call back into the public methods
 * here to show the throbber, scroll, open the builders, step through cart-item dialogs and
 * navigate. A second view model, AlleVexViewModel, loads a saved favourite order into the cart,
 * and its cartUpdated event republishes the menu's cart. viewModelFactory must be assigned before
 * onCreateView first reads either view model.
 */
package com.alvolio.storemenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OnlineOrderStatusBinding
import app.lifecycle.ScreenTracked
import app.menu.MenuAdapter
import app.storemenu.CartItemDialogLambda
import app.storemenu.CartRefreshObserver
import app.storemenu.DecorationInvalidatingObserver
import app.storemenu.ErrorMessageObserver
import app.storemenu.LottieSetupObserver
import app.storemenu.MenuItemClickHandler
import app.storemenu.OfflineThrobberHandler
import app.storemenu.OnlineStoreMenuEventHandler
import app.storemenu.ResultObserver
import app.allevex.AlleVexViewModel
import app.allevex.updateCartCoroutine
import com.alvolio.allevex.FavoriteOrder
import app.storemenu.OnlineStoreMenuViewModel
import app.ui.helpers.navigateIfPossible
import app.ui.helpers.showCustomDialog
import callbacks2.MenuItemResultCallback
import com.alvolio.R
import com.alvolio.cart.CartItem
import com.alvolio.custom.CustomBuilderActivity
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.util.MenuItemTextFormatter
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import com.alvolio.webservice.json.MenuType
import throbber.ThrobberController

/**
 * The ordering menu of the chosen store: its items by category, the cart bar, and the way on to an
 * item's details, the pizza builders and the cart.
 */
class OnlineStoreMenuFragment : Fragment(), ScreenTracked {
    /**
     * Read lazily by both viewModels delegates, so it must be set before either view model is
     * first touched.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val menuViewModel: OnlineStoreMenuViewModel by viewModels { viewModelFactory }
    /**
     * Another name for menuViewModel; both return the same fragment-scoped instance.
     */
    val viewModel: OnlineStoreMenuViewModel get() = menuViewModel
    val favoriteViewModel: AlleVexViewModel by viewModels { viewModelFactory }
    lateinit var resourceUtil: ResourceUtil
    lateinit var menuUtil: MenuItemTextFormatter

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: OnlineOrderStatusBinding
    var menuAdapter: MenuAdapter? = null
    /**
     * The setter gets another JVM name so it does not clash with setMenuItems, which has the same
     * JVM signature.
     */
    @set:JvmName("assignMenuItems")
    var menuItems: MutableList<MenuItem>? = null

    /** Set once the list was scrolled to the item the user came back from. */
    var scrolled = false

    /**
     * Lazy so that hideThrobber can check isInitialized and avoid creating a controller only to
     * dismiss it.
     */
    private val throbber = lazy { ThrobberController() }

    /**
     * Registered as a field initializer, which keeps registration before the fragment is created,
     * as the result API requires; each result goes to a new MenuItemResultCallback.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MenuItemResultCallback(this).onActivityResult(it)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_store_menu, container, false)
        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(menuViewModel)
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(context)

        with(menuViewModel) {
            // Inside with, names resolve against the view model first, so this observes the view
            // model's throbber and not this fragment's controller.
            throbber.observe(viewLifecycleOwner, OfflineThrobberHandler(this@OnlineStoreMenuFragment))
            // Each new menu-types value replaces the whole adapter through setMenuTypes.
            menuTypesData.observe(viewLifecycleOwner) { setMenuTypes(it) }
            navigation.observe(viewLifecycleOwner, EventObserver(OnlineStoreMenuEventHandler(this@OnlineStoreMenuFragment)))
            message.observe(viewLifecycleOwner, EventObserver(ErrorMessageObserver(this@OnlineStoreMenuFragment)))
            loading.observe(viewLifecycleOwner, EventObserver(LottieSetupObserver(this@OnlineStoreMenuFragment)))
            progress.observe(viewLifecycleOwner, EventObserver(CartRefreshObserver(this@OnlineStoreMenuFragment)))
            // Runs on every view creation, after the observers above are registered.
            restoreCartFromCache()
        }
        favoriteViewModel.resultLiveData.observe(viewLifecycleOwner, ResultObserver(this))
        // Re-setting cartLiveData to the view model's current cart lets the cart bar's observers
        // see the order that the favourite view model changed.
        favoriteViewModel.cartUpdated.observe(viewLifecycleOwner, EventObserver { menuViewModel.cartLiveData.value = menuViewModel.cart })
        return binding.root
    }

    /** Item details, the builders and reorder add to the cart directly: the menu publishes it each time it shows. */
    override fun onResume() {
        super.onResume()
        menuViewModel.progressEvent.value = ConsumableEvent(true)
    }

    private fun setMenuTypes(menuTypes: List<MenuType>?) {
        // A null list gives an empty menu instead of no adapter.
        val adapter = MenuAdapter(menuTypes.orEmpty(), MenuItemClickHandler(this))
        adapter.registerAdapterDataObserver(DecorationInvalidatingObserver(this))
        menuAdapter = adapter
        binding.itemsRecyclerView.adapter = adapter
        // Called after the adapter is attached, so lastPosition refers to the adapter now on
        // screen.
        scrollToSelectedItem()
    }

    /** Puts the items of the favourite order chosen in the account's favourite orders in the cart. */
    fun setFavoriteOrderUi() {
        // If nothing is stored under the key, or the stored object is not a FavoriteOrder, it
        // returns without loading anything.
        val order = favoriteViewModel.sharedPreferencesHelper.readObject(FavoriteOrder::class.java, "PREF_SELECTED_FAVORITE_ORDER") as? FavoriteOrder ?: return
        favoriteViewModel.launchDataLoad { favoriteViewModel.updateCartCoroutine(order) }
    }

    fun setMenuItems(items: MutableList<MenuItem>?) {
        menuItems = items
    }

    /**
     * Brings the item last opened back into view, once.
     */
    fun scrollToSelectedItem() {
        val adapter = menuAdapter ?: return
        // Position 0 needs no scroll. If lastPosition is 7, the list jumps to item 7 and scrolled
        // becomes true, so adapters built later for new menu types leave the list where it is.
        if (!scrolled && adapter.lastPosition > 0) {
            binding.itemsRecyclerView.scrollToPosition(adapter.lastPosition)
            scrolled = true
        }
    }

    fun showThrobber() {
        throbber.value.show(childFragmentManager)
    }

    fun hideThrobber() {
        if (throbber.isInitialized()) throbber.value.dismiss()
    }

    /**
     * Opens the older drag/list pizza builder for the item.
     */
    fun openCustomBuilder(menuItemCode: String) {
        // The builder reads the item under the "MenuItemCode" extra.
        startActivity(
            Intent(requireContext(), CustomBuilderActivity::class.java)
                .putExtra("MenuItemCode", menuItemCode),
        )
    }

    /**
     * Cart items that need a choice made first are shown one after another before the cart.
     */
    fun onCartItemsMatched(index: Int, cartItems: List<CartItem>) {
        addItemAt(index, cartItems)
    }

    fun addItemAt(startPoint: Int, cartItems: List<CartItem>) {
        // When startPoint reaches the list size, the dialogs are done and the cart opens. An empty
        // list with index 0 goes straight to the cart. With no context, nothing is shown.
        if (startPoint < cartItems.size) {
            context?.showCustomDialog(false, false, CartItemDialogLambda(this, cartItems, startPoint))
        } else {
            navigateToCart()
        }
    }

    fun navigateToCart() {
        // navigateIfPossible is used instead of navigate directly, so the menu-to-cart action goes
        // through the app's helper.
        findNavController().navigateIfPossible(ActionOnlyNavDirections(R.id.action_menu_to_cart))
    }

    fun navigateBack() {
        // Leaves the menu by popping the navigation back stack.
        findNavController().popBackStack()
    }
}
