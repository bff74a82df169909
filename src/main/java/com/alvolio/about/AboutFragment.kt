/*
 * Builds the About screen as a Compose view hosting AboutAlvoLioApp. Each time the view is
 * created, it logs an analytics screen event and a screen-name log line first. The view model
 * comes from an injected factory, so injection must finish before onCreateView runs.
 */
package com.alvolio.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import about.AboutAlvoLioApp
import about.AboutViewModel
import com.alvolio.util.AppLogger
import javax.inject.Inject
import app.lifecycle.ScreenTracked

class AboutFragment : Fragment(), ScreenTracked {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * This is resolved lazily on first access in onCreateView. If viewModelFactory is still unset at
   * that point, the lateinit read throws.
   */
  private val viewModel: AboutViewModel by viewModels { viewModelFactory }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    viewModel.firebaseAnalyticsUtil.logEvent(FIREBASE_ANALYTICS_SCREEN_NAME)
    AppLogger.logScreenName(AboutViewModel.TAG)
    return ComposeView(requireContext()).apply {
      // Dispose the Composition when viewLifecycleOwner is destroyed
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        AboutAlvoLioApp(viewModel = viewModel)
      }
    }
  }

  companion object {
    const val FIREBASE_ANALYTICS_SCREEN_NAME = "SCR_ABOUT"
  }
}
