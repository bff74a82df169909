/*
 * Hosts the builder screen. `onCreateView` seeds the view model from the navigation arguments and
 * starts the custom menu load. It then subscribes handlers to the view model's live data and
 * returns a `ComposeView` that renders the screen. The view model's fields are assigned before the
 * load is launched. Each observer is bound to `viewLifecycleOwner`, so it stops receiving updates
 * once the fragment's view is destroyed.
 */
package com.alvolio.storemenu.cpb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.observe
import app.nortavo.BuilderDownErrorHandler
import app.nortavo.loadCustomMenu
import app.nortavo.NortaVoBuilderFragmentArgs
import app.nortavo.LoadingDialogToggle
import app.nortavo.PizzaBuilderViewModel
import app.nortavo.PopBackOnSuccess
import app.nortavo.ShowErrorDialogHandler
import app.lifecycle.ScreenTracked
import throbber.ThrobberController
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import javax.inject.Inject

class NortaVoBuilderFragment :
    Fragment(),
    ScreenTracked {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * `lazy` creates the controller on first access, not when the fragment is constructed.
     */
    val stateHolder by lazy { ThrobberController() }
    private val navArgs: NortaVoBuilderFragmentArgs by navArgs()
    /**
     * The `viewModels` delegate builds the view model on first read. `viewModelFactory` must be
     * injected by then, or reading the `lateinit` property throws.
     */
    val viewModel: PizzaBuilderViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val menuItemCode = navArgs.menuItemCode
        val menuItem = navArgs.menuItem

        viewModel.maxToppingsCount = 0
        viewModel.selectedCategory = menuItemCode
        viewModel.selectedMenuItem = menuItem
        // `isProcessing` is true only when the navigation arguments carried a menu item. A null
        // item leaves it false.
        viewModel.isProcessing = menuItem != null

        val screenName = NortaVoBuilderFragment::class.java.name
        AppLogger.logScreenName(screenName)

        viewModel.launchDataLoad { viewModel.loadCustomMenu() }
        viewModel.throbber.observe(viewLifecycleOwner, LoadingDialogToggle(this))
        viewModel.loading.observe(viewLifecycleOwner, EventObserver(BuilderDownErrorHandler(this)))
        viewModel.priceResponse.observe(viewLifecycleOwner, PopBackOnSuccess(this))
        viewModel.customMenuEvent.observe(viewLifecycleOwner, EventObserver(ShowErrorDialogHandler(this)))

        val view = ComposeView(requireContext())
        view.apply {
            // This disposes the composition when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view lifecycle rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NortaVoBuilderScreen(
                    viewModel = viewModel,
                    onEvent = NortaVoBuilderEventHandler(this@NortaVoBuilderFragment),
                )
            }
        }
        return view
    }
}
