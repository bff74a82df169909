/*
 * Supplies the two pages of the rewards pager: position 0 gives current rewards and any other
 * position gives active challenges. Every fragment created here receives the same RewardsViewModel
 * instance.
 */
package app.rewards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RewardsPagerAdapter(fragment: Fragment, private val viewModel: RewardsViewModel) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            CurrentRewardsFragment().apply { this.viewModel = this@RewardsPagerAdapter.viewModel }
        } else {
            ActiveChallengesFragment().apply { this.viewModel = this@RewardsPagerAdapter.viewModel }
        }
    }
}
