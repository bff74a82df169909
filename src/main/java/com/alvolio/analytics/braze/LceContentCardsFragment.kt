/*
 * Builds a tab strip linked to a view pager whose pages come from RewardsPagerAdapter, and shares
 * one activity-scoped RewardsViewModel with those pages. Selecting a tab sets a flag on the view
 * model: the first tab sets mutableRefreshing, and any other tab sets mutableEmpty. The pager then
 * moves to its second page. A ToolbarSetupHandler observes whether the challenge card list is
 * empty.
 */
package com.alvolio.analytics.braze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alvolio.R
import com.alvolio.navigation.MainNavigationActivity
import app.databinding.TabPagerBaseBinding
import app.lifecycle.ScreenTracked
import app.rewards.RewardsPagerAdapter
import app.rewards.RewardsViewModel
import app.rewards.ToolbarSetupHandler

/** Displays Braze [com.braze.models.cards.Card]s in tabs. */
class LceContentCardsFragment : Fragment(), ScreenTracked {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    lateinit var factory: ViewModelProvider.Factory

    /**
     * factory is lateinit, so it must be assigned before onCreateView first reads this delegate;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    private val viewModel by activityViewModels<RewardsViewModel> { factory }

    lateinit var binding: TabPagerBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // set the screen title on the hosting activity
        (activity as? MainNavigationActivity)?.let { mainActivity ->
            val title = getString(R.string.chalng_challenges)
            mainActivity.binding.setTitle(title)
        }
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TabPagerBaseBinding.inflate(inflater, container, false)
        val pagerAdapter = RewardsPagerAdapter(this, viewModel)
        binding.pager.adapter = pagerAdapter
        // The empty configuration lambda leaves tab text and icons unset; attach links the tabs to
        // the pager so swipes and tab taps stay in step.
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    with(viewModel) {
                        // Position 0 is the only position that refreshes; positions 1 and above
                        // all mark the list as empty.
                        if (tab.position == DEFAULT_INDEX) {
                            mutableRefreshing.value = true
                        } else {
                            mutableEmpty.value = true
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The pager opens on index 1 rather than DEFAULT_INDEX, after the tab listener above has
        // already been registered.
        binding.pager.setCurrentItem(1, true)

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        viewModel.challengeCardsHandler.isCardListEmpty.observe(viewLifecycleOwner, androidx.lifecycle.Observer(ToolbarSetupHandler(this)))
        return binding.root
    }
}
