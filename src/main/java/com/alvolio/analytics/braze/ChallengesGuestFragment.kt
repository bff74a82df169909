/*
 * Guest-facing challenges screen. It inflates a data-bound layout and binds the fragment-scoped
 * ChallengesViewModel. It routes the ViewModel's loading values and error events to navigators,
 * and logs a screen event each time the view is created.
 */
package com.alvolio.analytics.braze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvolio.R
import com.alvolio.util.EventObserver
import app.databinding.FragmentChallengesGuestBinding
import javax.inject.Inject
import app.lifecycle.ScreenTracked
import app.rewards.ChallengesGuestCreateAccountNavigator
import app.rewards.ChallengesGuestMainNavigator
import app.rewards.ChallengesViewModel

class ChallengesGuestFragment : Fragment(), ScreenTracked {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate builds the
     * ViewModel from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentChallengesGuestBinding

    private val viewModel: ChallengesViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChallengesGuestBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Observing through viewLifecycleOwner ties both subscriptions to the view, so they end
        // when the view is destroyed even if the fragment survives.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer(ChallengesGuestMainNavigator(this))
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver(ChallengesGuestCreateAccountNavigator(this))
        )
        viewModel.analyticsUtil.logEvent("SCR_CLGACT")
        return binding.root
    }
}
