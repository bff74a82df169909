/*
 * Builds the scrollable-buttons screen: it inflates the binding, gives the layout the view model
 * as summary, and sends the model's flag and event updates to handlers that hold this fragment.
 */
package com.alvolio.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollableButtonsBinding
import app.lifecycle.ScreenTracked
import com.alvolio.util.EventObserver
import draritia.AnalyticsViewModel
import draritia.LoadedHandler
import draritia.MessageHandler

class ReorderGuestFragment : Fragment(), ScreenTracked {
    /**
     * Must be set before onCreateView, where the first read of viewModel creates it through this
     * factory; if it is unset, that read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AnalyticsViewModel by viewModels { viewModelFactory }
    lateinit var binding: ScrollableButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ScrollableButtonsBinding.inflate(inflater, container, false)

        binding.summary = viewModel

        val loadedHandler = LoadedHandler(this@ReorderGuestFragment)
        // Using viewLifecycleOwner ends delivery when the view is destroyed, so a recreated view
        // gets no stale observers.
        viewModel.flag.observe(viewLifecycleOwner, loadedHandler::invoke)

        viewModel.event.observe(viewLifecycleOwner, EventObserver(MessageHandler(this@ReorderGuestFragment)))

        return binding.root
    }
}
