/*
 * Filters the debug list as the search text changes, keeping keys that start with the query
 * regardless of case; filterTo builds a new list, so viewModel.values stays complete.
 */
package app.debugsettings

import androidx.appcompat.widget.SearchView

internal class FrcSearchQueryListener(private val fragment: FrcDebugFragment) :
        SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false
    override fun onQueryTextChange(newText: String?): Boolean {
        val query = newText!!
        fragment.frcAdapter.items = fragment.viewModel.values
                .filterTo(ArrayList<FrcDebugValue>()) { it.key.startsWith(query, true) }
        fragment.frcAdapter.notifyDataSetChanged()
        return false
    }
}
