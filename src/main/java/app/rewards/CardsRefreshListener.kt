/*
 * A swipe asks Braze for a content card refresh; nothing happens while the fragment's view model
 * is unset.
 */
package app.rewards

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CardsRefreshListener(private val owner: CurrentRewardsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel?.braze?.requestContentCardsRefresh()
    }
}
