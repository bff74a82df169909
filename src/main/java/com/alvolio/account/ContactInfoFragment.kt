/*
 * Shows a contact form fragment bound to an injected view model, with terms and privacy links
 * rendered as HTML in the title. Clicks on those links go through a shared LinkMovementHandler
 * whose listener is this fragment, which opens each clicked URL in an external viewer.
 * onCreateView inflates the binding, fills the link text, registers LiveData observers tied to the
 * view lifecycle, and logs the screen and an analytics event. onDestroyView releases the shared
 * handler for this fragment before the view goes away.
 */
package com.alvolio.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import throbber.ThrobberController
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.util.EventObserver
import com.alvolio.util.StringUtil
import app.databinding.ContactFormBinding
import app.account.ContactInfoViewModel
import app.account.ContactInfoDialogToggle
import app.account.ContactInfoErrorObserver
import app.account.ContactInfoErrorReset
import app.account.ContactInfoSubmitHandler
import javax.inject.Inject
import base.BaseFragment
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import app.ui.LinkMovementHandler
import app.ui.StringPairListener

class ContactInfoFragment : BaseFragment(), StringPairListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate builds the view model on first access, so viewModelFactory must be injected
     * before onCreateView reads viewModel.
     */
    val viewModel: ContactInfoViewModel by viewModels { viewModelFactory }

    val lazyDependency = lazy { ThrobberController() }
    lateinit var binding: ContactFormBinding

    /**
     * Only firstString is used as the URI. If no activity can handle it, the exception is logged
     * and an error dialog is shown instead of a crash.
     */
    override fun onStringPair(firstString: String, lastUrlPath: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(firstString)))
        } catch (e: ActivityNotFoundException) {
            logException(e)
            showBrowserErrorDialog(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_contact_information, container, false
        )

        binding.contactInfo = viewModel
        binding.phoneInput.setOnlyAlphaCharacters(true)
        binding.emailInput.setOnlyAlphaCharacters(true)

        // US terms text also links the California privacy policy
        val urls = viewModel.remoteConfigHelper.countryConfigUrls()
        // The same format string gets three URLs when the country code is exactly "US" and two
        // otherwise.
        val htmlString: Spanned = StringUtil.fromHtmlOrEmpty(
            if (viewModel.countryConfig.isoCountryCode == "US") {
                viewModel.resourceUtil.getFormattedString(
                    R.string.gstinf_terms_privacy_android,
                    urls.termsOfService,
                    urls.privacyPolicy,
                    urls.privacyPolicyCalifornia
                )
            } else {
                viewModel.resourceUtil.getFormattedString(
                    R.string.gstinf_terms_privacy_android,
                    urls.termsOfService,
                    urls.privacyPolicy
                )
            }
        )
        binding.titleText.apply {
            text = htmlString
            // The handler is one shared static instance. Each new view points its listener at the
            // current fragment, so link clicks reach the latest fragment.
            if (LinkMovementHandler.instance == null) {
                LinkMovementHandler.instance = LinkMovementHandler()
            }
            movementMethod = LinkMovementHandler.instance?.apply {
                listener = this@ContactInfoFragment
            }
        }

        // Observe view model state
        viewModel.error.observe(viewLifecycleOwner, ContactInfoErrorObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, ContactInfoErrorReset(this))
        viewModel.state.observe(viewLifecycleOwner, EventObserver(ContactInfoSubmitHandler(this)))
        viewModel.throbber.observe(viewLifecycleOwner, ContactInfoDialogToggle(this))

        viewModel.run {
            AppLogger.logScreenName(ContactInfoFragment::class.java.name)
            // The analytics event name depends on whether the repository reports a pickup order.
            if (orderRepository.isPickup()) {
                firebaseAnalyticsUtil.logEvent("SCR_GSTINF_PU")
            } else {
                firebaseAnalyticsUtil.logEvent("SCR_GSTINF_DL")
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Releasing the handler before super.onDestroyView matches the listener assignment made in
        // onCreateView.
        LinkMovementHandler.release(this)
        super.onDestroyView()
    }
}
