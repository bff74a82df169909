package app.storesearch

import android.view.View
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.alvolio.search.StoreSearchFragment

/**
 * Hides the map, the search-area button and the jobs link while the observed view has focus,
 * and shows them again when the focus is lost
 */
internal class StoreSearchFocusListener(private val fragment: StoreSearchFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // While the observed view has focus, the map, the search-area button and the jobs link are
        // hidden.
        if (hasFocus) {
            fragment.binding.mapGroup.hideView()
            fragment.binding.searchArea.hideView()
            fragment.binding.jobsLink.hideView()
        } else {
            // On focus loss the error is cleared and the map returns. The search-area button is
            // not shown again here, and the jobs link returns only if the view model allows it.
            fragment.binding.errorLayout.hideView()
            fragment.binding.mapGroup.showView()
            if (fragment.viewModel.shouldShowJobs()) {
                fragment.binding.jobsLink.showView()
            }
        }
    }
}
