/*
 * Builds the create-account form screen: it inflates the data-bound layout, attaches input limits,
 * accessibility delegates and field listeners, and subscribes helper observers to the view model's
 * LiveData streams for the life of the view. Links in the agreement text go through a shared link
 * movement handler, which calls back into onStringPair with this fragment as its listener. onStart
 * logs the screen and copies the "isCheckout" argument into the view model. onDestroyView releases
 * the shared handler, and each new view registers the listener and observers again.
 */
package com.alvolio.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.CreateAccountAccessibilityDelegate
import app.account.CreateAccountActionHandler
import app.account.CreateAccountButtonObserver
import app.account.CreateAccountDialogLambda
import app.account.CreateAccountDialogObserver
import app.account.CreateAccountErrorsLambda
import app.account.CreateAccountFieldsCollector
import app.account.CreateAccountFocusListener
import app.account.CreateAccountHapticHandler
import app.account.CreateAccountKeyListener
import app.account.CreateAccountResultObserver
import app.account.CreateAccountToastHandler
import app.account.CreateAccountViewModel
import app.account.PasswordTextWatcher
import app.account.SummaryViewModel
import app.account.ToastMessageObserver
import app.databinding.AccountFormBinding
import app.lifecycle.ScreenTracked
import app.ui.LinkMovementHandler
import app.ui.StringPairListener
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.R
import com.alvolio.util.AppLogger
import com.alvolio.util.EditTextHintAccessibilityDelegate
import com.alvolio.util.EventObserver
import com.alvolio.util.StringUtil
import javax.inject.Inject
import kotlin.jvm.internal.FunctionAdapter
import throbber.ThrobberController

