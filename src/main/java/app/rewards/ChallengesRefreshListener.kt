/*
 * Turns a pull-to-refresh gesture into a Braze content-card refresh request, or does nothing when
 * viewModel is null.
 */
package app.rewards

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ChallengesRefreshListener(private val fragment: ActiveChallengesFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel?.braze?.requestContentCardsRefresh()
    }
}
