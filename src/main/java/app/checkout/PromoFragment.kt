/*
 * Shows a promo code form during checkout and works through the activity-scoped CheckoutViewModel.
 * onCreateView binds the layout, keeps the submit button off until the trimmed code is non-empty,
 * and starts observers for the throbber, error announcements, cart updates and deals links.
 * applyPromoCode caches and submits the code. When the cart observer later fires while
 * CartState.isSubmitting is set, the fragment pops itself and asks CheckoutActivity to refresh the
 * cart.
 */
package app.checkout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.cart.CartState
import app.databinding.CheckoutFormBinding
import app.lifecycle.ScreenTracked
import app.ui.helpers.hideKeyboardFromFragment
import app.ui.helpers.requestAccessibilityFocus
import app.ui.helpers.showBrowserErrorDialog
import com.alvolio.R
import com.alvolio.checkout.CheckoutActivity
import com.alvolio.checkout.CheckoutViewModel
import com.alvolio.util.UiUtils
import logging.Logger
import throbber.ThrobberController

class PromoFragment : Fragment(), ScreenTracked {
    internal lateinit var binding: CheckoutFormBinding
    private val throbber: ThrobberController by lazy { ThrobberController() }
    /**
     * Set in onCreate, which runs before onCreateView, so setupToolbar can rely on it.
     */
    private lateinit var appCompatActivity: AppCompatActivity

    /**
     * Must be assigned before checkoutViewModel is first read in onCreateView, because the
     * activityViewModels delegate resolves lazily through this factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val checkoutViewModel: CheckoutViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appCompatActivity = activity as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CheckoutFormBinding.inflate(inflater, container, false).apply {
            binding = this
            formModel = this@PromoFragment
            lifecycleOwner = viewLifecycleOwner
            checkoutModel = checkoutViewModel
            // Starts disabled and is enabled only by the text watcher below.
            submitButton.isEnabled = false
            promoCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(newText: Editable?) {
                    // Whitespace counts as empty, so "  " keeps the button disabled while " ab "
                    // enables it.
                    submitButton.isEnabled = newText.toString().trim().isNotEmpty()
                    // Runs on every edit, so a stale promo error goes away as soon as the user
                    // types.
                    checkoutViewModel.clearPromoErrorMessages()
                }
            })
            setupToolbar()
            setupViewModel()
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appCompatActivity is CheckoutActivity) {
            val mainToolbar = (appCompatActivity as CheckoutActivity).binding.toolbarSection.mainToolbar
            mainToolbar.requestAccessibilityFocus()
        }
    }

    override fun onPause() {
        hideKeyboardFromFragment()
        super.onPause()
    }

    /**
     * The view parameter is ignored, which lets a layout click binding call this. The code is
     * trimmed once, recallGCTP is cleared, and the code is cached before it is applied.
     */
    fun applyPromoCode(@Suppress("UNUSED_PARAMETER") view: View?) = with(binding.promoCode.text.toString().trim()) {
        checkoutViewModel.recallGCTP = false
        checkoutViewModel.cachePromoCode(this)
        checkoutViewModel.onApplyPromoCode(this)
    }

    private fun observeViewModelForDeals() = checkoutViewModel.viewTodaysDeals.observe(viewLifecycleOwner) { event ->
        try {
            // getContentIfNotHandled hands the URL out once, so a redelivered event does not open
            // the browser again.
            event.getContentIfNotHandled()?.let { todaysDeals ->
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(todaysDeals))
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure while parsing or launching, such as no app able to handle the intent, is
            // logged and shown as a browser error dialog.
            Logger.d(e)
            requireContext().showBrowserErrorDialog()
        }
    }

    private fun setupToolbar() = appCompatActivity.run {
        // Throws if the host activity has no support action bar.
        supportActionBar!!.run {
            (appCompatActivity as? CheckoutActivity)?.setupToolbarTitle(this@PromoFragment.getString(R.string.promo_promo_code))
            UiUtils.configureActionBar(this)
            setHomeAsUpIndicator(R.drawable.ic_close_white)
        }
    }

    private fun setupViewModel() = checkoutViewModel.run {
        sendShowPromoScreenAnalytics()
        observeViewModelForThrobber()
        observeViewModelForCartTotalPrice()
        observeViewModelForDeals()
    }

    /**
     * Cart emissions are ignored unless a submission is in progress.
     */
    private fun observeViewModelForCartTotalPrice() = checkoutViewModel.cartObserver.observe(
        viewLifecycleOwner
    ) { _ ->
        if (CartState.isSubmitting) processAppliedPromo()
    }

    private fun processAppliedPromo() {
        // The fragment is popped first, and then the activity refreshes the cart.
        closeFragment()
        (appCompatActivity as CheckoutActivity).updateCartAfterPromoApplied()
    }

    private fun observeViewModelForThrobber() {
        checkoutViewModel.run {
            throbber.observe(viewLifecycleOwner) { displayThrobber ->
                if (displayThrobber) {
                    setUpThrobber()
                } else {
                    tearDownThrobber()
                }
            }

            promoErrorMsg.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Waits one second before moving focus to the error view and announcing
                    // promoErrors.
                    Handler().postDelayed({
                        binding.promoErrorMessage.requestAccessibilityFocus()
                        binding.promoErrorMessage.announceForAccessibility(promoErrors)
                    }, 1000)
                }
            }
        }
    }

    private fun setUpThrobber() {
        throbber.show(childFragmentManager)
    }

    private fun tearDownThrobber() {
        throbber.dismiss()
    }

    private fun closeFragment() {
        // Re-enables accessibility on the activity and clears errors, then pops only when the back
        // stack has an entry.
        val fragmentManager = requireActivity().supportFragmentManager
        (appCompatActivity as CheckoutActivity).toggleAccessibility(true)
        checkoutViewModel.clearPromoErrorMessages()

        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }
}
