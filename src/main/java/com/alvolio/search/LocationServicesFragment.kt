/*
 * Shows the location-services screen: each view creation logs a screen event, inflates the
 * data-bound layout and gives the binding this fragment as locationFragment, so layout expressions
 * can call back into it.
 */
package com.alvolio.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentLocationServicesBinding
import analytics.FirebaseAnalyticsUtil
import app.lifecycle.ScreenTracked
import com.alvolio.R

class LocationServicesFragment : Fragment(), ScreenTracked {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Must be assigned before onCreateView runs, since that method calls it first; otherwise it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsUtil: FirebaseAnalyticsUtil

    /**
     * Replaced on every onCreateView, so it holds the binding of the latest view.
     */
    lateinit var binding: FragmentLocationServicesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Logged with an empty Bundle each time the view is recreated, not only once per fragment.
        firebaseAnalyticsUtil.logAnalyticEvent("SCR_LOCPRIM", Bundle())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_services, container, false)
        binding.locationFragment = this
        return binding.root
    }
}