class CreateAccountFragment :
    Fragment(),
    ScreenTracked,
    StringPairListener {

    /**
     * Must be injected before either view model is first read, because both delegates below build
     * through this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: AccountFormBinding
    /**
     * Scoped to this fragment, while the summary model below is scoped to the host activity and so
     * is shared with its other fragments.
     */
    val createAccountViewModel: app.account.CreateAccountViewModel by viewModels { viewModelFactory }
    val secondaryViewModel: app.account.SummaryViewModel by activityViewModels { viewModelFactory }

    /**
     * The controller is not created until this lazy's value is first read.
     */
    val helperLazy = lazy { ThrobberController() }

    companion object {
        /** Read by the fields collector before it copies the form into the view model. */
        const val DEFAULT_INT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, container, false)
        binding.viewModel = createAccountViewModel
        // The agreement text is built as HTML, and the movement method set below is what lets its
        // links respond to taps.
        binding.textView.text = StringUtil.fromHtmlOrEmpty(createAccountViewModel.tosPpHelper.buildAgreementText())
        // Lazily create the shared link movement handler
        if (LinkMovementHandler.instance == null) {
            LinkMovementHandler.instance = LinkMovementHandler()
        }
        val linkMovementHandler = LinkMovementHandler.instance
        // The handler holds a single listener, so whichever fragment last created its view
        // receives link taps; the safe call is needed because the shared property is nullable.
        linkMovementHandler?.listener = this
        binding.textView.movementMethod = linkMovementHandler

        // Limits the two custom fields to letters only.
        binding.customEditText1.setOnlyAlphaCharacters(true)
        binding.customEditText2.setOnlyAlphaCharacters(true)

        // Apply custom accessibility delegates
        ViewCompat.setAccessibilityDelegate(binding.button, CreateAccountAccessibilityDelegate(this))
        ViewCompat.setAccessibilityDelegate(binding.customEditText1, EditTextHintAccessibilityDelegate(binding.customEditText1, context))
        ViewCompat.setAccessibilityDelegate(binding.customEditText2, EditTextHintAccessibilityDelegate(binding.customEditText2, context))
        ViewCompat.setAccessibilityDelegate(binding.editText1, EditTextHintAccessibilityDelegate(binding.editText1, context))
        ViewCompat.setAccessibilityDelegate(binding.editText3, EditTextHintAccessibilityDelegate(binding.editText3, context))
        ViewCompat.setAccessibilityDelegate(binding.editText2, EditTextHintAccessibilityDelegate(binding.editText2, context))

        // Listen for Password Key events
        binding.editText2.setOnKeyListener(CreateAccountKeyListener(this))

        // Listen for Password changed events
        binding.editText2.addTextChangedListener(PasswordTextWatcher(this))

        // Listen for Email focus changed events
        binding.editText1.onFocusChangeListener = CreateAccountFocusListener(this)

        // Observe view model state and events
        createAccountViewModel.throbber.observe(viewLifecycleOwner, CreateAccountDialogObserver(this))
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a rebuilt view never gets duplicates. ObserverWrapper adapts plain Kotlin
        // functions to Observer, and event streams go through EventObserver instead.
        createAccountViewModel.errors.observe(viewLifecycleOwner, ObserverWrapper(CreateAccountErrorsLambda(this)))
        createAccountViewModel.toast.observe(viewLifecycleOwner, ObserverWrapper(CreateAccountToastHandler(this)))
        // Passes a bound reference to the handler's onChanged rather than the handler itself.
        createAccountViewModel.actionEvent.observe(viewLifecycleOwner, EventObserver(CreateAccountActionHandler(this)::onChanged))
        createAccountViewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver(CreateAccountDialogLambda(this)))
        createAccountViewModel.accountResult.observe(viewLifecycleOwner, ObserverWrapper(CreateAccountResultObserver(this)))
        createAccountViewModel.buttonState.observe(viewLifecycleOwner, CreateAccountButtonObserver(this))
        createAccountViewModel.fields.observe(viewLifecycleOwner, ObserverWrapper(CreateAccountFieldsCollector(this)))
        createAccountViewModel.toastMessage.observe(viewLifecycleOwner, ObserverWrapper(ToastMessageObserver(this)))
        createAccountViewModel.hapticEvent.observe(viewLifecycleOwner, EventObserver(CreateAccountHapticHandler(this)))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach from the shared handler so it does not keep this fragment after its view is gone.
        LinkMovementHandler.release(this)
    }

    override fun onStart() {
        super.onStart()
        createAccountViewModel.apply {
            // Runs on every start, so returning from a browser opened by a link tap logs the
            // screen again.
            createAccountAnalytics.firebaseAnalyticsUtil.logEvent("SCR_CRACCT")
            AppLogger.logScreenName(CreateAccountViewModel.TAG)
            // Stays false when the fragment has no arguments or the key is absent, because
            // getBoolean returns false by default.
            isMexicoLocale = arguments?.getBoolean("isCheckout") ?: false
        }
    }

    /**
     * Receives the full link and its last path segment. Only "terms-of-service" and
     * "privacy-policy" are logged, but every link is opened.
     */
    override fun onStringPair(url: String, lastUrlPath: String) {
        try {
            createAccountViewModel.apply {
                // Log terms link or privacy policy link
                if (lastUrlPath == "terms-of-service") {
                    createAccountAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("tap_CRACCT_TOSLink", Bundle())
                } else if (lastUrlPath == "privacy-policy") {
                    createAccountAnalytics.firebaseAnalyticsUtil.logAnalyticEvent("tap_CRACCT_PrivacyLink", Bundle())
                }
            }
            // Analytics are logged before this point, so a tap is still counted when no app can
            // open the link.
            val browserIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            // Throws ActivityNotFoundException when no installed app handles ACTION_VIEW for the
            // URI, and that case falls through to the error dialog.
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            e.logException()
            requireContext().showBrowserErrorDialog()
        }
    }

    /**
     * Equality follows the wrapped function, so two wrappers around the same function compare
     * equal. equals accepts any Observer that is also a FunctionAdapter and compares by its
     * function delegate, and hashCode uses the function's hash so that the two agree.
     */
    class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return if (other !is Observer<*> || other !is FunctionAdapter) {
                false
            } else {
                function == other.functionDelegate
            }
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        /**
         * Forwards each emitted value straight to the wrapped function.
         */
        override fun onChanged(value: T) = function(value)
    }
}
