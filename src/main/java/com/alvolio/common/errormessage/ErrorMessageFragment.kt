/*
 * Shows a full-screen error message with up to three action labels, an optional toolbar, and an
 * optional store phone number that is highlighted and made tappable inside the message. The screen
 * is set up in one of two ways. newInstance writes the fields directly, while navigation arguments
 * overwrite part of them in onCreateView when their navigationArguments flag is true. The layout
 * is bound to the fragment itself, which gives it access to dismissDialog, isDismissable and
 * listener. Closing goes through navigateBack, which either follows a deep-link route or pops the
 * back stack. Only when navigation arguments are in use does the system back button do the same.
 */
package com.alvolio.common.errormessage

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.alvolio.R
import app.checkout.ui.ContinueOrGoBackCallback
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.StoreInfo
import app.databinding.ErrorMessageBinding
import app.ui.helpers.NavDeepLinks
import app.ui.helpers.suppressToolbarLongClicks
import app.ui.helpers.toStringOrEmpty
import ui.Callback
import app.checkout.ui.CustomMenuProvider

@Suppress("Deprecations")
class ErrorMessageFragment : Fragment() {
    lateinit var binding: ErrorMessageBinding
    /**
     * Assigned in onCreate, before onCreateView reads it. The cast throws if the host is not an
     * AppCompatActivity.
     */
    private lateinit var activity: AppCompatActivity

    private var setupToolbar = true
    /**
     * Becomes true only when arguments are present with navigationArguments set. It decides
     * whether argument values are used and whether back presses are intercepted.
     */
    private var handleBack = false
    /**
     * -1 means no target destination; navigateBack then pops a single entry.
     */
    private var destinationId = -1
    private var headerTitle: String? = null
    private var errorMessage: String? = null

    private var deepLinkUrl: String? = null
    private var primaryActionText: String? = null
    private var secondaryActionText: String? = null
    private var footerText: String? = null
    var storeInfo: StoreInfo? = null
    var listener: Callback? = null

    companion object ErrorMessageFragmentFactory {
        @Suppress("LongParameterList")
        fun newInstance(
            setupToolbar: Boolean = true,
            headerTitle: String? = null,
            errorMessage: String? = null,
            primaryActionText: String? = null,
            secondaryActionText: String? = null,
            footerText: String? = null,
            storeInfo: StoreInfo? = null,
            listener: Callback? = null,
        ): ErrorMessageFragment {
            return ErrorMessageFragment().apply {
                this@apply.setupToolbar = setupToolbar
                this@apply.headerTitle = headerTitle.toStringOrEmpty()
                this@apply.errorMessage = errorMessage
                this@apply.secondaryActionText = secondaryActionText
                this@apply.primaryActionText = primaryActionText
                this@apply.footerText = footerText
                this@apply.storeInfo = storeInfo
                this@apply.listener = listener
            }
        }

        /** The same screen with its toolbar, as the builder opens it (no setupToolbar argument). */
        @Suppress("LongParameterList")
        fun newInstance(
            headerTitle: String?,
            errorMessage: String?,
            primaryActionText: String?,
            secondaryActionText: String?,
            footerText: String?,
            storeInfo: StoreInfo?,
            listener: Callback?,
        ): ErrorMessageFragment =
            newInstance(true, headerTitle, errorMessage, primaryActionText, secondaryActionText, footerText, storeInfo, listener)
    }

    /** The error screen's button closes it, unless its listener chooses between going on and back. */
    val isDismissable: Boolean
        get() = listener !is ContinueOrGoBackCallback

    fun dismissDialog() = navigateBack()

    /**
     * With a deep-link URL, navigateBack opens that route and removes everything up to and
     * including destinationId. Without one, it pops to destinationId inclusive, or pops one entry
     * when the id is -1.
     */
    private fun navigateBack() {
        if (deepLinkUrl.toStringOrEmpty().isNotEmpty()) {
            val deeplinkUrl = deepLinkUrl.toStringOrEmpty()

            findNavController().navigate(
                NavDeepLinks.toDeepLinkRoute(deeplinkUrl),
                navOptions = navOptions {
                    popUpTo(destinationId) { inclusive = true }
                },
            )
        } else {
            if (destinationId != -1) {
                findNavController().popBackStack(destinationId, true)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ErrorMessageBinding.inflate(inflater, container, false)

        // Gives the layout a reference to this fragment.
        binding.errorMessageFragment = this@ErrorMessageFragment

        (requireActivity() as MenuHost).addMenuProvider(
            CustomMenuProvider(),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        // With no Bundle, args is null and the values from newInstance stay. fromBundle throws if
        // a required key is missing.
        val args = arguments?.let { ErrorMessageFragmentArgs.fromBundle(it) }
        if (args != null) {
            handleBack = args.navigationArguments
        }

        // Only these fields come from arguments. primaryActionText, footerText and listener keep
        // whatever newInstance set.
        if (args != null && handleBack) {
            destinationId = args.destinationId
            setupToolbar = args.setupToolbar
            headerTitle = args.headerTitle
            errorMessage = args.errorMessage
            deepLinkUrl = args.deepLinkUrl
            secondaryActionText = args.secondaryActionButtonText
            storeInfo = args.storeInfo
        }

        binding.title = headerTitle.toStringOrEmpty()

        // The primary text is the confirm (retry) button's, the secondary the neutral button's and
        // the footer the cancel button's.
        binding.positiveText = primaryActionText
        binding.negativeText = secondaryActionText
        binding.message = footerText

        // The fragment's transparent toolbar replaces the activity's action bar only when
        // setupToolbar is true.
        if (setupToolbar) {
            val toolbar = binding.toolbarBinding.transparentToolbar
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_orange)
                UiUtils.configureActionBar(it)
                toolbar.suppressToolbarLongClicks()
            }
        }

        // The message must contain "%s" with no other format specifier before it, because the span
        // start is taken from the unformatted text. For "Call %s now" and phone "123", the
        // formatted text is "Call 123 now". matchIndex is 5 and indexEnd is 8, so the span covers
        // "123".
        errorMessage?.let { errorMsg ->
            val storeInfo = storeInfo
            if (storeInfo != null) {
                // A store without a phone number fills the placeholder with an empty string, which
                // leaves a zero-width span.
                val storePhoneNumberString = storeInfo.phoneNumber ?: ""
                val spannableStringBuilder =
                    SpannableStringBuilder(
                        String.format(
                            errorMsg,
                            storePhoneNumberString,
                        ),
                    )

                val colorAccent = ContextCompat.getColor(requireContext(), R.color.lce_dark_orange)
                val font = ForegroundColorSpan(colorAccent)
                val matchIndex = errorMsg.indexOf("%s")
                val indexEnd = matchIndex + storePhoneNumberString.length

                spannableStringBuilder.setSpan(
                    font,
                    matchIndex,
                    indexEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                binding.titleView.text = spannableStringBuilder
                // Scans the shown text and turns the phone number into a tappable link.
                Linkify.addLinks(binding.titleView, Linkify.PHONE_NUMBERS)
            } else {
                binding.titleView.text = errorMsg
            }
        } ?: run {
            // A null message falls back to the generic processing-error string.
            binding.titleView.text = getString(R.string.error_processing_request_android)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered only when navigation arguments are in use. It is tied to the
        // view lifecycle, so it is removed together with the view.
        if (handleBack) {
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        navigateBack()
                    }
                },
            )
        }
    }
}
