/*
 * Hosts the payment-method screens, either for choosing a card during checkout or for managing
 * saved cards, depending on an intent flag. onCreate fills the shared PaymentTokenViewModel from
 * the intent, cart, store and account, sets the load-more and loading events, starts token loading
 * for signed-in non-guest accounts, and then shows PaymentMethodsFragment in payment_frame. The
 * toolbar title follows the attached fragment and the loaded tokens. Back presses are posted to
 * the main looper, so the keyboard is hidden and the title reset before the activity handles the
 * back press. onResume closes the screen once when a returnFromCart preference flag is set during
 * selection.
 */
package com.alvolio.payment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.creditcard.AddCardFragment
import app.creditcard.CheckoutRedirectAction
import app.creditcard.getPaymentTokensCoroutine
import app.creditcard.PaymentMethodsFragment
import app.creditcard.PaymentMethodsTitleUpdater
import app.creditcard.PaymentTokenViewModel
import creditcard.getCard
import app.databinding.ActivityPaymentBinding
import app.injection4.AndroidInjectorOwner
import app.ui.helpers.hideKeyboard as hideKeyboardIfFocused
import app.ui.helpers.setContentViewBinding
import app.ui.helpers.suppressToolbarLongClicks
import com.alvolio.R
import com.alvolio.base.BaseActivity
import com.alvolio.util.ConsumableEvent
import com.alvolio.util.EventObserver
import com.alvolio.util.FragmentTransactionUtil
import com.alvolio.util.UiUtils
import com.alvolio.webservice.json.PaymentToken
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class PaymentActivity : BaseActivity(), AndroidInjectorOwner {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Built lazily through the injected factory, so it must not be read before injection has
     * filled viewModelFactory.
     */
    val viewModel: PaymentTokenViewModel by viewModels { viewModelFactory }

    /**
     * Fragments restored during super.onCreate can attach before this is assigned, which is why
     * setupToolbarTitle checks isInitialized.
     */
    lateinit var binding: ActivityPaymentBinding

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    // Update title based on fragment
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is PaymentMethodsFragment) {
            // autoSelectFirst mirrors the selection flag set in onCreate, so checkout gets the
            // singular title and account management gets the plural one.
            if (viewModel.autoSelectFirst) {
                setupToolbarTitle(getString(R.string.ordrip_payment_method))
            } else {
                setupToolbarTitle(getString(R.string.myacct_payment_methods))
            }
        } else if (fragment is AddCardFragment) {
            setupToolbarTitle(getString(R.string.addcrd_add_card))
        }
    }

    override fun onBackPressed() {
        // Posting runs the keyboard hiding, the title reset and the real back navigation in a
        // later main-thread message, after the current call has returned.
        Handler(Looper.getMainLooper()).post {
            (this as android.app.Activity).hideKeyboardIfFocused()

            setupToolbarTitle(
                when {
                    // Checked in order: any loaded tokens give the plural title, otherwise
                    // selection mode gives the singular title, otherwise the title is cleared.
                    !viewModel.paymentTokens.isNullOrEmpty() -> viewModel.resourceUtil.getContextString(R.string.myacct_payment_methods)
                    viewModel.autoSelectFirst -> viewModel.resourceUtil.getContextString(R.string.ordrip_payment_method)
                    else -> ""
                },
            )

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setContentViewBinding(R.layout.activity_payment)

        setSupportActionBar(binding.toolbarLayout.mainToolbar)
        UiUtils.configureActionBar(supportActionBar)
        binding.toolbarLayout.mainToolbar.suppressToolbarLongClicks()

        // A missing extra counts as selection mode.
        val isPaymentSelection = intent.getBooleanExtra("intent_extra_is_payment_selection", true)

        if (isPaymentSelection) {
            // API 33 and later read the card through getCard; older versions use
            // getParcelableExtra with a safe cast, which leaves null for a missing or differently
            // typed extra.
            viewModel.selectedToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getCard()
            } else {
                intent.getParcelableExtra("intent_extra_card") as? PaymentToken
            }

            // Save to cart
            viewModel.cart.paymentToken = viewModel.selectedToken
        }

        viewModel.account = viewModel.accountUtil.account

        // A missing account only raises the error flag; setup still continues.
        if (viewModel.account == null) {
            viewModel.errorData.value = true
        }

        viewModel.autoSelectFirst = isPaymentSelection

        val shouldLoadMoreLD = viewModel.loadMoreLiveDataSource
        val shouldLoadMoreD = viewModel.loadMoreData

        if (isPaymentSelection) {
            // Selection mode sets loadMoreLiveDataSource to false and loadMoreData to true.
            shouldLoadMoreLD.value = ConsumableEvent(false)
            shouldLoadMoreD.value = ConsumableEvent(true)

            viewModel.saveCardSelected = viewModel.cart.isInStorePayment
            // A Google Pay cart initializes appMarketplace and marks the default card as selected.
            viewModel.defaultCardSelected = if (viewModel.cart.isGooglePay) {
                viewModel.appMarketplace.initialize()
                true
            } else {
                false
            }

            // Checking in-store payment config value & order status & setting save card option accordingly
            viewModel.isSaveCardEnabledData.value =
                viewModel.store.hasInStorePayment() && viewModel.orderRepository.hasActiveOrder()

            // Checking from cart
            viewModel.saveCardCheckedData.value = viewModel.cart.isInStorePayment

            // Checking from cart
            viewModel.defaultCardCheckedData.value = viewModel.cart.isGooglePay

            // Showing saved cards are loading, if save card or default payment is checked
            viewModel.loadingData.value = if (
                viewModel.cart.isInStorePayment ||
                viewModel.cart.isGooglePay ||
                viewModel.selectedToken != null ||
                viewModel.saveCardSelected
            ) {
                // Loading shows when the cart uses in-store payment or Google Pay, when a token
                // was passed in, or when saveCardSelected is set.
                ConsumableEvent(true)
            } else {
                ConsumableEvent(false)
            }
        } else {
            // Here isPaymentSelection is false and autoSelectFirst is false too, so the values are
            // reversed: loadMoreData false and loadMoreLiveDataSource true.
            shouldLoadMoreD.value = ConsumableEvent(isPaymentSelection)
            shouldLoadMoreLD.value = ConsumableEvent(!viewModel.autoSelectFirst)
        }

        val accountValue = viewModel.account

        // Guests and missing accounts skip the token fetch.
        if (accountValue != null && !accountValue.isGuestUser) {
            viewModel.launchDataLoad { viewModel.getPaymentTokensCoroutine() }
        }

        viewModel.removeTokenLiveData.observe(
            this,
            EventObserver(CheckoutRedirectAction(this)),
        )

        viewModel.paymentTokensLiveData.observe(this, Observer(PaymentMethodsTitleUpdater(this)))

        // Shown only after the view model is set up, so onAttachFragment reads the final
        // autoSelectFirst.
        FragmentTransactionUtil.showFragment(
            this,
            R.id.payment_frame,
            PaymentMethodsFragment(),
            false,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // if the home button is pressed, we handle it as a back press
        when {
            // The toolbar home button takes the same deferred path as a back press.
            item.itemId == android.R.id.home -> {
                onBackPressed()

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Close the activity if back from cart
        if (viewModel.autoSelectFirst) {
            if (sharedPreferencesHelper.getBoolean("returnFromCart", false)) {
                // The flag is cleared before leaving, so it closes the screen only once.
                sharedPreferencesHelper.putBoolean("returnFromCart", false)
                onBackPressed()
            }
        }
    }

    fun setupToolbarTitle(newTitle: String) {
        if (::binding.isInitialized) {
            binding.toolbarLayout.setTitle(newTitle)
        }
    }
}
