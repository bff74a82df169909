/*
 * Shows the user's favourite menu items and handles removing them. onCreateView binds the layout
 * to FavoriteItemsViewModel, starts the favourites load through launchDataLoad and prepares
 * StoreSelectionViewModel. It then registers observers on the LiveData of both view models: most
 * pass their values to helper classes that receive this fragment, while plain messages become long
 * toasts. removeItem, the RemoveFavoriteItemCallback entry point, asks for confirmation in a
 * dialog before handing the item to the view model.
 */
package com.alvolio.account

import app.account.FavoriteItemsAdapter
import app.account.FavoriteItemsViewModel
import app.account.loadFavoriteItems
import app.account.RemoveFavoriteItemCallback
import app.account.FavoriteItemsEventLambda
import app.account.FavoriteItemsObserver
import app.account.FavoriteItemsThrobberToggle
import app.account.FavoriteItemsRemoveObserver
import app.account.ServiceTypeLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.util.ResourceUtil
import com.alvolio.webservice.json.MenuItem
import app.databinding.FragmentFavoriteItemsBinding
import app.ui.helpers.addNegativeButton
import app.ui.helpers.addPositiveButton
import app.ui.helpers.showDialog
import javax.inject.Inject
import draritia.StoreSelectionViewModel
import throbber.ThrobberController
import app.lifecycle.ScreenTracked

class FavoriteItemsFragment : Fragment(), RemoveFavoriteItemCallback, ScreenTracked {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var resourceUtil: ResourceUtil

    lateinit var listAdapter: FavoriteItemsAdapter

    lateinit var binding: FragmentFavoriteItemsBinding

    val viewModel: FavoriteItemsViewModel by viewModels { viewModelFactory }

    /**
     * Comes from the same injected factory as viewModel but is a separate instance of a different
     * class, and it supplies store state and add-to-cart results.
     */
    val menuViewModel: StoreSelectionViewModel by viewModels { viewModelFactory }

    /**
     * This holds a Lazy wrapper, not a controller: the ThrobberController is created only when
     * value is first read.
     */
    val adapter = lazy {
        ThrobberController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFavoriteItemsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update; using
        // the view lifecycle stops them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Track the screen view
        viewModel.favoriteItemsAnalytics.analytics.logEvent("SCR_FAVS")
        viewModel.launchDataLoad {
            viewModel.loadFavoriteItems()
        }
        menuViewModel.setupViewModel()

        // Each observer is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not pile up duplicate observers.
        viewModel.throbber.observe(viewLifecycleOwner, Observer(FavoriteItemsThrobberToggle(this)))
        viewModel.favoriteItemsData.observe(viewLifecycleOwner, FavoriteItemsObserver(this))
        viewModel.errorMessageData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        // A removed favourite leaves the list at once.
        viewModel.removeSuccessData.observe(viewLifecycleOwner, EventObserver(FavoriteItemsRemoveObserver(this)::onChanged))
        // The empty list's browse-menu button: the service-type sheet, or pickup without delivery.
        viewModel.addFavoriteResultData.observe(viewLifecycleOwner, EventObserver(ServiceTypeLambda(this)))
        menuViewModel.storeStateView.observe(viewLifecycleOwner, EventObserver(FavoriteItemsEventLambda(this)))
        menuViewModel.addToCartResult.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
        // The payload is passed through toString, so the toast shows the string form of whatever
        // type the event carries.
        viewModel.clearResultData.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_LONG).show()
        })
        return binding.root
    }

    override fun removeItem(menuItemToRemove: MenuItem) {
        // Nothing is removed until the user confirms: only the positive button calls the view
        // model, and the cancel button is given no action of its own.
        requireActivity().showDialog(false, false) {
            setTitle(R.string.favs_popup_title_remove_fav)
            setMessage(R.string.favs_popup_text_remove_fav)
            addPositiveButton(resourceUtil.getContextString(R.string.favs_popup_remove)) {
                viewModel.onRemoveFavoriteButtonClick(menuItemToRemove)
                // the positive button closes the dialog itself
            }
            addNegativeButton(resourceUtil.getContextString(android.R.string.cancel))
        }
    }
}
