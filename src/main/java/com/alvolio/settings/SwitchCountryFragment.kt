/*
 * Shows the country switch screen as a Compose view while the host activity's app bar is hidden.
 * It opens website URLs from the view model in an external viewer and leaves the screen on a
 * loading event. The bar is hidden on every view creation and shown again only on detach. Both
 * steps cast the host to MainNavigationActivity.
 */
package com.alvolio.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.navigation.MainNavigationActivity
import com.alvolio.util.EventObserver
import app.debugsettings.SwitchCountryComposables
import app.debugsettings.SwitchCountryViewModel
import app.ui.helpers.hideView
import app.ui.helpers.showView
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class SwitchCountryFragment : Fragment(), ScreenTracked {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so factory must be set before onCreateView first
     * reads viewModel.
     */
    private val viewModel by viewModels<SwitchCountryViewModel> { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Hide the action bar while using this screen
        (activity as MainNavigationActivity).binding.appBar.hideView()

        // Each URL event starts an ACTION_VIEW intent, so the system picks an app to open the
        // parsed URI.
        viewModel.websiteUrl.observe(viewLifecycleOwner, EventObserver { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
        // The event's value is ignored: any isLoading event pops this fragment off the parent's
        // back stack.
        viewModel.isLoading.observe(viewLifecycleOwner, EventObserver { _ ->
            parentFragmentManager.popBackStack()
        })

        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, so it is rebuilt whenever the
            // view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SwitchCountryComposables.switchCountryComposable()
            }
        }
    }

    /**
     * Show the action bar again when this screen is no longer in use
     */
    override fun onDetach() {
        super.onDetach()
        (activity as MainNavigationActivity).binding.appBar.showView()
    }
}
