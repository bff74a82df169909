/*
 * Builds the feedback and help screen as a Compose view. Each time the view is created it logs a
 * screen analytics event and sends the view model's navigation events to a link navigator bound to
 * this fragment.
 */
package com.alvolio.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.util.EventObserver
import app.debugsettings.FeedbackHelpScreen
import app.debugsettings.FeedbackLinkNavigator
import app.debugsettings.FeedbackHelpViewModel
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class FeedbackHelpFragment : Fragment(), ScreenTracked {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access using the injected factory, so viewModelFactory must be
     * injected before onCreateView first reads viewModel.
     */
    private val viewModel: FeedbackHelpViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.firebaseAnalyticsUtil.logAnalyticEvent("SCR_FBKHLP", Bundle())

        // Observing with the view lifecycle stops delivery once the view is destroyed, so
        // navigation never runs against a dead view.
        viewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver(FeedbackLinkNavigator(this)))
        return ComposeView(requireContext()).apply {
            // The composition is freed when the fragment's view is destroyed, not when the
            // fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FeedbackHelpScreen(viewModel)
            }
        }
    }
}
