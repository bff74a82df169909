/*
 * Shows the user's favorite orders through a data-bound layout backed by AlleVexViewModel, with a
 * StoreSelectionViewModel for choosing the service type. Each time the view is created, the
 * fragment starts the favorites load and routes every LiveData stream to a small observer class
 * that receives this fragment. Plain state (progress, list, errors) goes straight to its observer,
 * while removals, refreshes, navigation and the empty-list state are wrapped in EventObserver.
 * Picking an order saves it to shared preferences and then either opens the service-type sheet or
 * selects pickup.
 */
package com.alvolio.allevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.util.ResourceUtil
import app.databinding.FavOrdersBinding
import app.ui.helpers.positiveButton
import app.ui.helpers.negativeButton
import app.ui.helpers.showDialog
import app.allevex.ErrorMessageObserver
import app.allevex.FavoriteOrderListener
import app.allevex.AlleVexAdapter
import app.allevex.AlleVexLoadedObserver
import app.allevex.AlleVexViewModel
import app.allevex.getAlleVexCoroutine
import app.allevex.NavigationEventObserver
import app.allevex.OrangeThemeObserver
import app.allevex.ProgressDialogObserver
import app.allevex.RefreshObserver
import app.allevex.RemovedOrderObserver
import javax.inject.Inject
import draritia.ServiceTypeBottomSheet
import draritia.StoreSelectionViewModel
import throbber.ThrobberController
import app.lifecycle.ScreenTracked

class AlleVexFragment : Fragment(), FavoriteOrderListener, ScreenTracked {

    /**
     * Must be injected before the first access to either viewModels delegate below, because both
     * read this factory when they first create their view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: ResourceUtil

    lateinit var binding: FavOrdersBinding

    var adapter: AlleVexAdapter? = null
    /**
     * Created only on first access.
     */
    val helper by lazy { ThrobberController() }

    /**
     * Scoped to this fragment, so the same instance survives view re-creation and configuration
     * changes.
     */
    val alleVexViewModel by viewModels<AlleVexViewModel> { viewModelFactory }
    private val serviceTypeViewModel by viewModels<StoreSelectionViewModel> { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment manager adds the returned root to the container
        // itself.
        binding = FavOrdersBinding.inflate(inflater, container, false).apply {
            viewModel = alleVexViewModel
            // Lets binding expressions observe the view model's LiveData and stop when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // Runs on every view creation, so returning to this screen from the back stack reloads the
        // favorites.
        alleVexViewModel.launchDataLoad { alleVexViewModel.getAlleVexCoroutine() }
        serviceTypeViewModel.setupViewModel()

        with(alleVexViewModel) {
            // Bound to the view's lifecycle rather than the fragment's, so observers from a
            // destroyed view are dropped and are not registered twice.
            throbber.observe(viewLifecycleOwner, ProgressDialogObserver(this@AlleVexFragment)::invoke)
            alleVex.observe(viewLifecycleOwner, AlleVexLoadedObserver(this@AlleVexFragment)::invoke)
            errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver(this@AlleVexFragment)::invoke)
            removeResult.observe(viewLifecycleOwner, EventObserver(RemovedOrderObserver(this@AlleVexFragment)))
            updateSuccess.observe(viewLifecycleOwner, EventObserver(RefreshObserver(this@AlleVexFragment)))
        }

        serviceTypeViewModel.storeStateView.observe(viewLifecycleOwner, EventObserver(NavigationEventObserver(this)))
        alleVexViewModel.emptyFavorites.observe(viewLifecycleOwner, EventObserver(OrangeThemeObserver(this)))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle and created enabled, so while the view exists the system back
        // action always pops the navigation back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            },
        )
    }

    override fun onAddClick(favoriteOrder: FavoriteOrder, position: Int) {
        requireActivity().showDialog(false, false) {
            setMessage(R.string.favs_confirm_delete)
            // The removal runs only from the positive button, with the order and its list
            // position.
            positiveButton(onClick = RemoveFavoriteOrderAction(this@AlleVexFragment, favoriteOrder, position))
            negativeButton()
        }
    }

    override fun onRemoveClick(favoriteOrder: FavoriteOrder) {
        // Remember the chosen order before asking for a service type
        alleVexViewModel.sharedPreferencesHelper.writeObject(
            favoriteOrder,
            "PREF_SELECTED_FAVORITE_ORDER",
        )

        checkServiceTypeOrDelivery()
    }

    fun checkServiceTypeOrDelivery() {
        // A null options object fails the == true check below, so pickup is chosen.
        val options = alleVexViewModel.firebaseRemoteConfigHelper.getDeliveryProviderOptions()

        if (options?.enableDeliveryButton == true) {
            // Needs the host to be an AppCompatActivity. The cast throws if the fragment is
            // detached or hosted elsewhere.
            ServiceTypeBottomSheet().showNow((activity as AppCompatActivity).supportFragmentManager, "ServiceTypeFragment")
        } else {
            serviceTypeViewModel.selectPickup()
        }
    }

    /** The injected resource helper, under the name the list observers read it by. */
    val resourceUtil: ResourceUtil get() = preferences
}
