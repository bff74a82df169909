/*
 * Inflates a button-bar layout bound to a SummaryViewModel shared with the host activity, after
 * first copying a value from the view model's account into pendingUserId. It shows the footer
 * toolbar only when the host is OrderConfirmationActivity, and it sends uiState updates through
 * EventObserver to FingerPrintActionHandler for as long as this view exists.
 */
package com.alvolio.account

import app.account.BiometricPromptManager
import app.account.FingerPrintActionHandler
import app.account.SummaryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alvolio.confirmorder.OrderConfirmationActivity
import com.alvolio.util.EventObserver
import app.databinding.ButtonsBarBinding
import base.BaseFragment
import app.ui.helpers.showView
import app.ui.helpers.toStringOrEmpty
import javax.inject.Inject

class FingerPrintEnrollFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var enrollHelper: BiometricPromptManager? = null
    private lateinit var binding: ButtonsBarBinding
    /**
     * Scoped to the activity, so every fragment in the same activity gets this same instance;
     * viewModelFactory must be set before this is first read.
     */
    val viewModel: SummaryViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel.pendingUserId = viewModel.account?.password.toStringOrEmpty()
        return ButtonsBarBinding.inflate(inflater, container, false)
            .apply {
                binding = this
                // The qualifier is needed because inside apply the bare name resolves to the
                // binding's own variable, not the fragment's view model.
                viewModel = this@FingerPrintEnrollFragment.viewModel
                if (activity is OrderConfirmationActivity) {
                    footerLayout.toolbar.showView()
                }
                this@FingerPrintEnrollFragment.viewModel.uiState.observe(
                    viewLifecycleOwner,
                    EventObserver(FingerPrintActionHandler(this@FingerPrintEnrollFragment))
                )
            }.root
    }
}
