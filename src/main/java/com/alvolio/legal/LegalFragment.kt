/*
 * Hosts the legal screen as Compose content in a fragment. Its view model comes from an injected
 * factory, and while the view lives, its URL and licenses events go to a web-view launcher and a
 * licenses opener. Each start logs the screen.
 */
package com.alvolio.legal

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
import javax.inject.Inject
import com.alvolio.util.AppLogger
import app.legal.LegalScreen
import app.legal.LegalViewModel
import app.legal.OssLicensesOpener
import app.legal.WebViewLauncher
import app.lifecycle.ScreenTracked

class LegalFragment :
    Fragment(),
    ScreenTracked {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so injection must happen before the first access
     * in onCreateView.
     */
    private val viewModel: LegalViewModel by viewModels { viewModelFactory }

    lateinit var composeView: ComposeView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())
        .apply {
            composeView = this

            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LegalScreen(viewModel)
            }

            viewModel.urlEventData.observe(viewLifecycleOwner, EventObserver(WebViewLauncher(this@LegalFragment)))
            viewModel.licensesEventData.observe(viewLifecycleOwner, EventObserver(OssLicensesOpener(this@LegalFragment)))
        }

    /**
     * Runs on every start, so returning to this screen logs it again.
     */
    override fun onStart() {
        super.onStart()

        viewModel.apply {
            firebaseAnalyticsUtil.logEvent("SCR_LEGAL")

            AppLogger.logScreenName("LegalFragment")
        }
    }
}
