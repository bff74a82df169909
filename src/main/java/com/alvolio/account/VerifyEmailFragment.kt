/*
 * Shows the email verification screen. On view creation it logs the screen and inflates the
 * binding, then binds it to the activity-scoped AccountViewModel. It then sets the styled subtext
 * and observes messages and the throbber for the view's lifetime.
 */
package com.alvolio.account

import app.account.VerifyEmailDialogToggle
import app.account.VerifyEmailEventObserver
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import app.databinding.AccountBinding
import javax.inject.Inject
import throbber.ThrobberController

class VerifyEmailFragment : BaseFragment() {

    val helperLazy = lazy { ThrobberController() }

    lateinit var binding: AccountBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with other fragments of the same activity. The factory is read on first access, so
     * injection must finish before onCreateView.
     */
    val viewModel: AccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.firebaseAnalyticsUtil.logAnalyticEvent("SCR_VFYACT", Bundle())
        AppLogger.logScreenName(VerifyEmailFragment::class.java.name)
        binding = AccountBinding.inflate(inflater, container, false)
        binding.account = viewModel

        binding.emailText.run {
            text = viewModel.buildSubtext()
            // Clickable spans only get taps with LinkMovementMethod set; without it the resend
            // span would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Tied to viewLifecycleOwner, so each recreated view adds one observer and the old one is
        // removed with its view.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver(VerifyEmailEventObserver(this)))

        // The function object is converted to an Observer.
        viewModel.throbber.observe(viewLifecycleOwner, VerifyEmailDialogToggle(this))
        return binding.root
    }
}
