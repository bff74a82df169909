/*
 * Hides the search input's keyboard on each scroll step with a positive dy; upward or purely
 * horizontal scrolls leave the keyboard as it is.
 */
package app.storesearch

import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.hideKeyboard
import com.alvolio.search.StoreSearchFragment

/**
 * Hides the keyboard when the list is scrolled down
 */
internal class SearchScrollListener(private val fragment: StoreSearchFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        if (dy > 0) {
            fragment.binding.inputSearch.hideKeyboard()
        }
    }
}
