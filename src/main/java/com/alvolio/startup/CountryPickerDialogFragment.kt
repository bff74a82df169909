/*
 * Shows a dialog listing the countries in the activity-scoped LaunchViewModel's buffer and reports
 * back only through that shared view model. A tap on a row reaches onCreateDialog's adapter
 * callback, onCountrySelected, which posts the country as a one-time event on errorMessage and
 * dismisses. Every dismissal then posts true on flag, and CountrySelectFragment observes both
 * streams.
 */
package com.alvolio.startup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alvolio.util.ConsumableEvent
import app.databinding.DialogCountrySelectBinding
import app.launch.CountryListAdapter
import app.launch.CountrySelectCallback
import app.launch.LaunchViewModel
import app.lifecycle.ScreenTracked

class CountryPickerDialogFragment : AppCompatDialogFragment(), CountrySelectCallback, ScreenTracked {

    lateinit var binding: DialogCountrySelectBinding
    private val viewModel: LaunchViewModel by activityViewModels()

    override fun onCountrySelected(country: String) {
        // The selected country travels on errorMessage, which CountrySelectFragment hands to
        // CountryLanguageSelected.
        viewModel.errorMessage.value = ConsumableEvent(country)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogCountrySelectBinding.inflate(LayoutInflater.from(context))

        viewModel.firebaseAnalyticsUtil.logAnalyticEvent("SCR_CNTRY", Bundle())
        val adapter = CountryListAdapter(viewModel.buffer, this)
        binding.countryList.adapter = adapter
        adapter.notifyDataSetChanged()

        val builder = MaterialAlertDialogBuilder(requireContext())
        return builder.setView(binding.root).show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after a selection and after any other dismissal, so flag fires whether or not a
        // country was picked.
        viewModel.flag.value = ConsumableEvent(true)
    }

    override fun onPause() {
        // Dismissing here keeps the dialog from outliving the host's pause.
        dismiss()
        super.onPause()
    }
}
