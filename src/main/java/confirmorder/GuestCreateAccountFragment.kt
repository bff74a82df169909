/*
 * Runs the guest create-account screen. It inflates a data-bound layout backed by
 * CreateAccountViewModel, sets up the toolbar, and attaches helper observers to the view model's
 * LiveData for progress, messages, button state, password errors, completion and navigation. The
 * activity is captured in onCreate because onCreateView needs it for the action bar. A shared
 * LinkMovementHandler sends link taps in the e-receipt checkbox text to onStringPair, which opens
 * them in a browser. Input listeners are added in onViewCreated, once the binding exists.
 */
package confirmorder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.lifecycle.ScreenTracked
import throbber.ThrobberController
import app.ui.LinkMovementHandler
import app.ui.StringPairListener
import app.ui.helpers.logException
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.R
import com.alvolio.util.EventObserver
import com.alvolio.util.configureActionBar
import app.databinding.FragmentGuestCreateAccountBinding

class GuestCreateAccountFragment : Fragment(), ScreenTracked, StringPairListener {

  /**
   * The ThrobberController is built only when this lazy's value is first read.
   */
  val lazyHelper = lazy {
    ThrobberController()
  }

  val viewModel: CreateAccountViewModel by viewModels { viewModelFactory }

  /**
   * This must be assigned before viewModel is first read in onCreateView; otherwise the lateinit
   * access throws.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var binding: FragmentGuestCreateAccountBinding
  private lateinit var activity: AppCompatActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if the host activity is not an AppCompatActivity.
    activity = getActivity() as AppCompatActivity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding =
      FragmentGuestCreateAccountBinding.inflate(
        inflater, container,
        false
      ).apply {
        // Giving the binding the view's lifecycle owner lets LiveData used in layout expressions
        // update the views while the view exists.
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@GuestCreateAccountFragment.viewModel
        // A single handler instance is shared and created only on first use; its listener is
        // pointed at this fragment every time a view is built.
        if (LinkMovementHandler.instance == null) {
          LinkMovementHandler.instance = LinkMovementHandler()
        }
        eReceiptCheckbox.movementMethod = LinkMovementHandler.instance
          ?.apply { listener = this@GuestCreateAccountFragment }
      }
    viewModel.analytics.logEvent("SCR_CRACTA")
    binding.toolbar.mainToolbar.let {
      activity.setSupportActionBar(it)
      activity.supportActionBar?.let { actionBar ->
        configureActionBar(actionBar)
        binding.toolbar.setTitle(getString(R.string.cracta_create_account))
      }
    }
    // Observers are bound to viewLifecycleOwner so they are removed with the view, and a recreated
    // view does not end up with duplicate observers.
    viewModel.throbber.observe(viewLifecycleOwner, Observer(ProgressDialogObserver(this)))
    viewModel.message.observe(viewLifecycleOwner, EventObserver(ToastMessageObserver(this)))
    viewModel.buttonEnabled.observe(
      viewLifecycleOwner,
      EventObserver(PasswordInputObserver(this))
    )
    // Password errors from statusMessage are observed only when remote config lacks the
    // per-country key. For example, countryCode "US" checks "US_progressive_registration"; in that
    // mode PasswordTextWatcher shows a rule checklist instead.
    with(viewModel.firebaseRemoteConfigHelper) {
      if (!remoteConfig.containsKey(
          countryCode + "_progressive_registration"
        )
      ) {
        viewModel.statusMessage.observe(
          viewLifecycleOwner,
          EventObserver(PasswordErrorObserver(this@GuestCreateAccountFragment))
        )
      }
    }
    viewModel.finished.observe(
      viewLifecycleOwner,
      EventObserver(FragmentResultCallback(this@GuestCreateAccountFragment))
    )
    viewModel.accountCreated.observe(
      viewLifecycleOwner,
      EventObserver(NavigateToMainCallback(this@GuestCreateAccountFragment))
    )
    viewModel.progress.observe(
      viewLifecycleOwner,
      EventObserver(InfoDialogObserver(this@GuestCreateAccountFragment))
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.password.addTextChangedListener(PasswordTextWatcher(this))

    binding.password.setOnKeyListener(PasswordEnterKeyListener(this))

    binding.eReceiptCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
  }

  override fun onDestroyView() {
    // Undoes, for this fragment, the link-handler hookup made in onCreateView.
    LinkMovementHandler.release(this)
    super.onDestroyView()
  }

  /**
   * Opens first as a URI with ACTION_VIEW. If no app can handle it, the exception is logged and a
   * browser error dialog is shown instead of crashing.
   */
  override fun onStringPair(first: String, lastUrlPath: String) {
    try {
      val browser = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(first))
      startActivity(browser)
    } catch (e: ActivityNotFoundException) {
      logException(e)
      requireContext().showBrowserErrorDialog()
    }
  }
}
